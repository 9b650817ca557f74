package app.home.model

import app.defaults.BoardsViewStyle
import com.evrivia.core.models.BoardCardViewType

/**
 * Immutable snapshot of the home screen, changed through copy(). A null bottomSheetType means no
 * sheet type is set.
 */
data class HomeState(
    val isLoading: Boolean,
    val inDragMode: Boolean,
    val needAppUpdate: Boolean,
    val showAppUpdatePopup: Boolean,
    val uiBoards: List<UIBoard>,
    val hiddenHabits: List<Habit.Binary>,
    val daysOfWeek: List<DayOfWeek>,
    val boardCardViewType: BoardCardViewType,
    val boardsViewStyle: BoardsViewStyle,
    val showBoardCompletionEffect: Boolean,
    val introducePreciseLogBottomSheetFeature: Boolean,
    val showBadgeInSettingsButton: Boolean,
    val bottomSheetType: BottomSheetType?,
)
