package services

import android.app.AlarmManager
import android.content.Context

/**
 * The application context and the system services reached through it.
 */
class ContextWrapper(val context: Context) {
    val alarmManager: AlarmManager?
        get() = context.getSystemService(AlarmManager::class.java)
}
