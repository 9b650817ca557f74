/*
 * Parameterless tracked event. Category 5 gives its shared instance the tracked name
 * "Home.ApplyDragMode", and it carries an empty parameters map.
 */
package app.event;

public final class ApplyDragModeEvent extends TrackedEvent {
    public static final ApplyDragModeEvent INSTANCE = new ApplyDragModeEvent("ApplyDragMode", 5);

    public ApplyDragModeEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof ApplyDragModeEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1072827819;
    }

    @Override
    public String toString() {
        return "ApplyDragMode";
    }
}
