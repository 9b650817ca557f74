/*
 * Carries a permission's grant status and whether to show a rationale.
 */
package app.permission

class PermissionState(
    permission: String,
    val granted: Boolean,
    val shouldShowRationale: Boolean
)
