package app.habit.editor

import com.evrivia.domain.models.BoardReminder

/** A day of the week, as java.time counts them. */
typealias DayOfWeek = java.time.DayOfWeek

/** A category of the icons a habit can show. */
typealias HabitIconCategory = icons.IconCategory

/** One step of a habit's heat map: the share of the day's goal it starts at. */
data class HeatMapValue(val fraction: Float)

/** A figure of a habit's statistics. */
enum class HabitStat { STREAK, TOTAL }

/** The bottom sheet the editor shows over its form. */
sealed interface BottomSheetType

/** The reminder editor, on [reminder] or on a new one when it is null. */
data class ReminderSheet(val reminder: BoardReminder?) : BottomSheetType
