/*
 * Parameterless tracked event, shared as INSTANCE with the name "BoardArchived" and category 7.
 */
package app.event;

public final class BoardArchivedEvent extends TrackedEvent {
    public static final BoardArchivedEvent INSTANCE = new BoardArchivedEvent("BoardArchived", 7);

    public BoardArchivedEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Every instance equals every other, because the check is on the class alone, and hashCode is
     * fixed to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BoardArchivedEvent;
    }

    @Override
    public final int hashCode() {
        return 915171851;
    }

    @Override
    public final String toString() {
        return "BoardArchived";
    }
}
