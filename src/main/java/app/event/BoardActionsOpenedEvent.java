/*
 * Parameterless tracked event. Category 5 turns its shared instance's name into
 * "Home.BoardActionsOpened", and it carries an empty parameters map.
 */
package app.event;

public final class BoardActionsOpenedEvent extends TrackedEvent {
    public static final BoardActionsOpenedEvent INSTANCE = new BoardActionsOpenedEvent("BoardActionsOpened", 5);

    public BoardActionsOpenedEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof BoardActionsOpenedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 75917082;
    }

    @Override
    public String toString() {
        return "BoardActionsOpened";
    }
}
