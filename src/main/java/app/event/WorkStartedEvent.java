/*
 * Parameterless tracked event, shared as INSTANCE with the name "WorkStarted" and category 2.
 */
package app.event;

public final class WorkStartedEvent extends TrackedEvent {
    public static final WorkStartedEvent INSTANCE = new WorkStartedEvent("WorkStarted", 2);

    public WorkStartedEvent(String name, int category) {
        super(name, category);
    }

    /**
     * The check is on the class alone, so all instances are equal whatever they were built with,
     * and they share the fixed hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof WorkStartedEvent;
    }

    @Override
    public final int hashCode() {
        return 1482677107;
    }

    @Override
    public final String toString() {
        return "WorkStarted";
    }
}
