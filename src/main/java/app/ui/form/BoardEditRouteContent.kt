/*
 * The habit editor screen for one route. It builds the view model and the per-screen state
 * holders, combines the view model's board with the locally held amount, sheet and notification
 * status into a HabitEditorState, and hands that to FormContent. Events from the form go one of
 * two ways: the two permission actions are handled here through the platform, and every other
 * event goes to onEditorEvent, which changes the local state holders or the view model's
 * reminders. Save builds a Board from the stored one, or a new one, stores it and sets the
 * navigation state.
 */
package app.ui.form

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.TrackerGroup
import app.destinations.BoardSource
import app.destinations.HabitEditorRoute
import app.destinations.HomeDestination
import app.destinations.IdleState
import app.destinations.NavigateBack
import app.destinations.NavigateToAction
import app.di.Syringe
import app.habit.editor.BottomSheetType
import app.habit.editor.DeleteReminder
import app.habit.editor.HabitEditorAction
import app.habit.editor.HabitEditorEvent
import app.habit.editor.HabitEditorState
import app.habit.editor.ReminderClicked
import app.habit.editor.ReminderSheet
import app.habit.editor.ReminderToggled
import app.habit.editor.SaveReminder
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import app.sync.MainNavigationHandler
import app.ui.common.MessageFlowHost
import boardedit.DefaultBoardEditScreenComponent
import com.evrivia.domain.models.Board
import display.DisplaySettings
import navigation.NavigationEvent

/**
 * The habit editor destination: [FormContent] on the board of [route] (or a new one); Save stores
 * it and leaves the screen.
 */
@Composable
fun BoardEditRouteContent(
    route: HabitEditorRoute,
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    // The config is rebuilt only when the route changes.
    val config = remember(route) { DefaultBoardEditScreenComponent.Config(route) }
    // The factory runs only when the owner has no BoardEditViewModel yet, so recompositions and
    // configuration changes reuse the same instance.
    val viewModel = viewModel {
        BoardEditViewModel(config, Syringe.get<TrackerGroup>(), DisplaySettings(Syringe.get<AppPreferences>()))
    }
    val handler = remember(onNavigationEvent) { MainNavigationHandler(onNavigationEvent) }
    // Navigation starts idle. onEditorEvent sets it to a target, and NavigationHandled resets it.
    val navigation = remember { mutableStateOf<BoardSource>(IdleState) }
    // Null means no bottom sheet is shown.
    val sheet = remember { mutableStateOf<BottomSheetType?>(null) }
    val messages = remember(viewModel) { MessageFlowHost(viewModel.messages) }
    val board = viewModel.state.value
    val context = LocalContext.current
    // Reread after the permission dialog answers.
    val permissionAnswers = remember { mutableIntStateOf(0) }
    // The granted flag is not used. Bumping the counter makes the notification check below run
    // again with the answer the user gave.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        permissionAnswers.intValue++
    }
    // The system setting is read once per counter value, not on each recomposition.
    val notificationsEnabled = remember(permissionAnswers.intValue) {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
    // The typed amount is kept as text, survives configuration changes, and resets when the stored
    // minimum quantity changes.
    val amount = rememberSaveable(board.minLogQuantity) { mutableStateOf(board.minLogQuantity) }
    // The state is rebuilt on each composition, so the form always sees the latest board, typed
    // amount and open sheet together.
    val state = HabitEditorState(
        isEditingMode = board.isExistingBoard,
        name = board.name,
        description = board.description,
        hourFormat = board.hourFormat,
        selectedColor = board.color,
        colors = board.colors,
        bottomSheetType = sheet.value,
        unit = board.unit,
        minLogQuantity = amount.value,
        reminders = board.reminders,
        notificationsEnabled = notificationsEnabled,
        alarmPermissionEnabled = board.canScheduleReminders,
    )
    FormContent(
        state = state,
        navigationState = navigation.value,
        messageFlow = messages,
        uiEvent = { event ->
            when ((event as? HabitEditorEvent.Action)?.action) {
                // The notification permission exists only from API 33; on older versions this
                // request does nothing.
                HabitEditorAction.RequestNotificationPermission ->
                    if (Build.VERSION.SDK_INT >= 33) permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                // The exact-alarm settings screen exists only from API 31. The package URI opens
                // this app's own entry.
                HabitEditorAction.RequestAlarmPermission ->
                    if (Build.VERSION.SDK_INT >= 31) context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName)))
                else -> viewModel.onEditorEvent(event, state, config, amount, sheet, navigation)
            }
        },
        mainNavigationHandler = handler,
    )
}

/** Carries out what the form asks: reminder changes go to the view model, Save stores the board. */
private fun BoardEditViewModel.onEditorEvent(
    event: HabitEditorEvent,
    state: HabitEditorState,
    config: DefaultBoardEditScreenComponent.Config,
    amount: MutableState<String>,
    sheet: MutableState<BottomSheetType?>,
    navigation: MutableState<BoardSource>,
) {
    // Reminder edits start from the list in this composition's state, and each edit replaces that
    // whole list.
    val reminders = state.reminders
    when (event) {
        // The screen only sets the target here; the form reports NavigationHandled once it has
        // acted on it.
        HabitEditorEvent.NavigateBack -> navigation.value = NavigateBack
        HabitEditorEvent.NavigationHandled -> navigation.value = IdleState
        HabitEditorEvent.DismissSheet -> sheet.value = null
        HabitEditorEvent.AddReminder -> sheet.value = ReminderSheet(null)
        is HabitEditorEvent.AmountChanged -> amount.value = event.text
        is HabitEditorEvent.Save -> {
            // An amount that is not a finite number above zero, such as "0" or "abc", stops the
            // save: nothing is stored and the screen stays open.
            val quantity = parseDefaultAmount(amount.value) ?: return
            // Without a board id, or when none is found for it, the save starts from a fresh
            // Board().
            val stored = config.boardId?.let { Syringe.get<HabitRepository>().getBoardById(it) }
            // copy keeps every field of the stored board that the form does not edit and stamps
            // the change time.
            val board = (stored ?: Board()).copy(
                name = event.name,
                description = event.description,
                unit = event.unit,
                minLogQuantity = quantity,
                color = event.color.toArgb(),
                reminders = reminders,
                changedDate = System.currentTimeMillis(),
            )
            saveBoard(board, reminders)
            // Leaving with NavigateToAction(HomeDestination(), true) opens home after saving;
            // otherwise the screen goes back.
            navigation.value = if (config.openHomeOnSave) NavigateToAction(HomeDestination(), true) else NavigateBack
        }
        is HabitEditorEvent.Action -> when (val action = event.action) {
            is ReminderClicked -> sheet.value = ReminderSheet(action.reminder)
            is ReminderToggled -> applyReminders(reminders.map { if (it.id == action.reminder.id) it.toggle() else it })
            is DeleteReminder -> {
                // The sheet is closed because the reminder it showed is gone.
                applyReminders(reminders.filter { it.id != action.reminder.id })
                sheet.value = null
            }
            is SaveReminder -> {
                val saved = action.reminder
                // A reminder whose id is already listed replaces that entry in place; a new one is
                // appended at the end.
                applyReminders(if (reminders.any { it.id == saved.id }) reminders.map { if (it.id == saved.id) saved else it } else reminders + saved)
                sheet.value = null
            }
        }
    }
}

/** The default amount as typed, or null when it is not a number above zero. */
internal fun parseDefaultAmount(text: String): Float? =
    text.trim().replace(',', '.').toFloatOrNull()?.takeIf { it > 0f && it.isFinite() }
