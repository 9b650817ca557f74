package app.habit.repo

import com.evrivia.domain.models.BoardLog
import logging.AppLogger

/** Records the removal of [log] while the repository's logging is on. */
class DeleteLogTask(private val repository: HabitRepository, private val log: BoardLog) {
    suspend operator fun invoke() {
        AppLogger.d("HabitRepo: deleting log ${log.id} of board ${log.boardId} (logging=${repository.loggingEnabled})")
    }
}
