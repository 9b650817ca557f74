/*
 * Parameterless tracked event, shared as INSTANCE with the name "CardDisabled" and category 7.
 */
package app.event;

public final class CardDisabledEvent extends TrackedEvent {
    public static final CardDisabledEvent INSTANCE = new CardDisabledEvent("CardDisabled", 7);

    public CardDisabledEvent(String name, int category) {
        super(name, category);
    }

    /**
     * The check is on the class alone, so any two instances are equal, and the constant hashCode
     * stays consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CardDisabledEvent;
    }

    @Override
    public final int hashCode() {
        return 850932777;
    }

    @Override
    public final String toString() {
        return "CardDisabled";
    }
}
