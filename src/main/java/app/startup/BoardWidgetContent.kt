package app.startup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.glance.GlanceTheme
import app.board.ui2.BoardComposables
import com.evrivia.domain.models.Board

/**
 * The board widget: the first commit's Glance screens (`app.board.ui2`) over the service's state,
 * in the widget's theme. A row's button checks the board in; a tap on a row opens the app on that
 * board's view (the "widgetClickRoute" extra).
 */
@Composable
fun BoardWidgetContent(service: BoardWidgetService) {
    val loading by service.isLoading.collectAsState()
    val error by service.hasError.collectAsState()
    val boards by service.boards.collectAsState()
    GlanceTheme {
        BoardComposables.boardsAddSection(error, loading, boards, { service.checkIn(it as Board) }, null, currentComposer, 0)
    }
}
