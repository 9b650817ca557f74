package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii of a list item: while pressed, at the rounded ends of a group, and between items. */
class ItemCorners(val pressed: Dp, val rounded: Dp, val flat: Dp)

class ItemDimensions(val itemCorners: ItemCorners)

private val itemDimensions = ItemDimensions(ItemCorners(pressed = 12.dp, rounded = 16.dp, flat = 4.dp))

@Composable
fun appDimensions(): ItemDimensions = itemDimensions
