/*
 * Data class carrying one session id, so equality compares only sessionId.
 */
package app.continuation

data class SessionDetails(
    val sessionId: String
)
