/*
 * Stateless event value: any two CloseBottomSheet objects are equal, so a comparison against
 * INSTANCE also matches copies, and hashCode is a constant that agrees with equals.
 */
package app.canny;

public final class CloseBottomSheet extends CannyEvent {
    public static final CloseBottomSheet INSTANCE = new CloseBottomSheet("CloseBottomSheet");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseBottomSheet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1194450332;
    }

    @Override
    public final String toString() {
        // Returns a fixed string, not the constructor name.
        return "CloseBottomSheet";
    }

    public CloseBottomSheet(String name) {
        super(name);
    }
}
