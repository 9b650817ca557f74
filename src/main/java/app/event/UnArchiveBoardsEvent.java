/*
 * Tracked event with one "numberOfBoards" parameter. Category 0 falls to prefix's default, giving
 * the name "ArchivedBoards.UnArchiveBoards".
 */
package app.event;

public final class UnArchiveBoardsEvent extends TrackedEvent {
    public final int numberOfBoards;

    public UnArchiveBoardsEvent(int numberOfBoards) {
        super(
                "UnArchiveBoards",
                kotlin.collections.MapsKt.mapOf(new kotlin.Pair("numberOfBoards", Integer.valueOf(numberOfBoards))),
                0
        );
        this.numberOfBoards = numberOfBoards;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnArchiveBoardsEvent)) {
            return false;
        }
        // The count alone decides equality, so two events for 4 boards are equal.
        final UnArchiveBoardsEvent that = (UnArchiveBoardsEvent) other;
        return this.numberOfBoards == that.numberOfBoards;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so 4 boards hash to 4.
        return Integer.hashCode(numberOfBoards);
    }

    @Override
    public String toString() {
        return "UnArchiveBoards(numberOfBoards=" + numberOfBoards + ')';
    }
}
