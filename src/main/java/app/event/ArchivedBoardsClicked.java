/*
 * Shared event passed to TrackedEvent as "ArchivedBoards" with 11; toString instead reports
 * "ArchivedBoardsClicked".
 */
package app.event;

public final class ArchivedBoardsClicked extends TrackedEvent {
    public static final ArchivedBoardsClicked instance = new ArchivedBoardsClicked("ArchivedBoards", 11);

    public ArchivedBoardsClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof ArchivedBoardsClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -639383742;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ArchivedBoardsClicked";
    }
}
