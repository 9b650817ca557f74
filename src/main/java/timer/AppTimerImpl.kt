/*
 * AppTimerImpl implements the empty AppTimer interface and holds no state of its own.
 */
package timer

class AppTimerImpl : AppTimer
