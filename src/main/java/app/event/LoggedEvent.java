/*
 * Parameterless tracked event, shared as INSTANCE with the name "Logged" and category 7.
 */
package app.event;

public final class LoggedEvent extends TrackedEvent {
    public static final LoggedEvent INSTANCE = new LoggedEvent("Logged", 7);

    public LoggedEvent(String name, int category) {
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
        return obj instanceof LoggedEvent;
    }

    @Override
    public final int hashCode() {
        return -1620966977;
    }

    @Override
    public final String toString() {
        return "Logged";
    }
}
