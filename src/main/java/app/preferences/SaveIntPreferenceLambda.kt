/*
 * Suspending function object that emits its Int into appSeedColorFlow; the scope argument is
 * ignored.
 */
package app.preferences

import kotlinx.coroutines.CoroutineScope

class SaveIntPreferenceLambda(
    private val settings: AppPreferences,
    private val value: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.appSeedColorFlow.emit(value)
    }
}
