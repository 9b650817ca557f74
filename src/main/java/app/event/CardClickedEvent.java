/*
 * Parameterless tracked event, shared as INSTANCE with the name "CardClicked" and category 8.
 */
package app.event;

public final class CardClickedEvent extends TrackedEvent {
    public static final CardClickedEvent INSTANCE = new CardClickedEvent("CardClicked", 8);

    public CardClickedEvent(String name, int category) {
        super(name, category);
    }

    /**
     * The check is on the class alone, so instances built with other names or categories still
     * compare equal and share the constant hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CardClickedEvent;
    }

    @Override
    public final int hashCode() {
        return -1790616778;
    }

    @Override
    public final String toString() {
        return "CardClicked";
    }
}
