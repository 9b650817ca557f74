/*
 * Holds the dashboard state in a Compose MutableState, sends one-shot messages through a channel,
 * and keeps navigation requests in a second MutableState. Dependencies come from the Syringe
 * container through inject, which creates a type on first request and then returns the cached
 * instance. Construction builds the initial state, and init then refreshes the flags and collects
 * repository settings and alarm state into that state for as long as viewModelScope lives.
 * formatTimestamp turns an epoch-millisecond time into a label, a day and a clock text.
 */
package app.board.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SignedIn
import app.account.AccountManager as AuthManager
import app.config.ConfigProvider
import app.dashboard.state.DashboardState
import app.destinations.Idle
import app.destinations.NavigationState
import app.di.Syringe
import app.di.DiContainer
import app.di.isPremium
import app.config3.StateHolder
import app.event.BookmarkScreenEvent
import services.AlarmService
import remoteconfig.ConfigParam as RemoteFlag
import analytics.TrackerGroup as Navigator
import errors.ErrorLogger as NotificationHelper
import app.preferences.PreferencesManager
import app.remoteconfig.RemoteFlags
import app.repository.DashboardRepository
import settings.SettingsRepository
import app.text.CombinedText
import app.text.PlainText
import app.text.ResourceText
import app.text.UiText
import app.util.DateUtils
import app.util.Formatting
import com.evrivia.core.models.HourFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Aggregates user preferences, settings, and startup data refresh logic.
 * Keeps the UI reactive to retrieved info from the repository.
 */
