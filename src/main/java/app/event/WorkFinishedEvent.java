/*
 * Parameterless tracked event, shared as INSTANCE with the name "WorkFinished" and category 2.
 */
package app.event;

public final class WorkFinishedEvent extends TrackedEvent {
    public static final WorkFinishedEvent INSTANCE = new WorkFinishedEvent("WorkFinished", 2);

    public WorkFinishedEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Equality depends only on the class, so any instance equals INSTANCE, and hashCode returns
     * one constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof WorkFinishedEvent;
    }

    @Override
    public final int hashCode() {
        return 1022854080;
    }

    @Override
    public final String toString() {
        return "WorkFinished";
    }
}
