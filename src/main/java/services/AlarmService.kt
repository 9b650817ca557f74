package services

import kotlinx.coroutines.flow.StateFlow

/**
 * Alarm scheduling facilities of the system, and whether exact alarms may be set.
 */
interface AlarmService {
    val exactAlarmPermission: ExactAlarmPermission

    /** Whether exact alarms may be scheduled, as last checked by the activity. */
    val state: StateFlow<Boolean>
        get() = exactAlarmPermission.canScheduleExactAlarms
}
