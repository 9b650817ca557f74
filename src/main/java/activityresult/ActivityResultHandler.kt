package activityresult

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Owns the activity's runtime-permission launcher. It registers on construction, which must
 * happen while the activity is being created, before it is started.
 */
class ActivityResultHandler(val activity: ComponentActivity) {
    private var pendingResult: ((Boolean) -> Unit)? = null

    private val permissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val callback = pendingResult
            pendingResult = null
            callback?.invoke(granted)
        }

    /** Asks for [permission]; [onResult] receives whether it was granted. */
    fun requestPermission(permission: String, onResult: (Boolean) -> Unit) {
        pendingResult = onResult
        permissionLauncher.launch(permission)
    }
}
