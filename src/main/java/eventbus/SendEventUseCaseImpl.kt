/*
 * Implements SendEventUseCase, holding a queue, a serializer and a flow; declares no members.
 */
package eventbus

class SendEventUseCaseImpl(
    private val queue: EventQueue,
    private val serializer: EventSerializer,
    private val flow: MutableEventFlow,
) : SendEventUseCase
