package onboarding

import com.evrivia.core.models.HourFormat
import java.time.DayOfWeek

/**
 * What the user does on the onboarding screen.
 */
interface OnboardingEvent

/** The welcome and intro pages are done; the questions start. */
data object GetStartedClicked : OnboardingEvent

data object NextClicked : OnboardingEvent

data object BackClicked : OnboardingEvent

/** The choices on the last page are confirmed: onboarding is done. */
data object FinishClicked : OnboardingEvent

data class FirstDayOfWeekChosen(val day: DayOfWeek) : OnboardingEvent

data class HourFormatChosen(val hourFormat: HourFormat) : OnboardingEvent

/** [color] is ARGB. */
data class ColorChosen(val color: Int) : OnboardingEvent

data class DailyReminderToggled(val enabled: Boolean) : OnboardingEvent

data class DailyReminderTimeChosen(val hour: Int, val minute: Int) : OnboardingEvent