class DashboardViewModel(
    internal val authManager: AuthManager,
    internal val configProvider: ConfigProvider
) : ViewModel() {

    internal val preferences: PreferencesManager = inject()
    internal val repository: DashboardRepository = inject()
    internal val analytics: RemoteFlags = inject()
    private val settingsRepository: SettingsRepository = inject()
    internal val notificationManager: NotificationHelper = inject()
    internal val navigator: Navigator = inject()
    internal val reminderRepository: StateHolder = inject()
    /**
     * This returns the same instance as notificationManager, not a separate one.
     */
    internal val errorLogger: NotificationHelper get() = notificationManager
    /**
     * Read once at construction, so a later change in premium status is not seen until a new view
     * model is created.
     */
    private val isPremium: Boolean = Syringe.container.isPremium()

    val navigationState: MutableState<NavigationState> = mutableStateOf(Idle)
    /**
     * With the default rendezvous capacity, a send suspends until a collector of messageFlow takes
     * the message.
     */
    val messageChannel: Channel<UiText> = Channel()
    /**
     * Each message goes to exactly one collector, so two collectors would split the messages
     * between them instead of both receiving each one.
     */
    val messageFlow: Flow<UiText> = messageChannel.receiveAsFlow()
    /**
     * Only refreshTheme and feedbackDismissed come from stored settings here; every other field
     * starts from a fixed default.
     */
    val stateFlow: MutableState<DashboardState> = mutableStateOf(
        DashboardState(
            isPremium = isPremium,
            isPremiumWithQuota = false,
            uploadToFirestoreType = "",
            hourFormat = null,
            useEmojiIcons = false,
            monthStart = null,
            showPremiumIcon = false,
            isThemeRefreshing = false,
            refreshTheme = settingsRepository.settings.refreshTheme,
            feedbackDismissed = settingsRepository.settings.feedbackDismissed,
            isOffline = false,
            isBookmarkOpen = false,
        )
    )

    /**
     * stateHolder, uiState and stateFlow all point to one MutableState, so a write through any of
     * them is seen through all of them.
     */
    private val stateHolder: MutableState<DashboardState> = stateFlow
    val uiState: MutableState<DashboardState> get() = stateFlow

    companion object {
        fun formatTimestamp(like: Long, format: HourFormat): CombinedText? {
            // A zero time means there is nothing to show, and the caller gets null instead of
            // text.
            if (like == 0L) return null
            val days = DateUtils.daysBetween(like, System.currentTimeMillis()).toInt()
            val labelPart = CombinedText(arrayOf(ResourceText(2131820874, arrayOf<Any>()), PlainText(" ")))
            // Day differences of 0 and 1 each pick a fixed string resource; any other count, such
            // as 5 or a negative one, falls back to a dd/MM/yyyy date.
            val dayText = when (days) {
                0     -> ResourceText(2131821261, arrayOf<Any>())
                1     -> ResourceText(2131821277, arrayOf<Any>())
                else  -> PlainText(DateUtils.format("dd/MM/yyyy", like))
            }
            val datePart = CombinedText(arrayOf(labelPart, dayText))
            val datePrefix = CombinedText(arrayOf(datePart, PlainText(" ")))

            val is24Hour = format.is24Hour()
            val (hour, minute) = DateUtils.hourAndMinute(like)

            // Hours past noon wrap to the 12-hour clock, so 15:05 shows as "03:05 pm", 12:30
            // stays "12:30 pm" and 00:05 shows as "12:05 am".
            val displayHour = if (is24Hour) hour else if (hour % 12 == 0) 12 else hour % 12

            val sb = StringBuilder()
            sb.append(Formatting.twoDigits(displayHour))
            sb.append(":")
            sb.append(Formatting.twoDigits(minute))

            // Hours 0 to 11 get "am" and 12 to 23 get "pm", so 11:59 shows as "11:59 am" and 12:00
            // as "12:00 pm".
            if (!is24Hour) {
                val suffix = if (hour < 12) "am" else "pm"
                sb.append(" ")
                sb.append(suffix)
            }

            // The result reads as label, space, day text, space, then the clock text.
            return CombinedText(arrayOf(datePrefix, PlainText(sb.toString())))
        }
    }

    init {
        refreshFeatureFlags()
        repository.settings.onEach { loadSettingsSuspend(it) }.launchIn(viewModelScope)
        // The daily reminder is an exact alarm: its rows show while the app may set one.
        Syringe.get<AlarmService>().state.onEach { stateFlow.value = stateFlow.value.copy(isFeatureAvailable = it) }
            .launchIn(viewModelScope)

        // This is read after the coroutines above have been launched, and the immediate dispatcher
        // may already have run some of them.
        val isBookmarkOpen = stateHolder.value.isBookmarkOpen
        navigator.trackEvent(BookmarkScreenEvent(
            showBookmarkScreen = isBookmarkOpen
        ))
    }

    fun refreshFeatureFlags() {
        // A null flag counts as off, so only an explicit true (or premium) enables it.
        val enableIeg = (isPremium || (analytics.flag(RemoteFlag.ENABLE_IMPORT_EXPORT_DATA_GOOGLE_USERS) == true))
        // Main.immediate can start the block at once when already on the main thread, so these
        // launches and updateUploadState may interleave in call order.
        viewModelScope.launch(Dispatchers.Main.immediate, block = ImportExportFlagSuspend(this, enableIeg, null))
        updateUploadState()
        viewModelScope.launch(Dispatchers.Main.immediate, block = LoadDataSuspend(this, null))
    }

    fun showMessage(message: UiText) {
        viewModelScope.launch(Dispatchers.Main.immediate, block = SendMessageSuspend(this, message, null))
    }

    fun setNavigationState(state: NavigationState) {
        navigationState.value = state
    }

    fun updateUploadState() {
        val isVerified = authManager.session.current() is SignedIn
        val firestoreEnabled = (analytics.flag(RemoteFlag.UPLOAD_TO_FIRESTORE) == true)
        // The preference is set synchronously before the launch and is true only for a SignedIn
        // session with the upload flag exactly true.
        preferences.store.uploadToFirestore = (isVerified && firestoreEnabled)
        viewModelScope.launch(Dispatchers.Main.immediate, block = UploadStateSuspend(this, isVerified, null))
    }
}

// Resolves a dependency from the DI container, creating and caching it on first use.
private inline fun <reified T : Any> inject(): T {
    val container = Syringe.container
    // Resolving from a closed container fails at once rather than building a new instance.
    if (container.isClosed) {
        throw IllegalStateException("Syringe is closed, trying to get ${T::class}")
    }
    // Lookup is keyed by the exact class, so an interface resolves only if a factory was
    // registered under that same class.
    val factory = container.factories[T::class]
        ?: throw IllegalStateException("${T::class} could not be found in DiContainer, make sure you injected it")
    val instances = container.instances
    val cached = instances[T::class]
    val instance: Any = if (cached == null) {
        @Suppress("UNCHECKED_CAST")
        val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
            ?: throw IllegalStateException("Error creating ${T::class} dependency")
        // Caching in the container's map makes every later inject of the same type return this
        // instance.
        instances[T::class] = created
        created
    } else {
        cached as T
    }
    return instance as T
}
