package device

import android.content.Context
import services.ExactAlarmPermission

/**
 * The application context and the exact-alarm permission state the activity keeps up to date.
 */
class AppContextHolder(
    val context: Context,
    val dispatcher: ExactAlarmPermission,
)
