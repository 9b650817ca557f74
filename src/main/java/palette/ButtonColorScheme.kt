package palette

import androidx.compose.ui.graphics.Color

/** The colours of an icon button (written from its callers, which name only the type). */
class ButtonColorScheme(val container: Color, val content: Color)
