/*
 * Supplies the application object to a dependency container as a factory function, returning that
 * same object whatever the kind value is.
 */
package app.peldelix

import app.di.DiContainer
import com.evrivia.habittracker.HabitTrackerApplication

class ApplicationProvider(
    val application: HabitTrackerApplication,
    val kind: Int,
) : (DiContainer) -> Any {

    override fun invoke(container: DiContainer): Any {
        return when (kind) {
            0 -> {
                application
            }

            else -> {
                application
            }
        }
    }
}
