/*
 * Reports how many board widgets are placed and keeps the daily widget refresh in step with that
 * count. With none, the refresh is canceled; otherwise the user profile is refreshed and the
 * refresh is scheduled.
 */
package app.sync

import app.startup.AppStartupInitializer.Companion.instance as BoardWidget
import app.board.actions.logEvent
import app.event.WidgetsUsed as WidgetsUsedEvent

internal class BoardWidgetUpdater(
    private val viewModel: WidgetViewModel,
) {
    suspend fun update() {
        val ids = viewModel.widgetManager.getGlanceIds(BoardWidget.javaClass)
        viewModel.analytics.logEvent(WidgetsUsedEvent(mapOf("BoardWidget" to ids.size)))
        if (ids.isEmpty()) {
            viewModel.cancelDailyWidgetRefresh()
        } else {
            viewModel.userProfile.refresh()
            viewModel.scheduleDailyWidgetRefresh()
        }
    }
}
