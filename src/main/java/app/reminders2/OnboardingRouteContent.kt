package app.reminders2

import androidx.compose.runtime.Composable
import app.sync.MainNavigationHandler

@Composable
fun OnboardingRouteContent(navigationHandler: MainNavigationHandler) {
}
