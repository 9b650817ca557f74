/*
 * Implements MutableEventFlow with no members and no constructor parameters.
 */
package eventbus

class MutableEventFlowImpl : MutableEventFlow
