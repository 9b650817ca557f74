/*
 * Drives MainActivity's first-run onboarding under Robolectric from the welcome page to Home, then
 * checks what was stored and scheduled. StartupProviders is the outer rule, so the start-up
 * providers exist before the Compose rule and the activity. The first launch clicks through each
 * page, turns the daily reminder on and checks the permission request. Afterwards the test reads
 * the preferences, the local database and the alarm manager directly. A second launch then shows
 * that onboarding does not come back.
 */
package com.evrivia.habittracker

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.Manifest
import android.app.AlarmManager
import androidx.test.core.app.ApplicationProvider
import reminders.DailyReminderBroadcastReceiver
import java.util.Calendar
import androidx.test.core.app.ActivityScenario
import app.di.Syringe
import app.preferences.AppPreferences
import app.storage.LocalDataRepository
import com.evrivia.core.models.HourFormat
import com.evrivia.habittracker.mainActivity.MainActivity
import java.time.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class OnboardingTest {
    /**
     * The empty rule starts no activity itself. Each launch therefore goes through
     * ActivityScenario, which lets the test launch MainActivity twice.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    @Test
    fun onboardingStoresTheChoicesAndLandsOnHome() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("Welcome").assertExists()
            // Welcome, then intro: each page has one enabled button.
            compose.onAllNodes(hasClickAction() and isEnabled()).onFirst().performClick()
            // waitForIdle lets the page change settle before the next page's text is checked.
            compose.waitForIdle()
            compose.onNodeWithText("Let's get started").assertExists()
            compose.onAllNodes(hasClickAction() and isEnabled()).onFirst().performClick()
            compose.waitForIdle()

            compose.onNodeWithText("What brings you here?").assertExists()
            compose.onNodeWithText("Build a new habit").performClick()
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Health and fitness").performClick()
            compose.onNodeWithText("Next").performClick()

            // performScrollTo is needed because these options can sit below the visible part of
            // the phone-sized screen.
            compose.onNodeWithText("Sunday").performScrollTo().performClick()
            compose.onNodeWithText("12-hour").performScrollTo().performClick()
            // Turning the daily reminder on asks for the notification permission.
            compose.onNode(isToggleable()).performScrollTo().performClick()
            scenario.onActivity {
                // The shadow records the activity's last permission request, so the check needs no
                // answer to a permission dialog.
                val request = shadowOf(it).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            }
            compose.onNodeWithText("Done").performScrollTo().performClick()
            // The choices are stored off the main thread before Home opens.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("No habits yet")).fetchSemanticsNodes().isNotEmpty() }
        }

        val settings = Syringe.get<AppPreferences>()
        assertEquals(DayOfWeek.SUNDAY, settings.selectedFirstDayOfWeek)
        assertEquals(HourFormat.HOUR_12, settings.hourFormat)
        // onboardingVersion 1 marks onboarding as done. The feature tests set this same value to
        // skip onboarding.
        assertEquals(1, settings.onboardingVersion)
        // The reminder toggled above is stored as sleepReminder.enabled in the local database.
        assertTrue(Syringe.get<LocalDataRepository>().localDb.reminders.sleepReminder.enabled)
        // The daily reminder (22:00 by default) is an exact alarm at its next occurrence.
        val alarm = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(AlarmManager::class.java))
            .scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == DailyReminderBroadcastReceiver::class.java.name }
        // The expected trigger time is today at 22:00:00.000 in the default time zone.
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 22); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // The comparison is with now truncated to the minute. At 23:10 the expected trigger is
        // tomorrow's 22:00. Anywhere within the minute 22:00:00 to 22:00:59 it is still today's
        // 22:00.
        if (at.before(Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) })) at.add(Calendar.DAY_OF_YEAR, 1)
        assertEquals(at.timeInMillis, alarm.triggerAtMs)
        // The alarm must be allowed while idle and must use the exact window, not a batched one.
        assertTrue(alarm.isAllowWhileIdle && alarm.windowLengthMs == AlarmManager.WINDOW_EXACT)

        // This second launch in the same test sees the onboarding state stored by the first.
        ActivityScenario.launch(MainActivity::class.java).use { _ ->
            // Home's boards load off the main thread.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("No habits yet")).fetchSemanticsNodes().isNotEmpty() }
            // No Welcome text means onboarding is skipped once its version is stored.
            compose.onAllNodes(hasText("Welcome")).assertCountEquals(0)
        }
    }
}
