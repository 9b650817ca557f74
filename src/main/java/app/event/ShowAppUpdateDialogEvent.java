/*
 * Parameterless tracked event. Category 5 gives its shared instance the name
 * "Home.ShowAppUpdateDialog", and it carries an empty parameters map.
 */
package app.event;

public final class ShowAppUpdateDialogEvent extends TrackedEvent {
    public static final ShowAppUpdateDialogEvent INSTANCE = new ShowAppUpdateDialogEvent("ShowAppUpdateDialog", 5);

    public ShowAppUpdateDialogEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof ShowAppUpdateDialogEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1224667621;
    }

    @Override
    public String toString() {
        return "ShowAppUpdateDialog";
    }
}
