/*
 * Declares EventQueue, an interface with no members.
 */
package eventbus

interface EventQueue
