/*
 * On each tick, refreshes the service's state and then redraws every instance of the startup
 * widget.
 */
package app.startup

import androidx.glance.appwidget.updateAll

class PeriodicRefreshJob(private val owner: BoardWidgetService) : suspend (Long) -> Unit {
    override suspend operator fun invoke(tick: Long) {
        BoardWidgetService.refreshState(owner)
        AppStartupInitializer.instance.updateAll(owner.context)
    }
}
