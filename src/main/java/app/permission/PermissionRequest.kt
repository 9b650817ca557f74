package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import app.callback.Callback

/**
 * One request that a permission dialog launches: a runtime permission by [name], or the settings
 * page that [uri] names (written from the dialog's listeners).
 */
class PermissionRequest private constructor(
    val activity: ComponentActivity,
    val name: String?,
    val uri: Uri?,
    val callback: Callback?,
) {
    constructor(activity: ComponentActivity, name: String) : this(activity, name, null, null)
    constructor(activity: ComponentActivity, callback: Callback?, name: String) : this(activity, name, null, callback)
    constructor(activity: ComponentActivity, uri: Uri) : this(activity, null, uri, null)

    fun start(requestCode: Int) {
        if (name != null) ActivityCompat.requestPermissions(activity, arrayOf(name), requestCode)
        else activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), requestCode)
    }
}
