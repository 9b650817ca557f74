/*
 * Runs the settings screen's logic as extension functions on DashboardViewModel. onEvent is the
 * single entry point. It maps each DashboardEvent or UiAction to analytics, a navigation state, a
 * sheet change in stateFlow, or work launched on viewModelScope; the screen resets the navigation
 * state with NavigationHandled. Export, import and the backup folder pass through whenUnlocked
 * first. The Suspend factories return coroutine bodies for a scope to launch, which write
 * stateFlow or send to messageChannel. importFile wraps the repository import between the loading
 * state calls.
 */
package app.board.screen

import android.app.TimePickerDialog
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import app.account.SignedIn
import app.board.state.SheetType
import app.dashboard.state.DashboardEvent
import app.destinations.ArchivedBoardsDestination
import app.destinations.IdleState
import app.destinations.NavigateBack
import app.destinations.NavigateToAction
import app.destinations.PickDocument
import app.destinations.RateUsDestination
import app.destinations.UiPreferencesDestination
import app.destinations.DevConfigsDestination
import app.destinations.FeedbackDestination
import app.destinations.OutsideAction
import app.di.Syringe
import app.event.ArchivedBoardsClicked
import app.event.BackupLocationClicked
import app.event.ContactSupportClicked
import app.event.DevConfigs
import app.event.ExportDataClicked
import app.event.FeatureRequestClicked
import app.event.ImportDataClicked
import app.event.ImportedFileEvent
import app.event.NfcCardsEvent
import app.destinations.NfcCardsDestination
import app.destinations.NorriRexDestination
import app.event.NorriRexEvent
import app.event.RateSubmitted
import app.event.RateUsEvent
import app.event.RequestSignInEvent
import app.event.StartDataSyncEvent
import app.event.ToggleEndOfDayReminderEvent
import app.event.UiPreferencesEvent
import app.files.access.resolveFolder
import app.habit.repo.HabitRepository
import app.reminders2.ReminderSaver
import app.reminders2.SaveReminder
import com.evrivia.domain.models.Reminder
import java.util.Calendar
import util.parseTime
import app.sync2.SyncManager
import app.text.UiText
import com.evrivia.habittracker.R
import com.evrivia.navigation.SubscribeNavigatedFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import logging.AppLogger
import uitext.StringResource

/**
 * Only wraps SetEnabledState in a block a coroutine launch can run; nothing happens until that
 * block is launched.
 */
internal fun ImportExportFlagSuspend(
    viewModel: DashboardViewModel,
    enabled: Boolean,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { SetEnabledState(viewModel, enabled) }

/**
 * Sets the visible flag first and then fills in the account. A SignedIn session gives its user's
 * title and anything else gives an empty string, while isUploading mirrors the stored
 * uploadToFirestore preference.
 */
internal fun UploadStateSuspend(
    viewModel: DashboardViewModel,
    isVerified: Boolean,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    setVisibleState(viewModel, isVerified)
    val account = viewModel.authManager.session.current()
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
        uploadToFirestoreType = if (account is SignedIn) account.user.title else "",
        isUploading = viewModel.preferences.store.uploadToFirestore,
    )
}

/**
 * Copies the stored backup folder path into stateFlow's backupFolder.
 */
internal fun LoadDataSuspend(viewModel: DashboardViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(backupFolder = viewModel.preferences.backupFolderPath)
}

