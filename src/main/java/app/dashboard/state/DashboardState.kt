package app.dashboard.state

import app.board.state.SheetType
import com.evrivia.core.models.HourFormat
import uitext.UiText

/**
 * What the settings dashboard shows. The list rows read the flags below; the view model keeps
 * the rest up to date from the account, the remote flags and the purchases.
 */
data class DashboardState(
    val isPremium: Boolean,
    val isPremiumWithQuota: Boolean,
    /** How the data goes to the cloud: empty for a guest, else the account's e-mail. */
    val uploadToFirestoreType: String,
    val hourFormat: HourFormat?,
    val useEmojiIcons: Boolean,
    val monthStart: Int?,
    val showPremiumIcon: Boolean,
    val isThemeRefreshing: Boolean,
    val refreshTheme: Boolean,
    val feedbackDismissed: Boolean,
    val isOffline: Boolean,
    val isBookmarkOpen: Boolean,
    val isLoading: Boolean = false,
    /** Export and import are open: a paid account, or the remote flag turns them on. */
    val isEnabled: Boolean = false,
    /** The account is signed in with Google, so its data is uploaded. */
    val isVisible: Boolean = false,
    val backupFolder: String = "",
    /** The signed-in account's data goes to the cloud. */
    val isUploading: Boolean = false,
    val lastSynced: UiText? = null,
    val sheetType: SheetType? = null,
    val isPromoVisible: Boolean = true,
    val isFeatureAvailable: Boolean = false,
    val isFeatureEnabled: Boolean = false,
    val featureSummary: String? = null,
    val isExtraVisible: Boolean = true,
    val isAdvancedVisible: Boolean = true,
) {
    val isPromoActive: Boolean
        get() = isPremium
}

/**
 * What the dashboard screen tells its view model. The list's own actions are [app.board.screen.UiAction].
 */
interface DashboardEvent {
    /** The screen entered the composition. */
    data object Init : DashboardEvent

    /** System back. */
    data object Back : DashboardEvent
}
