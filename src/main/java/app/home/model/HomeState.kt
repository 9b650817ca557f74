package app.home.model

import app.defaults.BoardsViewStyle
import board.UiBoard
import com.evrivia.core.models.BoardCardViewType
import com.evrivia.domain.models.Board
import java.time.DayOfWeek

/**
 * Immutable snapshot of the home screen, changed through copy(). A null bottomSheet means no
 * sheet is shown.
 */
data class HomeState(
    val isLoading: Boolean,
    val inDragMode: Boolean,
    val isUpdateAvailable: Boolean,
    val shouldShowAppUpdatePopup: Boolean,
    val uiBoards: List<UiBoard>,
    val homeListItems: List<Board>,
    val daysOfWeek: List<DayOfWeek>,
    val defaultBoardCardViewType: BoardCardViewType,
    val boardsViewStyle: BoardsViewStyle,
    val showBoardCompletionEffect: Boolean,
    val introducePreciseLogBottomSheetFeature: Boolean = false,
    val showBadgeInSettingsButton: Boolean = false,
    val isRefreshing: Boolean,
    val shouldShowRemindersFeaturePopupDialog: Boolean,
    val bottomSheet: BottomSheetType?,
)
