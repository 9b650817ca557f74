/*
 * Wraps the list of visible boards as a result value. Equality, hashing and the text form all
 * depend on that one list.
 */
package app.event;

import com.evrivia.domain.models.Board;

import java.util.List;

public final class AllBoardsResult {
    public final List<Board> visibleHabits;

    public AllBoardsResult(List<Board> visibleHabits) {
        this.visibleHabits = visibleHabits;
    }

    // The hidden habits are always the shared empty list.
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AllBoardsResult)) {
            return false;
        } else {
            final AllBoardsResult that = (AllBoardsResult) other;
            if (!this.visibleHabits.equals(that.visibleHabits)) {
                return false;
            } else {
                // Two empty lists are always equal, so the outcome rests entirely on the
                // visible-list comparison above.
                return kotlin.collections.CollectionsKt.emptyList().equals(kotlin.collections.CollectionsKt.emptyList());
            }
        }
    }

    @Override
    public int hashCode() {
        // The added 1 is the hash of an empty list. A visible list hashing to 7 gives 7 * 31 + 1 =
        // 218, and a null list throws here.
        return this.visibleHabits.hashCode() * 31
                + 1;
    }

    @Override
    public String toString() {
        return "AllBoardsResult(visibleHabits=" + this.visibleHabits
                + ", hiddenHabits=" + kotlin.collections.CollectionsKt.emptyList() + ')';
    }
}
