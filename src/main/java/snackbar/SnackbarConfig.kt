package snackbar

/**
 * Texts and callbacks shared by every snackbar; set by the Application at start-up.
 */
object SnackbarConfig {
    var undoLabel: String = ""

    var stringProvider: (Int) -> String = { it.toString() }

    var onDismiss: () -> Unit = {}
}
