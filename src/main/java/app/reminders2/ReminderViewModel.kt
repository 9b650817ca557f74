/*
 * Drives the onboarding screen by keeping one OnboardingScreenState in Compose state and turning
 * each event passed to onEvent into a copy of that state, usually with an analytics event.
 * Reminder edits and question answers go through the SelectReminder and SetSettingValue objects,
 * launched in viewModelScope, which write back into uiState. On finish, the choices are written to
 * settings and SaveReminder stores the reminder, using the ReminderSaver members this class
 * overrides. While page 0 is shown, a loop animates the first page's heat map, and one-off effects
 * such as error messages leave through eventChannel.
 */
package app.reminders2

import analytics.TrackerGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.ReminderService
import app.calendar.WeekSelector
import app.config3.RemoteConfigProvider
import app.config3.StateHolder
import app.defaults.Defaults as DefaultSettings
import app.destinations.BoardSource
import app.destinations.HomeDestination
import app.destinations.IdleState
import app.destinations.NavigateToAction
import app.di.Syringe
import app.event.FirstDayOfWeekSelected
import app.event.GetStartedClickedEvent
import app.event.HourFormatSelected
import app.event.NextClickedEvent
import app.event.QuestionAnswer
import app.event.SeedColorSelectedEvent
import app.event.ToggleEndOfDayReminderEvent
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import com.evrivia.domain.models.OnboardingUserAnswer
import com.evrivia.domain.models.Reminder
import errors.ErrorLogger
import java.util.Calendar
import kotlin.jvm.internal.Ref
import notifications.NotificationPermissionHelper
import notifications.NotificationsEnabled
import onboarding.BackClicked
import onboarding.ColorChosen
import onboarding.DailyReminderTimeChosen
import onboarding.DailyReminderToggled
import onboarding.FinishClicked
import onboarding.FirstDayOfWeekChosen
import onboarding.FrequencyCell
import onboarding.GetStartedClicked
import onboarding.HourFormatChosen
import onboarding.NextClicked
import onboarding.OnboardingScreenState
import onboarding.UserAnsweredAQuestion
import onboarding.firstPageHeatMapFrequencies
import onboarding.onboardingQuestions
import services.AlarmService as ReminderAlarmScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ReminderSaver by exposing its repository, logger, scope and eventChannel, which lets
 * SaveReminder work against this ViewModel; every dependency except the permission helper comes
 * from Syringe at construction.
 */
