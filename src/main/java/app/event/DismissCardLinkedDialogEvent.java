/*
 * Parameterless tracked event. Category 6 reaches secondPrefix's own branch, so its shared
 * instance is named "LinkNfcCard.DismissCardLinkedDialog".
 */
package app.event;

public final class DismissCardLinkedDialogEvent extends TrackedEvent {
    public static final DismissCardLinkedDialogEvent INSTANCE = new DismissCardLinkedDialogEvent("DismissCardLinkedDialog", 6);

    public DismissCardLinkedDialogEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof DismissCardLinkedDialogEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -785603084;
    }

    @Override
    public String toString() {
        return "DismissCardLinkedDialog";
    }
}
