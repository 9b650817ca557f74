package app.cybetor

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evrivia.habittracker.R
import com.evrivia.presentation.services.boardReminders.CybeTorBroadcastReceiver

/** Tag of the check-in's outcome; `CybeTorNotifier` cancels the untagged reminder, not this one. */
const val CHECK_IN_TAG = "check-in"

/**
 * Shows whether the check-in from a reminder's notification was saved, on the reminders' channel.
 * Posting needs the notification grant; without it nothing is shown.
 */
fun CybeTorBroadcastReceiver.showCybeTorNotification(
    saved: Result<Unit>,
    receiver: CybeTorBroadcastReceiver,
    context: Context,
) {
    val builder = NotificationCompat.Builder(context, "2")
        .setSmallIcon(R.drawable.notification)
        .setContentTitle(context.getString(if (saved.isSuccess) R.string.check_in_saved else R.string.check_in_failed))
        .setAutoCancel(true)
    saved.exceptionOrNull()?.message?.let { builder.setContentText(it) }
    try {
        NotificationManagerCompat.from(context).notify(CHECK_IN_TAG, 0, builder.build())
    } catch (e: SecurityException) {
        return
    }
}
