package display

import app.preferences.AppPreferences
import com.evrivia.core.models.HourFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The display choices that screens follow, read from the stored preferences.
 */
class DisplaySettings(private val preferences: AppPreferences) {
    /** The stored hour format at the time of collection. */
    val hourFormat: Flow<HourFormat> = flow { emit(preferences.hourFormat) }
}
