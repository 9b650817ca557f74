/*
 * Tracked event carrying one "numberOfBoards" parameter. Category 0 falls to prefix's default, so
 * the name becomes "ArchivedBoards.DeleteBoards".
 */
package app.event;

public final class DeleteBoardsEvent extends TrackedEvent {
    public final int numberOfBoards;

    public DeleteBoardsEvent(int numberOfBoards) {
        super("DeleteBoards", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("numberOfBoards", Integer.valueOf(numberOfBoards))), 0);
        this.numberOfBoards = numberOfBoards;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteBoardsEvent)) {
            return false;
        }
        // Only the count takes part in equality and hashing, so two events for 3 boards are equal.
        final DeleteBoardsEvent that = (DeleteBoardsEvent) other;
        return this.numberOfBoards == that.numberOfBoards;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so 3 boards hash to 3.
        return Integer.hashCode(numberOfBoards);
    }

    @Override
    public String toString() {
        return "DeleteBoards(numberOfBoards=" + numberOfBoards + ')';
    }
}
