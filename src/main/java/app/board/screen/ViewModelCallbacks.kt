/*
 * Handles document-picker results for the dashboard in one two-argument callback class. kind
 * selects among choosing a backup folder, exporting into a chosen folder and importing a single
 * picked file, and each of these branches casts receiver to DashboardViewModel. Only the second
 * argument is read: each branch casts it to the DocumentFile or list it expects and returns Unit.
 * Any other kind throws IllegalArgumentException.
 */
package app.board.screen

import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import app.event.ExportedFile
import app.files.createExportFile
import app.files.access.resolveFolder
import app.files.checks.checkFile
import app.files.getFullPath
import logging.AppLogger
import app.wiring.StringResource
import kotlinx.coroutines.launch

internal class ViewModelCallbacks(private val kind: Int, private val receiver: Any) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val f = p0 as DocumentFile
                val viewModel = receiver as DashboardViewModel
                val activity = viewModel.configProvider.holder.current.activity
                val path = getFullPath(f, activity)
                val tag = resolveFolder(activity, path)
                // When resolveFolder gives null, the path is neither saved to preferences nor put
                // into uiState, and only a message is shown.
                if (tag == null) {
                    viewModel.showMessage(StringResource(2131820716))
                } else {
                    viewModel.preferences.backupFolderPath = path
                    viewModel.uiState.value = viewModel.uiState.value.copy(backupFolder = path)
                }
                Unit
            }
            1 -> {
                val f = p0 as DocumentFile
                val viewModel = receiver as DashboardViewModel
                val file = createExportFile(f)
                if (file == null) {
                    AppLogger.log("folder.createFile returned null")
                } else {
                    val repository = viewModel.repository
                    val checkError = checkFile(file).exceptionOrNull()
                    // The export runs only if checkFile succeeds; otherwise checkFile's error
                    // becomes the result. Both kinds of failure then share the logging, message
                    // and deletion below.
                    val result: Result<Unit> = if (checkError == null) {
                        repository.exportTo(file.uri)
                    } else {
                        Result.failure(checkError)
                    }
                    val exception = result.exceptionOrNull()
                    if (exception == null) {
                        viewModel.analytics.track(ExportedFile.instance)
                        viewModel.showMessage(StringResource(2131820837))
                    } else {
                        viewModel.errorLogger.log(
                            "Error.FailedToExportJsonFile",
                            exception.message ?: "Unknown Error"
                        )
                        viewModel.showMessage(StringResource(2131821203))
                        // Removes the file created above, so a failed check or export leaves no
                        // file behind in the chosen folder.
                        file.delete()
                    }
                }
                Unit
            }
            2 -> {
                val files = p0 as List<DocumentFile>
                val viewModel = receiver as DashboardViewModel
                // singleOrNull is null both for an empty list and for more than one file. For
                // example, picking two files logs size=2 and imports nothing.
                val file = files.singleOrNull()
                if (file == null) {
                    AppLogger.log("invalid number of files, should be only 1, size=${files.size}")
                } else {
                    // The import is launched in viewModelScope, so this callback returns before
                    // the import finishes.
                    viewModel.viewModelScope.launch {
                        viewModel.importFile(file)
                    }
                }
                Unit
            }
            // Kinds 3 to 6 were library callbacks merged into this class (a staggered grid's
            // lanes, a serial descriptor, credential errors, focus); those libraries carry their own.
            else -> throw IllegalArgumentException("ViewModelCallbacks has no kind $kind")
        }
    }
}
