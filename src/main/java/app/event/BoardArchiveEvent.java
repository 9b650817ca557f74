/*
 * Parameterless tracked event. Category 5 prefixes the dotted name, giving
 * "Home.BoardActions.Archive", while toString prints "BoardActionsArchiveClicked".
 */
package app.event;

public final class BoardArchiveEvent extends TrackedEvent {
    public static final BoardArchiveEvent INSTANCE = new BoardArchiveEvent("BoardActions.Archive", 5);

    public BoardArchiveEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one.
        if (!(other instanceof BoardArchiveEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 2090313398;
    }

    @Override
    public String toString() {
        return "BoardActionsArchiveClicked";
    }
}
