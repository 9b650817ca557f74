package app.startup

import T4.b_2

class PeriodicRefreshJob(private val owner: BoardWidgetService) : suspend (Long) -> Unit {
    /**
     * Refreshes widget state on every tick. The tick value is not used.
     */
    override suspend operator fun invoke(tick: Long) {
        BoardWidgetService.refreshState(owner)
        b_2.e0(AppStartupInitializer.instance, owner.context)
    }
}
