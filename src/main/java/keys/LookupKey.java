package keys;

/**
 * A key that a persistent map can be asked for with get; the map's comparator orders it among the
 * stored keys.
 */
public interface LookupKey {
}
