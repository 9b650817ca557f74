/*
 * Declares EventDispatcher, an interface with no members.
 */
package eventbus

interface EventDispatcher
