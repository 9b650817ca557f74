/*
 * Parameterless tracked event, shared as INSTANCE with the name "IdentifyCard" and category 8.
 */
package app.event;

public final class IdentifyCardEvent extends TrackedEvent {
    public static final IdentifyCardEvent INSTANCE = new IdentifyCardEvent("IdentifyCard", 8);

    public IdentifyCardEvent(String name, int category) {
        super(name, category);
    }

    /**
     * The check is on the class alone, so all instances compare equal whatever they were built
     * with, and they share one constant hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof IdentifyCardEvent;
    }

    @Override
    public final int hashCode() {
        return -1566851107;
    }

    @Override
    public final String toString() {
        return "IdentifyCard";
    }
}
