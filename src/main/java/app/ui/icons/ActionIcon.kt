package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon beside the "Add" action label (`app/board/actions2/BoardUiLambda.kt`). */
fun actionIcon(): ImageVector = Icons.Filled.Add
