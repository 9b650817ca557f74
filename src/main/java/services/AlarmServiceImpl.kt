/*
 * Gives the exact-alarm permission state, built over the system alarm manager.
 */
package services

import android.app.AlarmManager
import android.content.Context
import app.di.Syringe

class AlarmServiceImpl : AlarmService {
    /**
     * Built on first access, so the container must already hold a Context.
     */
    override val exactAlarmPermission: ExactAlarmPermission by lazy {
        ExactAlarmPermission(Syringe.get<Context>().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    }
}