class ReminderViewModel(
    val container: NotificationPermissionHelper,
) : ViewModel(), ReminderSaver {
    internal val preferences: RemoteConfigProvider = Syringe.get()
    override val reminderRepository: HabitRepository = Syringe.get()
    val notifier: ReminderAlarmScheduler = Syringe.get()
    internal val clock: ReminderService = Syringe.get()
    private val analytics: TrackerGroup = Syringe.get()
    private val userSettings: StateHolder = Syringe.get()
    override val logger: ErrorLogger = Syringe.get()
    /**
     * Work that SaveReminder launches through scope is cancelled when the ViewModel is cleared.
     */
    override val scope get() = viewModelScope


    val dialogState = mutableStateOf<MessageDialogState>(MessageDialogState.Hidden)

    /**
     * A default Channel has no buffer, so each send suspends until a collector of eventFlow takes
     * the effect; receiveAsFlow hands each effect to only one collector.
     */
    override val eventChannel = Channel<UiEffect>()

    val eventFlow: Flow<UiEffect> = eventChannel.receiveAsFlow()

    val uiState: MutableState<OnboardingScreenState>
    private val stateFlow: MutableState<OnboardingScreenState>


    init {
        // The week selector is only needed to build the initial state
        val weekSelector: WeekSelector = Syringe.get()
        val heatMapColor = Color(DefaultSettings.heatMapColor)
        val defaultWeekDay = DefaultSettings.firstDayOfWeek
        // The selected day is set before weekDays and allDays are read, so the initial lists are
        // built from the default first day of the week.
        weekSelector.setSelectedDay(defaultWeekDay)
        val weekDays = weekSelector.weekDays
        val allDays = weekSelector.allDays

        val defaultReminder = Reminder.DEFAULT_SLEEP_REMINDER

        // Initial state: page 0, the default colour, week start, sleep reminder and hour format,
        // and an empty answer map.
        uiState = mutableStateOf(
            OnboardingScreenState(
                DefaultSettings.firstPageHeatMapFrequencies,
                0,
                heatMapColor,
                defaultWeekDay,
                weekDays,
                allDays,
                false,
                false,
                defaultReminder,
                DefaultSettings.hourFormat,
                onboardingQuestions,
                emptyMap(),
            )
        )
        // stateFlow and uiState are the same MutableState object, so a write through either is
        // seen through both.
        stateFlow = uiState

        viewModelScope.launch {
            combine(
                reminderRepository.reminderFlow,
            ) {
            }.collectLatest {
            }
        }

        MMenu.launchOnDefault(this) {
            // Samples run 0, 0.125, 0.25 up to 17.375 (139/8); after 1.5 s they rotate every 50 ms
            // until the user leaves page 0.
            val waveform = FloatArray(140) { it / 8f }
            delay(1500)
            while (uiState.value.currentPage == 0) {
                // Shift the samples one step to the left, the first one goes to the end
                val first = waveform[0]
                for (i in 0 until waveform.lastIndex) {
                    waveform[i] = waveform[i + 1]
                }
                waveform[waveform.lastIndex] = first
                val frequencies = waveform.map { FrequencyCell(it, false) }.toList()
                // Each write to uiState is made on the Main dispatcher.
                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(firstPageHeatMapFrequencies = frequencies)
                }
                delay(50)
            }
        }

        // Both observers run in viewModelScope, so they stop when the ViewModel is cleared.
        container.state.onEach(ObserveEvents(this)).launchIn(viewModelScope)

        notifier.state.onEach(ObserveAlarmState(this)).launchIn(viewModelScope)
    }

    /** Where the screen is asked to go; the screen hands it to the navigation handler. */
    val navigationState = mutableStateOf<BoardSource>(IdleState)

    /**
     * Singleton events are matched by equality and event classes by type; any other value is
     * ignored. Each branch copies the state read at entry, changing only its own fields.
     */
    fun onEvent(event: Any) {
        val state = uiState.value
        when (event) {
            GetStartedClicked -> {
                analytics.trackEvent(GetStartedClickedEvent.INSTANCE)
                goToPage(1)
            }
            NextClicked -> {
                // Next is offered on question pages only, and only once the question is answered.
                if (state.navigationButtonsState.isNextButtonEnabled) {
                    analytics.trackEvent(NextClickedEvent(state.currentPage))
                    goToPage(state.currentPage + 1)
                }
            }
            BackClicked -> if (state.currentPage > 0) goToPage(state.currentPage - 1)
            is UserAnsweredAQuestion -> answer(state, event)
            is FirstDayOfWeekChosen -> {
                val weekSelector: WeekSelector = Syringe.get()
                weekSelector.setSelectedDay(event.day)
                uiState.value = state.copy(heatMapFirstDayOfWeek = event.day, daysOfWeek = weekSelector.weekDays)
                analytics.trackEvent(FirstDayOfWeekSelected(event.day.value, event.day.name))
            }
            is HourFormatChosen -> {
                uiState.value = state.copy(hourFormat = event.hourFormat)
                analytics.trackEvent(HourFormatSelected(event.hourFormat.name))
            }
            is ColorChosen -> {
                uiState.value = state.copy(heatMapColor = Color(event.color))
                analytics.trackEvent(SeedColorSelectedEvent(event.color))
            }
            is DailyReminderToggled -> {
                // Only the screen state changes here; the reminder is saved and scheduled later by
                // finish.
                viewModelScope.launch { SelectReminder(this@ReminderViewModel, state.sleepReminder.copy(enabled = event.enabled))() }
                analytics.trackEvent(ToggleEndOfDayReminderEvent(event.enabled))
                // A reminder needs notifications: ask for them when they are not allowed yet.
                if (event.enabled && container.determine(NOTIFICATION_CHANNEL_ID) != NotificationsEnabled) {
                    container.requestLauncher()
                }
            }
            is DailyReminderTimeChosen -> {
                // Keeps the date of the current reminder time and replaces the clock time: a
                // reminder at 22:30:15 becomes 07:05:00.000 on the same day when 7:05 is chosen.
                val time = Calendar.getInstance().apply {
                    timeInMillis = state.sleepReminder.time
                    set(Calendar.HOUR_OF_DAY, event.hour)
                    set(Calendar.MINUTE, event.minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                viewModelScope.launch { SelectReminder(this@ReminderViewModel, state.sleepReminder.copy(time = time))() }
            }
            FinishClicked -> finish(state)
        }
    }

    /**
     * Clamps to the valid pages: with pageCount 5, page 7 lands on 4 and -1 on 0. pageCount must
     * be at least 1, since coerceIn throws when its maximum is below its minimum.
     */
    private fun goToPage(page: Int) {
        val state = uiState.value
        uiState.value = state.copy(currentPageIndex = page.coerceIn(0, state.pageCount - 1))
    }

    /**
     * A single-choice answer replaces the previous one; a multi-choice answer toggles the option.
     */
    private fun answer(state: OnboardingScreenState, event: UserAnsweredAQuestion) {
        // An id matching no question is ignored.
        val question = state.onboardingQuestions.firstOrNull { it.id == event.questionId } ?: return
        val answer: OnboardingUserAnswer = if (question.isMultiChoice) {
            // A missing or non-multi-choice previous answer counts as nothing chosen. With {a, b}
            // chosen, answering b leaves {a} and answering c gives {a, b, c}.
            val chosen = (state.questionsAnswers[question.id] as? OnboardingUserAnswer.MultiChoice)?.answerIds.orEmpty()
            OnboardingUserAnswer.MultiChoice(if (event.answerId in chosen) chosen - event.answerId else chosen + event.answerId)
        } else {
            OnboardingUserAnswer.SingleChoice(event.answerId)
        }
        // The answer is stored only when the launched SetSettingValue runs, so uiState may not
        // hold it yet when this method returns.
        val value = Ref.ObjectRef<Any?>().apply { element = answer }
        viewModelScope.launch { SetSettingValue(this@ReminderViewModel, question.id, value)() }
        analytics.trackEvent(QuestionAnswer(question.id, event.answerId))
    }

    /**
     * Stores the choices in the app's settings, marks onboarding as done and leaves for Home.
     */
    private fun finish(state: OnboardingScreenState) {
        // Settings are reached by casting clock to AppPreferences, so clock must be an
        // AppPreferences instance.
        val settings = clock as AppPreferences
        settings.selectedFirstDayOfWeek = state.heatMapFirstDayOfWeek
        settings.hourFormat = state.hourFormat
        // The colour is stored as an ARGB Int in three settings, one of them a flow value, so
        // observers of appSeedColorFlow see the new colour.
        val color = state.heatMapColor.toArgb()
        settings.appSeedColor = color
        settings.appSeedColorFlow.value = color
        settings.defaultHeatMapColor = color
        // SaveReminder is awaited first; a failed update is reported through eventChannel rather
        // than stopping this block, so onboarding is still marked done and navigation still
        // requested.
        viewModelScope.launch {
            SaveReminder(this@ReminderViewModel, state.sleepReminder)()
            settings.onboardingVersion = ONBOARDING_VERSION
            navigationState.value = NavigateToAction(HomeDestination(requestAppReview = true), finishCurrentScreen = true)
        }
    }

    companion object {
        /** The onboarding the user has completed; below 1 the app starts on onboarding. */
        const val ONBOARDING_VERSION = 1

        /** The channel the daily reminder posts to. */
        const val NOTIFICATION_CHANNEL_ID = "1"
    }

}
