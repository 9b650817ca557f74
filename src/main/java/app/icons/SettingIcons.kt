package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarViewWeek
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.Numbers
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the first-day-of-week setting. */
val DayOfWeekIcon: ImageVector get() = Icons.Outlined.CalendarViewWeek

/** Icon of the count setting. */
val NumberIcon: ImageVector get() = Icons.Outlined.Numbers

/** Icon of the theme setting. */
val SystemThemeIcon: ImageVector get() = Icons.Outlined.DarkMode
