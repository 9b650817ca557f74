/*
 * expiresAt is fixed at construction as the current clock plus delayMillis, not timeoutMillis;
 * both flags start false.
 */
package app.animation2

import app.ui.effects.Effect

class TimedValue(
    val timeoutMillis: Long,
    delayMillis: Long = 0,
    val onExpired: Effect? = null,
    val onSuccess: () -> Unit,
    val onFailure: (TimedValue, Long, Float) -> Unit
) {
    val expiresAt = System.currentTimeMillis() + delayMillis
    var stale = false
    var refreshing = false
}
