package util;

/**
 * One step of a field-by-field hash: adds the field's hash to the running hash, then multiplies by
 * the factor, as in hashCode = (hashCode + field.hashCode()) * 31.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int combineFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int combineInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
