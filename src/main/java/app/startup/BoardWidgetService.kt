package app.startup

import android.content.Context
import app.di.Syringe
import board.widget.BoardRepository
import board.widget.BoardWidgetData
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.glance.appwidget.updateAll
import logging.AppLogger

/**
 * Keeps the home screen widgets of the boards up to date: the active boards with the amount
 * logged today, which the widget ([BoardWidgetContent]) shows; a check-in from the widget stores
 * a log of the board's default amount. Once the data is loaded the widgets follow every change
 * of the stored data, so a check-in in the app refreshes them too.
 */
class BoardWidgetService {
    val context: Context get() = Syringe.get()
    val boardRepository: BoardRepository get() = Syringe.get()

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** True until the first load of the boards has ended. */
    val isLoading = MutableStateFlow(true)
    val hasError = MutableStateFlow(false)
    val boards = MutableStateFlow<List<BoardWidgetData>>(emptyList())

    @Volatile
    private var started = false

    /** Loads the widget data once the session is loaded, then refreshes on each data change. */
    fun onInitialDataLoaded() {
        if (started) return
        started = true
        scope.launch(block = InitialLoadJob(this))
        scope.launch { boardRepository.dataSource.boardsChanges.collect(PeriodicRefreshJob(this@BoardWidgetService)) }
    }

    /** A check-in from the widget: a log of the board's default amount, now. */
    fun checkIn(board: Board) {
        scope.launch(block = BoardLogUpsertJob(this, BoardLog(boardId = board.id, quantity = board.minLogQuantity), board))
    }

    /** Reads the data again and redraws every placed widget. */
    suspend fun refreshAll() {
        refreshState(this)
        AppStartupInitializer.instance.updateAll(context)
    }

    companion object {
        /** The active boards, each with the sum of today's logs. */
        suspend fun refreshState(owner: BoardWidgetService) {
            runCatching {
                val repository = owner.boardRepository.dataSource
                val start = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                val end = start + 86_400_000L
                repository.getActiveBoards().map { board ->
                    val today = repository.getBoardLogs(board.id).filter { it.timestamp in start until end }
                    BoardWidgetData(board, today.sumOf { it.quantity.toDouble() }.toFloat())
                }
            }.onSuccess {
                owner.boards.value = it
                owner.hasError.value = false
            }.onFailure {
                AppLogger.error("widget board: error loading boards, message=${it.message}", it)
                owner.hasError.value = true
            }
        }
    }
}
