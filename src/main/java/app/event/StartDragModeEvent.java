/*
 * Parameterless tracked event. Category 5 gives its shared instance the name "Home.StartDragMode",
 * and it carries an empty parameters map.
 */
package app.event;

public final class StartDragModeEvent extends TrackedEvent {
    public static final StartDragModeEvent INSTANCE = new StartDragModeEvent("StartDragMode", 5);

    public StartDragModeEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof StartDragModeEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1055595167;
    }

    @Override
    public String toString() {
        return "StartDragMode";
    }
}
