package app.destinations

/**
 * Asks the user for a document through the system picker: a backup folder, a folder to export
 * into at once, or the file to import.
 */
data class PickDocument(val kind: Int) : BoardSource() {
    companion object {
        const val FOLDER = 0
        const val EXPORT_FOLDER = 1
        const val IMPORT_FILE = 2
    }
}

/** Leaves the app for a job another app does: the feature requests or an e-mail to support. */
sealed class OutsideAction : BoardSource() {
    data object RequestFeature : OutsideAction()

    data object ContactSupport : OutsideAction()
}
