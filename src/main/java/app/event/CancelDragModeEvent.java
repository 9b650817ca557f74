/*
 * Parameterless tracked event. Category 5 gives its shared instance the name
 * "Home.CancelDragMode", and it carries an empty parameters map.
 */
package app.event;

public final class CancelDragModeEvent extends TrackedEvent {
    public static final CancelDragModeEvent INSTANCE = new CancelDragModeEvent("CancelDragMode", 5);

    public CancelDragModeEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof CancelDragModeEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 567978795;
    }

    @Override
    public String toString() {
        return "CancelDragMode";
    }
}
