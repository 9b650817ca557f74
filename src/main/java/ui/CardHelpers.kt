package ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a check-in button. */
fun checkInIcon(): ImageVector = Icons.Default.Check

/** A row that spans its container's width. */
fun Modifier.rowContainer(): Modifier = fillMaxWidth()
