package app.icons.clock

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the hour format setting. */
val HourFormatIcon: ImageVector get() = Icons.Outlined.Schedule
