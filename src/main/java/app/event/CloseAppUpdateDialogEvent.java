/*
 * Parameterless tracked event. Category 5 makes its shared instance "Home.CloseAppUpdateDialog",
 * and it carries an empty parameters map.
 */
package app.event;

public final class CloseAppUpdateDialogEvent extends TrackedEvent {
    public static final CloseAppUpdateDialogEvent INSTANCE = new CloseAppUpdateDialogEvent("CloseAppUpdateDialog", 5);

    public CloseAppUpdateDialogEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof CloseAppUpdateDialogEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1275237068;
    }

    @Override
    public String toString() {
        return "CloseAppUpdateDialog";
    }
}
