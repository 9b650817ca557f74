/*
 * Parameterless tracked event, shared as INSTANCE with the name "ReminderClicked" and category 3.
 */
package app.event;

public final class ReminderClickedEvent extends TrackedEvent {
    public static final ReminderClickedEvent INSTANCE = new ReminderClickedEvent("ReminderClicked", 3);

    public ReminderClickedEvent(String name, int category) {
        super(name, category);
    }

    /**
     * The check is on the class alone, so all instances are equal regardless of constructor
     * arguments, and the constant hashCode agrees.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ReminderClickedEvent;
    }

    @Override
    public final int hashCode() {
        return 967819475;
    }

    @Override
    public final String toString() {
        return "ReminderClicked";
    }
}
