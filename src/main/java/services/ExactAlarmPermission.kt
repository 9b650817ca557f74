package services

import android.app.AlarmManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The exact-alarm permission: the activity refreshes [canScheduleExactAlarms] each time it starts.
 */
class ExactAlarmPermission(val alarmManager: AlarmManager) {
    val canScheduleExactAlarms = MutableStateFlow(true)
}
