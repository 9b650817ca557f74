/*
 * Parameterless tracked event, shared as INSTANCE with the name "LinkAnyway" and category 6.
 */
package app.event;

public final class LinkAnywayEvent extends TrackedEvent {
    public static final LinkAnywayEvent INSTANCE = new LinkAnywayEvent("LinkAnyway", 6);

    public LinkAnywayEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Equality depends only on the class, so every instance equals INSTANCE and the fixed hashCode
     * agrees.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LinkAnywayEvent;
    }

    @Override
    public final int hashCode() {
        return -2126167516;
    }

    @Override
    public final String toString() {
        return "LinkAnyway";
    }
}
