/*
 * Parameterless tracked event, shared as INSTANCE with the name "ReminderToggle" and category 3.
 */
package app.event;

public final class ReminderToggleEvent extends TrackedEvent {
    public static final ReminderToggleEvent INSTANCE = new ReminderToggleEvent("ReminderToggle", 3);

    public ReminderToggleEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Equality looks only at the class, so any instance equals INSTANCE, and the fixed hashCode
     * keeps hashed lookups consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ReminderToggleEvent;
    }

    @Override
    public final int hashCode() {
        return 1767556392;
    }

    @Override
    public final String toString() {
        return "ReminderToggle";
    }
}
