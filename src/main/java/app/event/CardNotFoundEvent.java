/*
 * Parameterless tracked event, shared as INSTANCE with the name "CardNotFound" and category 7.
 */
package app.event;

public final class CardNotFoundEvent extends TrackedEvent {
    public static final CardNotFoundEvent INSTANCE = new CardNotFoundEvent("CardNotFound", 7);

    public CardNotFoundEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Equality ignores the name and category fields, so every instance matches INSTANCE and hashes
     * to the same constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CardNotFoundEvent;
    }

    @Override
    public final int hashCode() {
        return 2133312028;
    }

    @Override
    public final String toString() {
        return "CardNotFound";
    }
}
