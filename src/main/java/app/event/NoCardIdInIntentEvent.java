/*
 * Parameterless tracked event, shared as INSTANCE with the name "NoCardIdInIntent" and category 7.
 */
package app.event;

public final class NoCardIdInIntentEvent extends TrackedEvent {
    public static final NoCardIdInIntentEvent INSTANCE = new NoCardIdInIntentEvent("NoCardIdInIntent", 7);

    public NoCardIdInIntentEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Equality ignores name and category and looks only at the class, so every instance equals
     * INSTANCE, with a matching fixed hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NoCardIdInIntentEvent;
    }

    @Override
    public final int hashCode() {
        return -2050834006;
    }

    @Override
    public final String toString() {
        return "NoCardIdInIntent";
    }
}
