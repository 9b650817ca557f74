/*
 * Builds the onboarding destination. It creates a ReminderViewModel whose notification permission
 * helper asks for POST_NOTIFICATIONS through MainActivity's result handler, counts each refusal in
 * AppPreferences and then has the helper check the reminder channel again. The onboarding screen
 * gets that view model's state, events and navigation.
 */
package app.reminders2

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import activityresult.ActivityResultHandler
import app.calendar.ReminderService
import app.config2.ConfigValueSupplier
import app.di.Syringe
import app.preferences.AppPreferences
import app.sync.MainNavigationHandler
import com.evrivia.habittracker.mainActivity.MainActivity
import notifications.NotificationPermissionHelper
import viewmodel.createViewModelFactory

/**
 * The onboarding destination: its view model, with the notification permission asked through the
 * activity, and the onboarding screen.
 */
@Composable
fun OnboardingRouteContent(navigationHandler: MainNavigationHandler) {
    // The cast throws unless the composition is hosted by a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // The factory block runs only when the view-model store holds no ReminderViewModel yet, so the
    // helper and its launcher are built once per store.
    val viewModel: ReminderViewModel = viewModel(
        factory = createViewModelFactory {
            val askCount = ConfigValueSupplier(Syringe.get<ReminderService>(), 1)
            val helper = NotificationPermissionHelper(askCount, activity)
            // Outside MainActivity this is null, and the launcher below asks for nothing.
            val resultHandler = (activity as? MainActivity)?.activityResultHandler()
            helper.requestLauncher = {
                resultHandler?.requestPermission(Manifest.permission.POST_NOTIFICATIONS) { granted ->
                    if (!granted) {
                        val settings = Syringe.get<AppPreferences>()
                        settings.disallowNotificationPermissionCount = settings.disallowNotificationPermissionCount + 1
                    }
                    // Runs after a grant as well as after a refusal, and only once the refusal
                    // count has been raised.
                    helper.determine(ReminderViewModel.NOTIFICATION_CHANNEL_ID)
                }
            }
            ReminderViewModel(helper)
        },
    )
    OnboardingScreen(
        Modifier,
        viewModel.uiState.value,
        viewModel.navigationState.value,
        viewModel.eventFlow,
        viewModel::onEvent,
        navigationHandler,
        currentComposer,
        0,
    )
}
