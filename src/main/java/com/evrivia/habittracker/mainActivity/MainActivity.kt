/*
 * Hosts the app's single Compose screen and connects it to platform events. onCreate builds an
 * activity-scoped container by copying the application container's factories and adding entries
 * that need this activity. It then creates the widget and main view models, picks the start route
 * from the onboarding version, and runs startup work on an IO coroutine before setting showContent
 * to false. A "widgetClickRoute" extra arriving in onNewIntent is decoded into a route and sent to
 * the NavController captured by renderContent, so such routes are dropped until composition has
 * run. NFC intents are dispatched by NfcService.mode, with foreground dispatch enabled in onResume
 * and disabled in onPause; UI navigation events go through handleNavigationEvent.
 */
package com.evrivia.habittracker.mainActivity

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.WorkManager
import app.auth2.AuthRepository
import app.sync.WidgetViewModel
import app.sync.BoardWidgetUpdater
import utils.DebugUtils
import services.AlarmService as AlarmScheduler
import analytics.AnalyticsTracker
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.splash.SplashHandler
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import activityresult.ActivityResultHandler
import billing.BillingManager
import com.evrivia.core.models.SystemTheme
import com.evrivia.habittracker.HabitTrackerApplication
import com.evrivia.habittracker.R
import config.FeatureFlagProvider
import designsystem.HabitTrackerTheme
import app.config3.RemoteConfigProvider
import app.destinations.FeatureRequestsDestination
import app.di.DiContainer
import di.inject
import errors.ErrorReporter
import feedback.FeedbackService
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.AppLogger
import models.AnalyticsEvent
import models.FeatureFlag
import navigation.HabitTrackerNavigation
import navigation.HomeRoute
import navigation.NavigationEvent
import navigation.OnboardingRoute
import navigation.Route
import nfc.NfcMode
import nfc.NfcResult
import nfc.NfcService
import remoteconfig.ConfigParam
import settings.SettingsRepository
import startup.StartupInitializer
import theme.isDarkTheme
import ui.UiEventsEffect
import viewmodel.createViewModelFactory

class MainActivity : ComponentActivity() {

    // region properties
    private var showContent by mutableStateOf(true)
    /**
     * Application-wide container; anything resolved through it is cached in its own instances map,
     * separate from the activity container's.
     */
    private lateinit var diContainer: DiContainer
    /**
     * Built in onCreate from the app factories plus activity-bound ones; after onDestroy it is
     * closed, and every resolve through it throws.
     */
    private lateinit var activityDiContainer: DiContainer
    /**
     * Set in onCreate before the WidgetViewModel factory runs, because that factory reads it.
     */
    private lateinit var activityHelper: GlanceAppWidgetManager
    private lateinit var windowHelper: WorkManager
    private lateinit var viewModel: MainViewModel
    /**
     * Stays null until renderContent first composes; handleWidgetRoute drops routes while it is
     * null.
     */
    private var navController: NavController? = null

    private val settingsState: SettingsRepository by inject()
    private val deferredState: StartupInitializer by inject()

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; the empty callback ignores every result.
     */
    private val activityResultLauncher = registerForActivityResult(StartActivityForResult()) { }
    // endregion

    // region Activity life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep the splash screen on screen until the content is ready
        SplashHandler(this).run { k(); F { showContent } }

        enableEdgeToEdge()

        // The cast assumes the manifest's application class is HabitTrackerApplication; any other
        // class throws ClassCastException here.
        diContainer = (application as HabitTrackerApplication).appDiContainer

        // activity scoped container: everything from the app container plus activity bound dependencies
        val factories = LinkedHashMap<KClass<*>, (DiContainer) -> Any>()
        // The copy keeps the app factories in insertion order; the assignments below replace any
        // entry with the same key.
        factories.putAll(diContainer.factories)
        // Every activity-bound factory below reaches this instance through the ComponentActivity
        // key, so they all share the same activity object.
        factories[ComponentActivity::class] = { this@MainActivity }
        // Resolving Activity returns the cached ComponentActivity instance, which is then cached a
        // second time under the Activity key.
        factories[Activity::class] = { container -> container.resolve<ComponentActivity>() }
        factories[ActivityResultHandler::class] = { container ->
            ActivityResultHandler(container.resolve<ComponentActivity>())
        }
        // FeedbackService, BillingManager and NfcService are each built lazily on first resolve
        // and live in this container only.
        factories[FeedbackService::class] = { container -> FeedbackService(container.resolve<Activity>()) }
        factories[BillingManager::class] = { container -> BillingManager(container.resolve<Activity>()) }
        factories[NfcService::class] = { container -> NfcService(container.resolve<ComponentActivity>()) }
        activityDiContainer = DiContainer(factories)

