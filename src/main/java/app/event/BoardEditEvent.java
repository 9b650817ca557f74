/*
 * Parameterless tracked event. Category 5 yields the tracked name "Home.BoardActions.Edit", while
 * toString prints "BoardActionsEditClicked".
 */
package app.event;

public final class BoardEditEvent extends TrackedEvent {
    public static final BoardEditEvent INSTANCE = new BoardEditEvent("BoardActions.Edit", 5);

    public BoardEditEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one.
        if (!(other instanceof BoardEditEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1472307884;
    }

    @Override
    public String toString() {
        return "BoardActionsEditClicked";
    }
}