internal fun SendMessageSuspend(
    viewModel: DashboardViewModel,
    message: UiText,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { viewModel.messageChannel.send(message) }

/** Reads the flags, the account and the stored folder again. */
internal fun DashboardViewModel.refresh() = refreshFeatureFlags()

/**
 * Replaces the data with the picked file once the validator accepts it; a refused file leaves the
 * data as it was and tells the user why.
 */
internal suspend fun DashboardViewModel.importFile(file: DocumentFile) {
    // The loading state is hidden as soon as the import returns, before its result is examined, so
    // both outcomes continue without it.
    showLoadingState(this)
    val result = repository.importDocument(file)
    hideLoadingState(this)
    // importDocument returns a Result, where a null exception means success. Only then is the
    // file's length tracked and the finished message shown.
    val error = result.exceptionOrNull()
    if (error == null) {
        analytics.track(ImportedFileEvent(file.length()))
        showMessage(StringResource(R.string.import_finished))
    } else {
        // A null error message is logged as Unknown Error but shown to the user as an empty string
        // inside the failure text.
        errorLogger.log("Error.FailedToImportJsonFile", error.message ?: "Unknown Error")
        showMessage(StringResource(R.string.import_failed, listOf(error.message ?: "")))
    }
}

/** The dashboard's events: each entry of the list and sheet, and the picked documents. */
fun DashboardViewModel.onEvent(event: DashboardEvent) {
    // Any event not matched by a branch is only logged, so a new UiAction needs its own branch
    // here to have any effect.
    when (event) {
        DashboardEvent.Init -> refresh()
        DashboardEvent.Back -> setNavigationState(NavigateBack)
        UiAction.NavigationHandled -> setNavigationState(IdleState)
        UiAction.RateUs -> open(RateUsEvent.INSTANCE, RateUsDestination)
        UiAction.Appearance -> open(UiPreferencesEvent.INSTANCE, UiPreferencesDestination)
        UiAction.ArchivedBoards -> open(ArchivedBoardsClicked.instance, ArchivedBoardsDestination)
        UiAction.NfcCards -> open(NfcCardsEvent.INSTANCE, NfcCardsDestination)
        UiAction.NfcDebugger -> open(NorriRexEvent.INSTANCE, NorriRexDestination)
        UiAction.AdvancedClicked -> open(DevConfigs.instance, DevConfigsDestination)
        // Sends FeatureToggled with the opposite of the current isFeatureEnabled. For example,
        // false in the state sends FeatureToggled(true), which is tracked and saved by the branch
        // below.
        UiAction.FeatureClicked -> onEvent(UiAction.FeatureToggled(!stateFlow.value.isFeatureEnabled))
        is UiAction.FeatureToggled -> {
            analytics.track(ToggleEndOfDayReminderEvent(event.enabled))
            // Only the enabled flag changes; saveDailyReminder stamps the change time and stores
            // the reminder.
            saveDailyReminder { it.copy(enabled = event.enabled) }
        }
        UiAction.FeatureSummaryClicked -> pickDailyReminderTime()
        UiAction.ReminderFeedback -> setNavigationState(NavigateToAction(FeedbackDestination, false))
        UiAction.FeatureRequest -> {
            analytics.track(FeatureRequestClicked.instance)
            setNavigationState(OutsideAction.RequestFeature)
        }
        UiAction.ContactSupport -> {
            analytics.track(ContactSupportClicked.instance)
            setNavigationState(OutsideAction.ContactSupport)
        }
        UiAction.BackupFolder -> {
            analytics.track(BackupLocationClicked.instance)
            // The folder picker is requested only when whenUnlocked allows it; otherwise the user
            // sees the premium message.
            whenUnlocked { setNavigationState(PickDocument(PickDocument.FOLDER)) }
        }
        UiAction.ExportData -> {
            analytics.track(ExportDataClicked.instance)
            whenUnlocked { exportToBackupFolder() }
        }
        UiAction.ImportData -> {
            analytics.track(ImportDataClicked.instance)
            whenUnlocked { setNavigationState(PickDocument(PickDocument.IMPORT_FILE)) }
        }
        is UiAction.FolderPicked -> {
            // ViewModelCallbacks with 0 receives the picked folder before exportToBackupFolder
            // runs. That function then reads preferences.backupFolderPath afresh.
            ViewModelCallbacks(0, this).invoke(null, event.folder)
            if (event.export) exportToBackupFolder()
        }
        is UiAction.FilesPicked -> ViewModelCallbacks(2, this).invoke(null, event.files)
        UiAction.RequestSignIn -> {
            analytics.track(RequestSignInEvent.INSTANCE)
            // A signed-in user gets nothing beyond the tracked event; a guest is first shown the
            // Export sheet.
            if (authManager.session.current() !is SignedIn) {
                stateFlow.value = stateFlow.value.copy(sheetType = SheetType.Export)
            }
        }
        // Closes the sheet, then runs ExportData through onEvent, so the same tracking and unlock
        // check apply.
        UiAction.ConfirmExport -> {
            stateFlow.value = stateFlow.value.copy(sheetType = null)
            onEvent(UiAction.ExportData)
        }
        // Declining the export closes the sheet and goes straight to the Google sign-in.
        UiAction.CancelExport -> {
            stateFlow.value = stateFlow.value.copy(sheetType = null)
            signInWithGoogle(this)
        }
        UiAction.DismissSheet -> stateFlow.value = stateFlow.value.copy(sheetType = null)
        is UiAction.SubmitRating -> {
            analytics.track(RateSubmitted(event.rating, event.feedback.trim()))
            stateFlow.value = stateFlow.value.copy(sheetType = null)
        }
        // Ignored unless a user is signed in. The sign-out runs in a coroutine because
        // signOutSuspend suspends.
        UiAction.SignOut -> if (authManager.session.current() is SignedIn) {
            viewModelScope.launch { signOutSuspend() }
        }
        UiAction.SyncData -> {
            analytics.track(StartDataSyncEvent.INSTANCE)
            if (authManager.session.current() is SignedIn) {
                // The SyncManager is fetched from Syringe at the moment of each sync.
                Syringe.get<SyncManager>().syncLocalWithRemote()
            } else {
                showMessage(StringResource(R.string.sign_in_to_sync))
            }
        }
        UiAction.PromoClicked -> {
            AppLogger.log("subscribe from ${SubscribeNavigatedFrom.SETTINGS_PURCHASE.analyticsName}")
            // For a premium user, this only logs the source; everyone else also gets the
            // unavailable message.
            if (!stateFlow.value.isPremium) showMessage(StringResource(R.string.premium_unavailable))
        }
        else -> AppLogger.log("settings: no handler for $event")
    }
}

/**
 * Tracks the event before asking the screen to navigate, and passes false with every route opened
 * this way.
 */
private fun DashboardViewModel.open(event: analytics.PayloadBase, route: app.destinations.Destination) {
    analytics.track(event)
    setNavigationState(NavigateToAction(route, false))
}

/** Export and import are for paid accounts, or for all when the remote flag opens them. */
private fun DashboardViewModel.whenUnlocked(action: () -> Unit) {
    // isEnabled decides. For example, with isEnabled false, ExportData is still tracked, but only
    // the premium_required message appears.
    if (stateFlow.value.isEnabled) action() else showMessage(StringResource(R.string.premium_required))
}

/** Exports into the stored backup folder, or asks for a folder first when there is none. */
private fun DashboardViewModel.exportToBackupFolder() {
    // resolveFolder takes the current activity and the stored path. A null result leads to a
    // request to pick a folder with EXPORT_FOLDER instead of exporting.
    val folder = resolveFolder(configProvider.holder.current.activity, preferences.backupFolderPath)
    if (folder == null) {
        setNavigationState(PickDocument(PickDocument.EXPORT_FOLDER))
    } else {
        ViewModelCallbacks(1, this).invoke(null, folder)
    }
}

/** Stores the daily reminder changed by [change] and sets or cancels its alarm, as onboarding's SaveReminder does. */
private fun DashboardViewModel.saveDailyReminder(change: (Reminder) -> Reminder) {
    val habits: HabitRepository = Syringe.get()
    // The reminder is read from the local store and changed by the caller. It is then stamped with
    // the current time as changedDate, whatever change returned.
    val reminder = change(habits.store.localDb.reminders.sleepReminder).copy(changedDate = System.currentTimeMillis())
    // This object gives SaveReminder the repository, channel, logger and scope it works with, so
    // its messages reach this view model's messageChannel.
    val saver = object : ReminderSaver {
        override val reminderRepository = habits
        override val eventChannel = messageChannel
        override val logger = errorLogger
        override val scope = viewModelScope
    }
    viewModelScope.launch { SaveReminder(saver, reminder)() }
}

/** Asks for the daily reminder's time in the system's time picker, in the stored hour format. */
private fun DashboardViewModel.pickDailyReminderTime() {
    // The picker opens at the hour and minute parsed from the stored reminder's time.
    val (hour, minute) = Syringe.get<HabitRepository>().store.localDb.reminders.sleepReminder.time.parseTime()
    TimePickerDialog(configProvider.holder.current.activity, { _, pickedHour, pickedMinute ->
        saveDailyReminder { reminder ->
            val time = Calendar.getInstance().apply {
                // Starting from the stored time keeps its date, seconds and milliseconds, and
                // replaces only the hour and minute. For example, a reminder at 21:30 picked as
                // 7:05 becomes the same day at 07:05.
                timeInMillis = reminder.time
                set(Calendar.HOUR_OF_DAY, pickedHour)
                set(Calendar.MINUTE, pickedMinute)
            }
            reminder.copy(time = time.timeInMillis)
        }
    }, hour, minute, preferences.hourFormat.is24Hour()).show()
}
