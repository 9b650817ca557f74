/*
 * Implements EventQueue with no members and no constructor parameters.
 */
package eventbus

class EventQueueImpl : EventQueue
