/*
 * Parameterless tracked event. Its shared instance's category goes through secondPrefix, which
 * hands category 11 on to prefix, and it carries an empty parameters map.
 */
package app.event;

public final class NorriRexEvent extends TrackedEvent {
    /**
     * Category 11 gives the tracked name "Settings.NorriRex".
     */
    public static final NorriRexEvent INSTANCE = new NorriRexEvent("NorriRex", 11);

    public NorriRexEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so any instance, whatever its name or category, equals the
        // shared one and shares its fixed hash.
        if (!(other instanceof NorriRexEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1748359856;
    }

    @Override
    public String toString() {
        return "NorriRex";
    }
}
