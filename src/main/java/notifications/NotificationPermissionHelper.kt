/*
 * Works out whether the app can post notifications on a given channel and opens the system
 * settings screens where the user can change that. determine reads the platform state, stores the
 * result in _permissionState and returns it, so anyone collecting state sees each new result. The
 * two open methods only launch settings intents on the held activity.
 */
package notifications

import androidx.core.content.ContextCompat
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.config2.ConfigValueSupplier
import logging.AppLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NotificationPermissionHelper(
    val askCountProvider: ConfigValueSupplier,
    val activity: Activity
) {

    val _permissionState: MutableStateFlow<NotificationState> = MutableStateFlow(PermissionNotRequested)
    val permissionStateFlow: StateFlow<NotificationState> = _permissionState

    /** The permission state, as last determined. */
    val state: StateFlow<NotificationState>
        get() = permissionStateFlow
    
    /**
     * Starts as a no-op, and nothing in this class calls it.
     */
    var requestLauncher: () -> Unit = {}

    fun determine(channelId: String): NotificationState {
        val newState =
            when {
                // Before API 33 there is no runtime POST_NOTIFICATIONS permission, so only the
                // app-wide notifications switch is checked.
                Build.VERSION.SDK_INT < 33 -> {
                    val enabled =
                        (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
                    if (enabled) NotificationsEnabled else NotificationsDenied
                }

                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED -> {
                    val channel = (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(channelId)
                    // A missing channel gives a null importance, which differs from
                    // IMPORTANCE_NONE, so it counts as enabled. Only a channel set to importance
                    // none yields EnabledChannel.
                    if (channel?.importance != NotificationManager.IMPORTANCE_NONE) NotificationsEnabled else EnabledChannel(channelId)
                }

                else -> {
                    val shouldShowRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                    AppLogger.d("should show rationale=$shouldShowRationale", null)
                    // The supplier's value must be a Number, or the cast throws. With no rationale
                    // and a count below 1 (for example 0), the permission is treated as never
                    // asked; any other case counts as denied.
                    if (!shouldShowRationale && (askCountProvider.invoke() as Number).toInt() < 1) {
                        PermissionNotRequested
                    } else {
                        NotificationsDenied
                    }
                }
            }
        // The result is published before returning, so the flow always matches the value the
        // caller receives.
        _permissionState.value = newState
        return newState
    }

    fun openAppSettings() {
        AppLogger.d("openAppSettings()", null as Throwable?)
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        }
        activity.startActivity(intent)
    }

    fun openNotificationChannelSettings(channelId: String) {
        AppLogger.d("openNotificationChannelSettings(channelId=$channelId)", null as Throwable?)
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            // This flag lets the settings screen start as its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
