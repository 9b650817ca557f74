package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed sizes of the app's components. */
class Dimens(
    /** How far a menu is lifted above its anchor. */
    val menuOffset: Dp,
)

private val defaultDimens = Dimens(menuOffset = 8.dp)

@Composable
fun dimens(): Dimens = defaultDimens
