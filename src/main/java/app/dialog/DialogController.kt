package app.dialog

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import app.callback.Callback
import app.permission.PermissionRequest

/** The activity a permission dialog asks from. */
class DialogState(@JvmField val activity: ComponentActivity)

/**
 * Carries out what a permission dialog's buttons choose (written from the listeners that call it):
 * launching a request, going on with the last one, or asking for permissions directly.
 */
class DialogController(@JvmField val state: DialogState) {
    var pending: PermissionRequest? = null
        private set
    private var requestCode = 0

    companion object {
        @JvmStatic
        fun launch(controller: DialogController, request: PermissionRequest, callback: Callback?, name: String?, requestCode: Int) {
            controller.pending = request
            controller.requestCode = requestCode
            request.start(requestCode)
        }

        @JvmStatic
        fun proceed(controller: DialogController) {
            controller.pending?.start(controller.requestCode)
        }

        @JvmStatic
        fun requestPermissions(controller: DialogController, permissions: Array<String>) {
            ActivityCompat.requestPermissions(controller.state.activity, permissions, controller.requestCode)
        }
    }
}

/** A permission dialog: its buttons hand on to [controller]; [onDismiss] closes it. */
class DialogHost(@JvmField val controller: DialogController, private val onDismiss: () -> Unit) {
    fun dismiss() = onDismiss()
}
