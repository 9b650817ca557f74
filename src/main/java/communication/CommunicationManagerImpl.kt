/*
 * A CommunicationManager built from the app context, event creation and sending, an event
 * dispatcher, an app-wide scope and dispatchers.
 */
package communication

import android.content.Context
import coroutines.AppCoroutineScope
import coroutines.DispatcherProvider
import eventbus.EventDispatcher
import eventbus.SendEventUseCase

/**
 * Declares no members beyond the constructor's private fields.
 */
class CommunicationManagerImpl(
    private val context: Context,
    private val eventCreator: EventCreator,
    private val sendEvent: SendEventUseCase,
    private val dispatcher: EventDispatcher,
    private val scope: AppCoroutineScope,
    private val dispatchers: DispatcherProvider,
) : CommunicationManager
