/*
 * Holds the editable state of a board edit screen and saves its result. On construction the view
 * model looks the board up by id in a store snapshot and seeds each state field from that board,
 * then from the screen config, then from a default. While it lives, two flows keep the hour format
 * and the reminder permission in the state up to date. Saving reschedules reminders, upserts the
 * board through the repository and reports failure as a one-off message. Dependencies come from a
 * global container through a helper that builds each one on first request and keeps it.
 */
package app.ui.form

import analytics.TrackerGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import boardedit.BoardEditDialog
import boardedit.DefaultBoardEditScreenComponent
import boards.BoardsStore
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import app.di.DiContainer
import display.DisplaySettings
import errors.ErrorLogger
import util.BoardHelpers.formatQuantity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AppLogger as AppLog
import notifications.NotificationPermissionHelper
import options.LabeledOption
import app.theme.PaletteColors
import app.preferences.AppPreferences
import providers.IconCategoryProvider
import reminders.ReminderScheduler
import habit.stats.BoardLogsSource
import app.habit.repo.HabitRepository
import state.BoardEditState
import app.di.Syringe
import uitext.StringResource as ResourceText
import tracking.TrackingType
import java.util.Calendar
import java.util.UUID

/**
 * Resolves a dependency from the global container, creating and caching it on first use.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> inject(): T {
    val container: DiContainer = Syringe.container
    // Resolution fails at once when the container is closed, before any lookup or creation.
    if (container.isClosed) {
        throw IllegalStateException("Syringe is closed, trying to get ${T::class}")
    }
    // A type with no registered factory is an error, even if an instance for it was somehow
    // stored.
    val factory = container.factories[T::class]
        ?: throw IllegalStateException("${T::class} could not be found in DiContainer, make sure you injected it")
    // The factory runs only when no instance is stored; the new instance is then kept, so later
    // calls for the same type return it.
    val instance = container.instances[T::class] ?: run {
        // If the factory is not a one-argument function, or it returns null, the safe cast gives
        // null and this throws.
        val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
            ?: throw IllegalStateException("Error creating ${T::class} dependency")
        container.instances[T::class] = created
        created
    }
    return instance as T
}

class BoardEditViewModel(
    private val screenData: DefaultBoardEditScreenComponent.Config,
    private val trackerGroup: TrackerGroup,
    private val displaySettings: DisplaySettings,
) : ViewModel() {

    private val habitRepository: HabitRepository = inject()
    private val boardLogsSource: BoardLogsSource = inject()
    private val reminderScheduler: ReminderScheduler = inject()
    private val notificationPermissionHelper: NotificationPermissionHelper by lazy { inject() }
    private val errorLogger: ErrorLogger = inject()
    private val iconCategoryProvider: IconCategoryProvider = inject()
    private val preferences: AppPreferences = inject()

    /**
     * The lookup happens once at construction; a null board means the screen is creating a new
     * one.
     */
    private val board: Board? = inject<BoardsStore>().getSnapshot().boards
        .firstOrNull { it.id == screenData.boardId }

    /**
     * A new board gets a random id, which saveBoard uses when scheduling its reminders.
     */
    private val boardId: String = board?.id ?: UUID.randomUUID().toString()

    val dialog = mutableStateOf<BoardEditDialog>(BoardEditDialog.Hidden)

    private val _messages = Channel<ResourceText>()
    val messages = _messages.receiveAsFlow()

    /**
     * For a new board with no minLogQuantity in the screen config, the minimum log quantity starts
     * as "1"; other text fields fall back to "".
     */
    private val _state = mutableStateOf(
        BoardEditState(
            isEditable = !screenData.isPreview,
            isExistingBoard = board != null,
            name = board?.name ?: screenData.name ?: "",
            description = board?.description ?: screenData.description ?: "",
            iconCategories = iconCategoryProvider.getIconCategories(),
            hourFormat = preferences.hourFormat,
            color = if (board != null) {
                // An existing board's color wins over both the screen config color and the
                // preferred default.
                Color(board.color)
            } else {
                val screenColor = screenData.color
                if (screenColor != null) Color(screenColor) else Color(preferences.defaultBoardColor)
            },
            colors = PaletteColors.colors,
            trackingTypes = listOf(
                LabeledOption(ResourceText(2131821116), TrackingType.CHECK),
                LabeledOption(ResourceText(2131821204), TrackingType.COUNT),
                LabeledOption(ResourceText(2131820865), TrackingType.DURATION),
                LabeledOption(ResourceText(2131821274), TrackingType.DISTANCE),
                LabeledOption(ResourceText(2131820791), TrackingType.WEIGHT),
            ),
            unit = board?.unit ?: screenData.unit ?: "",
            minLogQuantity = board?.let { formatQuantity(it.minLogQuantity) }
                ?: screenData.minLogQuantity?.let { formatQuantity(it) }
                ?: "1",
            reminders = board?.reminders?.let { reminders ->
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // The comparator gets today's year, month and day, so reminders are ordered by
                // their time on the current date.
                reminders.toMutableList().sortedWith(ReminderTimeComparator(calendar, year, month, day))
            } ?: emptyList(),
        )
    )
    val state: State<BoardEditState> = _state

    /**
     * Each emission copies the current state and replaces one field, for as long as viewModelScope
     * is active.
     */
    init {
        displaySettings.hourFormat
            .onEach { format -> _state.value = _state.value.copy(hourFormat = format) }
            .launchIn(viewModelScope)
        reminderScheduler.permissionGranted
            .onEach { granted -> _state.value = _state.value.copy(canScheduleReminders = granted) }
            .launchIn(viewModelScope)
    }

    fun saveBoard(board: Board, reminders: List<BoardReminder>) {
        // Reminders are handled before the upsert and whatever its outcome, so they stay scheduled
        // even if saving fails.
        viewModelScope.launch {
            // Every reminder is cancelled first; only the active ones are scheduled again.
            for (reminder in reminders) {
                reminderScheduler.cancel(reminder)
                if (reminder.active) {
                    // Reminders are scheduled under this view model's boardId, not under the id of
                    // the board argument.
                    reminderScheduler.schedule(reminder, boardId)
                }
            }
            habitRepository.upsertBoard(board)
                .onSuccess { AppLog.debug("habit saved") }
                .onFailure { error ->
                    errorLogger.log("Error.Failed to upsert habit", error.message ?: "Unknown error")
                    // onFailure takes a plain lambda, so the suspending send needs its own
                    // coroutine. It waits until a collector receives the message.
                    viewModelScope.launch { _messages.send(ResourceText(2131820823)) }
                }
        }
    }

    fun applyReminders(reminders: List<BoardReminder>) {
        viewModelScope.launch {
            // Setting the new list also clears editingReminder, which closes any reminder that was
            // being edited.
            _state.value = _state.value.copy(editingReminder = null, reminders = reminders)
        }
    }
}