        // resolved eagerly so it is created together with the activity
        activityDiContainer.resolve<ActivityResultHandler>()

        activityHelper = GlanceAppWidgetManager(this)
        windowHelper = WorkManager.getInstance(this)
        // ViewModelProvider calls the factory only when the store holds no WidgetViewModel yet, so
        // after a configuration change the existing instance is returned and the lambda is
        // skipped.
        val widgetViewModel = ViewModelProvider(
            viewModelStore,
            createViewModelFactory {
                // The last argument is true only for non-debuggable builds.
                WidgetViewModel(
                    diContainer.resolve(), AuthRepository(this, diContainer.resolve()), activityHelper, windowHelper,
                    !DebugUtils.isDebuggable(application),
                )
            },
            defaultViewModelCreationExtras,
        )[WidgetViewModel::class]

        viewModel = ViewModelProvider(
            viewModelStore,
            createViewModelFactory { MainViewModel(settingsState) },
            defaultViewModelCreationExtras,
        )[MainViewModel::class]

        // An onboardingVersion below 1 (for example 0) starts at onboarding; 1 or more starts at
        // HomeRoute(false). The chosen route is fixed when setContent runs.
        val startDestination: Route = if (viewModel.settings.onboardingVersion < 1) {
            OnboardingRoute
        } else {
            HomeRoute(false)
        }

        setContent {
            renderContent(startDestination)
        }

        // This resolves and caches FeedbackService; the provider lambda reads window.decorView
        // each time it is called, not once here.
        feedbackService().viewProvider = { window.decorView }

