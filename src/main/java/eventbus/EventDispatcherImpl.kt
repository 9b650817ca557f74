/*
 * Implements EventDispatcher and holds a MutableEventFlow; declares no members.
 */
package eventbus

class EventDispatcherImpl(
    private val flow: MutableEventFlow,
) : EventDispatcher
