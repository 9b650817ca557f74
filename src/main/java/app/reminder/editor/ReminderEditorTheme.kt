package app.reminder.editor

import androidx.compose.ui.unit.dp

/** Gaps of the reminder editor. */
internal object Spacing {
    val default = 16.dp
    val large = 24.dp
}

/** Fixed sizes of the reminder editor. */
internal object Sizes {
    val buttonHeight = 48.dp
}

/** Texts of the reminder editor. */
internal object Labels {
    const val TITLE = "Title"
    const val DESCRIPTION = "Description"
    const val SAVE = "Save"
    const val DELETE = "Delete"
}
