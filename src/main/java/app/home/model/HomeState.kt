/*
 * Holds the whole home screen as one immutable value that is replaced through copy, never mutated.
 * Several flags default to false, so callers can leave them out. The companion copy lets Java
 * callers replace a chosen subset of fields in one call through a bit mask, taking every other
 * field from the given state.
 */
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
    val showBackupFileDialog: Boolean = false,
    val showSessionReminder: Boolean = false,
    val showFailedToLoadHabitDialog: Boolean = false,
    val showErrorDialog: Boolean = false,
) {
    companion object {
        /**
         * The copy the board jobs call from Java. A set bit of [keep] keeps that field as it is;
         * a clear bit takes the argument: bit 0 [isLoading], 1 [inDragMode], 4 [uiBoards],
         * 5 [homeListItems], 6 [introducePreciseLogBottomSheetFeature], 7 [daysOfWeek],
         * 10 [bottomSheet], 12 [isRefreshing].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: HomeState,
            isLoading: Boolean,
            inDragMode: Boolean,
            uiBoards: List<*>?,
            homeListItems: List<*>?,
            daysOfWeek: List<*>?,
            introducePreciseLogBottomSheetFeature: Boolean,
            isRefreshing: Boolean,
            bottomSheet: BottomSheetType?,
            keep: Int,
        ): HomeState {
            // True when the bit is clear, so that field takes the argument. For keep = 17 (binary
            // 10001), bits 0 and 4 are set, so isLoading and uiBoards stay as they are while
            // inDragMode, homeListItems and the other listed fields take the arguments. No other
            // bits are read.
            fun set(bit: Int) = keep and (1 shl bit) == 0
            // Fields without a bit, such as isUpdateAvailable, always come from state. The list
            // casts check only that the value is a list, not its elements, and a null list whose
            // bit is clear throws, so a caller that clears bit 4, 5 or 7 must pass a non-null
            // list.
            return state.copy(
                isLoading = if (set(0)) isLoading else state.isLoading,
                inDragMode = if (set(1)) inDragMode else state.inDragMode,
                uiBoards = if (set(4)) uiBoards as List<UiBoard> else state.uiBoards,
                homeListItems = if (set(5)) homeListItems as List<Board> else state.homeListItems,
                introducePreciseLogBottomSheetFeature =
                    if (set(6)) introducePreciseLogBottomSheetFeature else state.introducePreciseLogBottomSheetFeature,
                daysOfWeek = if (set(7)) daysOfWeek as List<DayOfWeek> else state.daysOfWeek,
                bottomSheet = if (set(10)) bottomSheet else state.bottomSheet,
                isRefreshing = if (set(12)) isRefreshing else state.isRefreshing,
            )
        }
    }
}
