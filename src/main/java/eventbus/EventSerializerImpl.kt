/*
 * Implements EventSerializer with no members and no constructor parameters.
 */
package eventbus

class EventSerializerImpl : EventSerializer
