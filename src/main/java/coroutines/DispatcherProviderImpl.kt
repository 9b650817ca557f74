/*
 * A DispatcherProvider built from the app timer and the app scope.
 */
package coroutines

import timer.AppTimer

class DispatcherProviderImpl(
    private val timer: AppTimer,
    private val scope: AppCoroutineScope,
) : DispatcherProvider
