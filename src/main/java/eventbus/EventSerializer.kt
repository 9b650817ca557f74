/*
 * Declares EventSerializer, an interface with no members.
 */
package eventbus

interface EventSerializer
