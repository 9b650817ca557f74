/*
 * Declares EventMutableFlow, an interface with no members.
 */
package events

interface EventMutableFlow
