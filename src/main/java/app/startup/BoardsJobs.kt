package app.startup

import kotlinx.coroutines.CoroutineScope

/** Run on Main before the first load: the widget shows its loading state. */
class LoadBoardsJob(private val owner: BoardWidgetService) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.isLoading.value = true
    }
}

/** Run on Main after the first load: the widget shows the loaded boards. */
class ReloadBoardsJob(private val owner: BoardWidgetService) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.isLoading.value = false
    }
}
