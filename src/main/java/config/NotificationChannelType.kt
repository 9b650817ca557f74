package config

import androidx.annotation.StringRes
import com.evrivia.habittracker.R

/**
 * The notification channels the app posts to; the Application creates one channel per entry.
 * Channel ids are persisted by the system, so they never change.
 */
enum class NotificationChannelType(
    val channelId: String,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
) {
    DailyReminder("1", R.string.channel_daily_reminder_name, R.string.channel_daily_reminder_description),
    BoardReminders("2", R.string.channel_board_reminders_name, R.string.channel_board_reminders_description),
    NfcLogs("3", R.string.channel_nfc_logs_name, R.string.channel_nfc_logs_description),
}
