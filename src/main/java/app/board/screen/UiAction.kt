package app.board.screen

import androidx.documentfile.provider.DocumentFile
import app.dashboard.state.DashboardEvent

/**
 * The settings dashboard's actions, one per entry of its list and sheet.
 */
sealed interface UiAction : DashboardEvent {
    data object RequestSignIn : UiAction
    data object ConfirmExport : UiAction
    data object CancelExport : UiAction
    data object DismissSheet : UiAction
    data class SubmitRating(val rating: Int, val feedback: String) : UiAction
    data object PromoClicked : UiAction
    data object FeatureClicked : UiAction
    data class FeatureToggled(val enabled: Boolean) : UiAction
    data object FeatureSummaryClicked : UiAction

    /** The daily reminder's feedback form, offered while the reminder is on. */
    data object ReminderFeedback : UiAction
    data object AdvancedClicked : UiAction
    data object RateUs : UiAction
    data object FeatureRequest : UiAction
    data object ContactSupport : UiAction
    data object Appearance : UiAction
    data object ArchivedBoards : UiAction
    data object NfcCards : UiAction
    data object NfcDebugger : UiAction
    data object BackupFolder : UiAction
    data object ExportData : UiAction
    data object ImportData : UiAction
    data object SyncData : UiAction
    data object SignOut : UiAction
    data object NavigationHandled : UiAction

    /** The folder picked for backups; [export] exports into it at once. */
    data class FolderPicked(val folder: DocumentFile, val export: Boolean) : UiAction

    /** The files picked for import. */
    data class FilesPicked(val files: List<DocumentFile>) : UiAction
}
