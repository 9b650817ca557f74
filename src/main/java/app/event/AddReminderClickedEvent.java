/*
 * Tracked event with no parameters, exposed as INSTANCE with the name "AddReminderClicked" and
 * category 3.
 */
package app.event;

public final class AddReminderClickedEvent extends TrackedEvent {
    public static final AddReminderClickedEvent INSTANCE = new AddReminderClickedEvent("AddReminderClicked", 3);

    public AddReminderClickedEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Equality depends only on the runtime class, and the fixed hashCode keeps that consistent for
     * hashed collections.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AddReminderClickedEvent;
    }

    @Override
    public final int hashCode() {
        return 1695807030;
    }

    @Override
    public final String toString() {
        return "AddReminderClicked";
    }
}
