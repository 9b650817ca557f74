/*
 * Shared empty callback for places needing a do-nothing action.
 */
package app.animation.builder

val NO_OP: () -> Unit = { }
