/*
 * Parameterless tracked event, shared as INSTANCE with the name "Update" and category 6.
 */
package app.event;

public final class UpdateEvent extends TrackedEvent {
    public static final UpdateEvent INSTANCE = new UpdateEvent("Update", 6);

    public UpdateEvent(String name, int category) {
        super(name, category);
    }

    /**
     * The check is on the class alone, so every instance compares equal and shares the constant
     * hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UpdateEvent;
    }

    @Override
    public final int hashCode() {
        return -1826003888;
    }

    @Override
    public final String toString() {
        return "Update";
    }
}
