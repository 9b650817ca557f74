/*
 * Checks that the app's preference wrapper keeps its values in Android shared preferences, so a
 * second instance built over the same context reads back what the first one wrote, and that values
 * with no stored entry fall back to defaults or to a constructor argument.
 */
package app.preferences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.context.AppContext
import app.defaults.Defaults
import com.evrivia.core.models.HourFormat
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import syrodor.HabitPrefs
import java.time.DayOfWeek

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Each call builds a fresh wrapper over the same shared preferences; the 7L argument is what
     * lastAppUpdateVersionDialogShowed reads before anything is stored.
     */
    private fun newPreferences() = AppPreferences(AppContext(Dispatchers.Unconfined), HabitPrefs(context), 7L)

    @Test
    fun valuesSurviveANewInstance() {
        val first = newPreferences()
        assertEquals(Defaults.hourFormat, first.hourFormat)
        assertEquals(7L, first.lastAppUpdateVersionDialogShowed)
        first.hourFormat = HourFormat.HOUR_12
        first.selectedFirstDayOfWeek = DayOfWeek.SUNDAY
        first.lastSyncTime = 42L
        first.didIntroduceAmoledTheme = true

        val second = newPreferences()
        assertEquals(HourFormat.HOUR_12, second.hourFormat)
        assertEquals(DayOfWeek.SUNDAY, second.selectedFirstDayOfWeek)
        assertEquals(42L, second.lastSyncTime)
        assertEquals(true, second.didIntroduceAmoledTheme)
        // kept in the app's own shared preferences: enums by name, days by number
        val stored = context.getSharedPreferences("habitTrackerPrefs", Context.MODE_PRIVATE)
        assertEquals("HOUR_12", stored.getString("hourFormat", null))
        // SUNDAY is stored as 7, its ISO number in java.time, where Monday is 1.
        assertEquals(7, stored.getInt("selectedFirstDayOfWeekNumber", 0))
    }
}
