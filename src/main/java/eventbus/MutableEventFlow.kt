/*
 * Declares MutableEventFlow, an interface with no members.
 */
package eventbus

interface MutableEventFlow
