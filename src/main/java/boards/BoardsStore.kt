package boards

import app.habit.repo.HabitRepository
import com.evrivia.domain.models.Board

/**
 * Read access to the stored boards as one snapshot.
 */
class BoardsStore(private val repository: HabitRepository) {
    data class Snapshot(val boards: List<Board>)

    /** The active and archived boards as stored right now. */
    fun getSnapshot(): Snapshot = Snapshot(repository.getActiveBoards() + repository.getArchivedBoards())
}
