/*
 * Sends the message into the view model's event channel, suspending until a collector receives it.
 */
package config

import app.message.StringResource

class LoadConfigContinuation(
    private val viewModel: ConfigViewModel,
    private val request: StringResource,
)
{
    suspend fun invoke() {
        viewModel.events.send(request)
    }
}
