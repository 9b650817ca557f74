package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.theme.CurrentButtonSize

/** Button heights (written from their callers): `medium` is the theme's button height. */
class ButtonSizes(val medium: Dp)

@Composable
fun buttonSizes(): ButtonSizes = ButtonSizes(CurrentButtonSize.height)
