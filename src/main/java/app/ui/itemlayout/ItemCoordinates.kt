/*
 * Bundles the item root's LayoutCoordinates with those of the first day.
 */
package app.ui.itemlayout

import androidx.compose.ui.layout.LayoutCoordinates

data class ItemCoordinates(
    val itemRootCoordinates: LayoutCoordinates,
    val firstDayCoordinates: LayoutCoordinates,
)