        // The steps run one after another on an IO thread; showContent changes only after all
        // three have returned, and lifecycleScope cancels the job if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs first, because the widget steps below come after it in the same coroutine.
            deferredState.initialize()
            // Then the widget refresh is scheduled, reminders re-armed and the cloud sync started.
            widgetViewModel.initializeWidgets()
            // Then the placed board widgets are counted: their data is refreshed, or the daily refresh cancelled when there are none.
            BoardWidgetUpdater(widgetViewModel).update()
            // showContent is Compose snapshot state, so this write from the IO thread is seen by
            // any reader of it.
            showContent = false
        }
    }

    override fun onStart() {
        super.onStart()

        feedbackService().onActivityStarted("1")

        val alarmScheduler = diContainer.resolve<AlarmScheduler>()
        // Only API 31 and 32 query AlarmManager, where canScheduleExactAlarms exists; every other
        // level records true. SDK 30 gives true, SDK 31 gives the live answer, and SDK 34 gives
        // true.
        val sdkInt = Build.VERSION.SDK_INT
        val exactAlarmPermission = alarmScheduler.exactAlarmPermission
        val canScheduleExactAlarms = exactAlarmPermission.canScheduleExactAlarms
        if (sdkInt >= 31 && sdkInt < 33) {
            canScheduleExactAlarms.value = exactAlarmPermission.alarmManager.canScheduleExactAlarms()
        } else {
            canScheduleExactAlarms.value = true
        }
    }

    override fun onDestroy() {
        // Closing first makes any later resolve through this container throw; clearing the cache
        // drops references to the activity-bound instances before the base teardown runs.
        activityDiContainer.isClosed = true
        activityDiContainer.instances.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The widget route is handled before the NFC check, so one intent could trigger both.
        val widgetClickRoute = intent.getStringExtra("widgetClickRoute")
        if (widgetClickRoute != null) {
            handleWidgetRoute(
                routeString = widgetClickRoute,
                from = "onNewIntent()",
            )
        }

        // Any of the three NFC discovery actions takes this path; other actions skip it.
        if (intent.action in listOf(
                NfcAdapter.ACTION_NDEF_DISCOVERED,
                NfcAdapter.ACTION_TECH_DISCOVERED,
                NfcAdapter.ACTION_TAG_DISCOVERED,
            )
        ) {
            val nfcService = nfcService()
            // The typed getParcelableExtra overload exists only from API 33, so older levels use
            // the deprecated untyped form.
            val tag = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            }

            // Returning here leaves nfcService.mode unchanged, so the next tag tap retries the
            // same pending operation.
            if (tag == null) {
                AppLogger.warn("NFC: tag is null")
                return
            }

            // The mode is one-shot: each non-null branch emits a result and then clears it, either
            // at the end of this block or by its own early return.
            when (val mode = nfcService.mode) {
                NfcMode.Read -> {
                    // A read failure is logged and emitted as TagError, not rethrown.
                    nfcService.readTag(tag).fold(
                        onSuccess = { content -> nfcService.emit(NfcResult.TagRead(content)) },
                        onFailure = { error ->
                            AppLogger.error("NFC, failed to read tag: msg=${error.message}")
                            nfcService.emit(NfcResult.TagError("Failed to read tag, msg=${error.message}"))
                        },
                    )
                }

                is NfcMode.Write -> {
                    // The route id is written as given; success or failure is reported only
                    // through nfcService.emit.
                    nfcService.writeTag(mode.routeId, tag).fold(
                        onSuccess = { nfcService.emit(NfcResult.TagWritten) },
                        onFailure = { error ->
                            AppLogger.error("NFC, failed to write: msg=${error.message}")
                            nfcService.emit(NfcResult.TagError("Failed to write, msg=${error.message}"))
                        },
                    )
                }

                is NfcMode.Clear -> {
                    // overwrite the tag with a single empty record
                    val clearResult = runCatching {
                        // A TNF_EMPTY record with null type, id and payload is an empty record; a
                        // message holding only it wipes the tag's previous content.
                        val record = NdefRecord(NdefRecord.TNF_EMPTY, null, null, null)
                        val message = NdefMessage(arrayOf(record))
                        // Ndef.get returns null for tags without NDEF support; the throw is caught
                        // by runCatching and reported as ClearFailed.
                        val ndef = Ndef.get(tag) ?: throw Exception("Tag is not NDEF formatted")
                        // The tag must be connected before writing; use closes the connection even
                        // when the write throws.
                        ndef.connect()
                        ndef.use {
                            // Read-only tags are rejected before writing, so the failure reaches
                            // ClearFailed with a clear message.
                            if (!it.isWritable) {
                                throw Exception("Tag is read-only")
                            }
                            it.writeNdefMessage(message)
                        }
                    }
                    // Clear uses ClearFailed, not TagError, so listeners can tell a failed clear
                    // from a failed read or write.
                    clearResult.fold(
                        onSuccess = { nfcService.emit(NfcResult.TagCleared) },
                        onFailure = { error ->
                            AppLogger.error("NFC, failed to clear: msg=${error.message}")
                            nfcService.emit(NfcResult.ClearFailed("Failed to clear, msg=${error.message}"))
                        },
                    )
                }

                is NfcMode.ReadAndWrite -> {
                    // [1] read tag to get routes
                    val logRecord = nfcService.readTag(tag).getOrNull()
                        ?.ndefRecords
                        ?.firstOrNull {
                            // The payload must match in full: a log URI whose card value has the
                            // 8-4-4-4-12 hexadecimal form. A failed read yields null here, so the
                            // code goes on to write the route instead.
                            Regex("^habitsss://log\\?card=([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})$")
                                .matches(it.payload.orEmpty())
                        }

                    // Whole payloads are compared, so routeId must hold the full URI string; a
                    // payload differing only in letter case counts as a conflict.
                    if (logRecord != null) {
                        // [2a] found log route on tag

                        if (logRecord.payload == mode.routeId) {
                            // [2a 1] Route on tag is ths same as the one we want to add
                            nfcService.emit(NfcResult.TagLinked(logRecord.payload.orEmpty()))
                        } else {
                            // [2a 2] this nfc tag has a conflict with another route
                            nfcService.emit(NfcResult.TagConflict(logRecord.payload.orEmpty()))
                        }
                        // Reset here because this return skips the reset at the end of the NFC
                        // block.
                        nfcService.mode = null
                        return
                    }

                    // [2b] This tag does not contain a log route

                    // [3b] write route to the tag
                    nfcService.writeTag(mode.routeId, tag).fold(
                        onSuccess = { nfcService.emit(NfcResult.TagLinked(mode.routeId)) },
                        onFailure = { error ->
                            AppLogger.error("NFC, failed to readAndWrite tag: msg=${error.message}")
                            nfcService.emit(
                                NfcResult.LinkFailed("Failed to readAndWrite tag, msg=${error.message}"),
                            )
                        },
                    )
                }

                // No operation is pending, so the tag intent goes to the view model, and mode is
                // left null.
                null -> {
                    lifecycleScope.launch {
                        // lifecycleScope runs this on the main dispatcher and cancels it when the
                        // activity is destroyed.
                        viewModel.handleNfcIntent(intent)
                    }
                    return
                }
            }
            nfcService.mode = null
        }
    }

    /**
     * Foreground dispatch is only allowed while the activity is resumed, so it is turned on here
     * and off in onPause.
     */
    override fun onResume() {
        super.onResume()
        val nfcService = nfcService()
        val nfcAdapter = nfcService.nfcAdapter
        // Devices without NFC hardware have no adapter; onPause copes with this through a safe
        // call.
        if (nfcAdapter == null) {
            AppLogger.debug("NfcService:enableForegroundDispatch, nfcAdapter is null")
            return
        }
        val activity = nfcService.activity
        // SINGLE_TOP delivers tag intents to this instance's onNewIntent instead of starting a new
        // activity.
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // FLAG_MUTABLE lets the system add the tag extras to the PendingIntent; null filters and
        // tech lists send every discovered tag here.
        nfcAdapter.enableForegroundDispatch(
            activity,
            PendingIntent.getActivity(
                activity,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            ),
            null,
            null,
        )
        AppLogger.debug("NfcService:enableForegroundDispatch, enabled")
    }

    override fun onPause() {
        super.onPause()
        val nfcService = nfcService()
        // The safe call makes this a no-op on devices without NFC, but the log line is written
        // either way.
        nfcService.nfcAdapter?.disableForegroundDispatch(nfcService.activity)
        AppLogger.debug("NfcService:disableForegroundDispatch, disabled")
    }
    // endregion

    @Composable
    fun renderContent(startDestination: Route) {
        // collectAsState recomposes this content whenever the repository emits a new theme or
        // color.
        val systemTheme by settingsState.systemTheme.collectAsState()
        val themeColor by settingsState.themeColor.collectAsState()

        UiEventsEffect(viewModel.uiEvents)

        // themeColor is passed straight to Color, so it must already be an ARGB value.
        HabitTrackerTheme(systemTheme, Color(themeColor)) {
            applySystemBarTheme(systemTheme)

            // rememberNavController returns the same controller on every recomposition;
            // reassigning the field keeps it pointed at that controller.
            val navController = rememberNavController()
            this.navController = navController

            HabitTrackerNavigation(
                navController = navController,
                startDestination = startDestination,
                onNavigationEvent = { event -> handleNavigationEvent(navController, event) },
            )
        }
    }

    @Composable
    fun applySystemBarTheme(systemTheme: SystemTheme) {
        // Runs on every recomposition of the theme content, so the bar colors follow theme
        // changes. Status bar icons are dark only on a light theme.
        val isDarkTheme = isDarkTheme(systemTheme)
        window.statusBarColor = MaterialTheme.colorScheme.background.toArgb()
        window.navigationBarColor = MaterialTheme.colorScheme.background.toArgb()
        val view = LocalView.current
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !isDarkTheme
    }

    // region functions
    fun nfcService(): NfcService = activityDiContainer.resolve()

    /** The activity's container: the app's services and those bound to this activity (NFC). */
    fun activityServices(): DiContainer = activityDiContainer

    /**
     * These accessors resolve through the activity container, so they return one cached instance
     * each and throw once onDestroy has run.
     */
    fun feedbackService(): FeedbackService = activityDiContainer.resolve()

    fun billingManager(): BillingManager = activityDiContainer.resolve()

    fun activityResultHandler(): ActivityResultHandler = activityDiContainer.resolve()

    /**
     * A route is dropped with a log entry when the user has not finished onboarding, when
     * composition has not yet set navController, or when the string is not valid Route JSON.
     */
    fun handleWidgetRoute(routeString: String, from: String) {
        if (viewModel.settings.onboardingVersion < 1) {
            AppLogger.warn("error handling widget from=$from, message=user is not onboarded")
            return
        }
        val navController = this.navController
        if (navController == null) {
            AppLogger.warn("error handling widget from=$from, message=nav controller is null")
            return
        }
        runCatching {
            // Decoding uses Route's serializer, so the JSON must name a concrete route subtype
            // known to that serializer.
            Json.decodeFromString(Route.serializer(), routeString)
        }.onSuccess { route ->
            navController.navigate(route) { launchSingleTop = true }
        }.onFailure {
            AppLogger.error("error handling widget from $from, message=failed to parse route:$it")
        }
    }

    fun handleNavigationEvent(
        navController: NavController,
        event: NavigationEvent,
    ) {
        when (event) {
            // None is accepted and ignored so callers can emit a neutral event.
            NavigationEvent.None -> Unit

            NavigationEvent.NavigateBack -> {
                // popBackStack returns false at the root; the result is ignored, so back at the
                // start destination does nothing.
                navController.popBackStack()
            }

            is NavigationEvent.Navigate -> {
                // Non-sub-screen routes are pushed, with launchSingleTop preventing a duplicate of
                // the top destination. Sub-screen routes replace the current destination.
                if (!event.isSubScreen) {
                    navController.navigate(event.route) { launchSingleTop = true }
                } else {
                    // replace the current destination with the new route
                    val currentDestination = navController.currentDestination
                    // With no current destination the event is silently ignored.
                    if (currentDestination != null) {
                        val destinationId = currentDestination.id
                        navController.navigate(event.route) {
                            // Popping inclusively removes the current destination before the push.
                            // For a stack A, B, a sub-screen event at B leaves A followed by the
                            // new route.
                            popUpTo(destinationId) {
                                inclusive = true
                            }
                        }
                    }
                }
            }

            is NavigationEvent.ContactSupport -> {
                // billingManager is resolved from the activity container; the user id is appended
                // only when a current user exists.
                val userId = billingManager().userRepository.getCurrentUser()?.id
                val analyticsTracker = diContainer.resolve<AnalyticsTracker>()
                val errorReporter = diContainer.resolve<ErrorReporter>()

                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(getString(R.string.support_email)),
                )
                // The leading blank lines and separator leave room for the user's message above
                // the device details.
                emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    StringBuilder().apply {
                        append("\n\n---------------------------------")
                        append("\nAndroid: ${Build.VERSION.RELEASE}")
                        append("\nSDK Version: ${Build.VERSION.SDK_INT}")
                        append("\nManufacturer: ${Build.MANUFACTURER}")
                        append("\nModel: ${Build.MODEL}")
                        if (userId != null) {
                            append("\nUserID: $userId")
                        }
                    }.toString(),
                )
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.support_email_subject),
                )
                // The analytics event is logged only after startActivity succeeds; when no email
                // app exists, the error is reported instead.
                try {
                    startActivity(emailIntent)
                    analyticsTracker.logEvent(AnalyticsEvent.CONTACT_SUPPORT)
                } catch (e: ActivityNotFoundException) {
                    errorReporter.report("Error.EmailProviderNotFound", e.message ?: "Unknown error")
                }
            }

            // getBoolean may return null, and == true treats null as false, which opens the web
            // page. That startActivity call has no ActivityNotFoundException handling.
            NavigationEvent.RequestFeature -> {
                // The board is shown in the app when the remote flag says so, else on the web.
                if (diContainer.resolve<RemoteConfigProvider>().getBoolean(ConfigParam.SHOW_IN_APP_CANNY) == true) {
                    navController.navigate(FeatureRequestsDestination) { launchSingleTop = true }
                    return
                }
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://tracker.example/feature-requests"),
                    ),
                )
            }

            NavigationEvent.OpenStore -> {
                // isEnabled may return null, and != true treats null as disabled, which opens the
                // release page in a browser.
                val subscriptionEnabled = diContainer.resolve<FeatureFlagProvider>().isEnabled(
                    FeatureFlag.SUBSCRIPTION_ENABLED,
                )
                if (subscriptionEnabled != true) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://github.com/example-dev/example-app/releases/latest"),
                        ),
                    )
                    return
                }
                // subscriptions are enabled: open the store listing
                val safePackageName = this.packageName
                    .split(".")
                    .take(3)
                    .joinToString(".")
                // Only the first three dot segments are kept: "com.evrivia.habittracker.debug"
                // becomes "com.evrivia.habittracker", and a name with three or fewer segments is
                // unchanged.
                AppLogger.debug("safe package name=$safePackageName")

                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=$safePackageName".toUri(),
                    )
                    // Pinning the intent to the Play Store app makes startActivity throw when that
                    // app is missing, which leads to the web fallback below.
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // The fallback opens the same listing over HTTPS in any browser; its own
                    // startActivity is not guarded.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$safePackageName".toUri(),
                    )
                    startActivity(intent)
                }
            }
        }
    }

    // Looks up T in the container, creating and caching it on first use.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> DiContainer.resolve(): T {
        // The exact class is the key: a type is found only under the class it was registered with,
        // never through a supertype.
        val type = T::class
        // A closed container throws even for instances already cached.
        if (isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get $type")
        }
        // A missing factory throws at once rather than returning null.
        val factory = factories[type]
            ?: throw IllegalStateException("$type could not be found in DiContainer, make sure you injected it")
        val instance = instances[type] ?: run {
            // The unchecked cast assumes every factory has the (DiContainer) -> Any shape; a null
            // result throws instead of being cached.
            val created = (factory as? (DiContainer) -> Any?)?.invoke(this)
                ?: throw IllegalStateException("Error creating $type dependency")
            // Cached per container, so later resolves of the same type return this same object
            // until instances is cleared.
            instances[type] = created
            created
        }
        // The cast is unchecked; a factory that returns the wrong type fails where the caller uses
        // the value, not here.
        return instance as T
    }
    // endregion
}
