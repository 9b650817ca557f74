/*
 * Parameterless tracked event, reached through the shared INSTANCE built with the name
 * "AddCardClicked" and category 8.
 */
package app.event;

public final class AddCardClickedEvent extends TrackedEvent {
    public static final AddCardClickedEvent INSTANCE = new AddCardClickedEvent("AddCardClicked", 8);

    public AddCardClickedEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Any two instances are equal whatever name or category was passed in, and hashCode returns
     * one constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AddCardClickedEvent;
    }

    @Override
    public final int hashCode() {
        return -654285040;
    }

    @Override
    public final String toString() {
        return "AddCard";
    }
}
