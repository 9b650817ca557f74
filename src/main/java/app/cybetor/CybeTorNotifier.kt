/*
 * Saves a board log through the receiver's repository and shows a notification for the saved
 * result on the main dispatcher. It then cancels the notification whose id the broadcast carried.
 */
package app.cybetor

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.evrivia.domain.models.BoardLog
import com.evrivia.presentation.services.boardReminders.CybeTorBroadcastReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CybeTorNotifier(
    private val receiver: CybeTorBroadcastReceiver,
    private val log: BoardLog,
    private val context: Context,
    private val broadcastData: CybeTorBroadcastData
) {

    suspend operator fun invoke() {
        val newLogger = receiver.repository.saveBoardLog(log)
        withContext(Dispatchers.Main) {
            receiver.showCybeTorNotification(newLogger, receiver, context)
        }
        // This runs only after saving and showing finish, so if saveBoardLog throws, the old
        // notification stays.
        NotificationManagerCompat.from(context)
            .cancel(null, broadcastData.notificationID)
    }
}
