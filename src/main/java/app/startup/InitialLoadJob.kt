/*
 * Performs the first widget load. It loads boards on the main dispatcher, refreshes service state,
 * redraws every instance of the startup widget, and then reloads boards on the main dispatcher.
 */
package app.startup

import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitialLoadJob(private val owner: BoardWidgetService) : suspend (CoroutineScope) -> Unit{
    override suspend operator fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.withContext(Dispatchers.Main, LoadBoardsJob(owner))

        BoardWidgetService.refreshState(owner)
        // Runs after refreshState so that widgets draw the refreshed state.
        AppStartupInitializer.instance.updateAll(owner.context)

        withContext(Dispatchers.Main, ReloadBoardsJob(owner))
    }
}
