/*
 * Parameterless tracked event. Category 5 yields the tracked name "Home.BoardAction.Order", while
 * toString prints "BoardActionsOrderClicked".
 */
package app.event;

public final class BoardOrderEvent extends TrackedEvent {
    public static final BoardOrderEvent INSTANCE = new BoardOrderEvent("BoardAction.Order", 5);

    public BoardOrderEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one.
        if (!(other instanceof BoardOrderEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 995787498;
    }

    @Override
    public String toString() {
        return "BoardActionsOrderClicked";
    }
}
