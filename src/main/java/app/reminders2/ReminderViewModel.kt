package app.reminders2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrivia.domain.models.Reminder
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

internal class ReminderViewModel(
    val container: NotificationPermissionHelper,
) : ViewModel() {
    private val preferences: RemoteConfigProvider = Syringe.get()
    internal val reminderRepository: HabitRepository = Syringe.get()
    val notifier: ReminderAlarmScheduler = Syringe.get()
    private val clock: ReminderService = Syringe.get()
    private val analytics: TrackerGroup = Syringe.get()
    private val userSettings: StateHolder = Syringe.get()
    internal val logger: ErrorLogger = Syringe.get()


    val dialogState = mutableStateOf<MessageDialogState>(MessageDialogState.Hidden)

    /**
     * Rendezvous channel: send suspends until eventFlow is collected, and each effect goes to one
     * collector only.
     */
    val eventChannel = Channel<UiEffect>()

    val eventFlow: Flow<UiEffect> = eventChannel.receiveAsFlow()

    val uiState: MutableState<OnboardingScreenState>
    private val stateFlow: MutableState<OnboardingScreenState>


    init {
        // The week selector is only needed to build the initial state
        val weekSelector: WeekSelector = Syringe.get()
        val heatMapColor = Color(DefaultSettings.heatMapColor)
        val defaultWeekDay = DefaultSettings.firstDayOfWeek
        // The default first weekday is set before weekDays and allDays are read.
        weekSelector.setSelectedDay(defaultWeekDay)
        val weekDays = weekSelector.weekDays()
        val allDays = weekSelector.allDays()

        val defaultReminder = Reminder.DEFAULT_SLEEP_REMINDER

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
        // Both properties refer to the same MutableState object.
        stateFlow = uiState

        viewModelScope.launch {
            combine(
                reminderRepository.reminderFlow,
            ) {
            }.collectLatest {
            }
        }

        MMenu.launchOnDefault(this) {
            // 140 samples rising by 1/8, from 0 to 17.375.
            val waveform = FloatArray(140) { it / 8f }
            delay(1500)
            // The animation runs only while page 0 is shown; leaving it ends the loop for good.
            while (uiState.value.currentPage == 0) {
                // Shift the samples one step to the left, the first one goes to the end
                waveform[waveform.lastIndex] = waveform[0]
                for (i in 0 until waveform.lastIndex) {
                    waveform[i] = waveform[i + 1]
                }
                // A new list each frame makes the copied state differ from the previous one.
                val frequencies = waveform.map { FrequencyCell(it, false) }.toList()
                // Compose state is written on the main thread.
                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(firstPageHeatMapFrequencies = frequencies)
                }
                // One frame about every 50 ms, roughly 20 per second.
                delay(50)
            }
        }

        // Both observers are cancelled with viewModelScope when the ViewModel is cleared.
        container.state.onEach(ObserveEvents(this)).launchIn(viewModelScope)

        notifier.state.onEach(ObserveAlarmState(this)).launchIn(viewModelScope)
    }

}
