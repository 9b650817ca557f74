/*
 * Implements EventMutableFlow with no members and no constructor parameters.
 */
package events

class EventMutableFlowImpl : EventMutableFlow
