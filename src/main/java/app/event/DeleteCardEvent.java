/*
 * Parameterless tracked event, shared as INSTANCE with the name "DeleteCard" and category 8.
 */
package app.event;

public final class DeleteCardEvent extends TrackedEvent {
    public static final DeleteCardEvent INSTANCE = new DeleteCardEvent("DeleteCard", 8);

    public DeleteCardEvent(String name, int category) {
        super(name, category);
    }

    /**
     * The check is on the class alone, so all instances compare equal, and the constant hashCode
     * agrees with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DeleteCardEvent;
    }

    @Override
    public final int hashCode() {
        return -1942035652;
    }

    @Override
    public final String toString() {
        return "DeleteCard";
    }
}
