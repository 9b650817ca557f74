/*
 * Pairs an onItemPlaced callback with mutable item and day coordinates, both null until assigned.
 */
package app.ui.itemlayout

import androidx.compose.ui.layout.LayoutCoordinates

class ItemPlacementHolder(
    val onItemPlaced: (ItemCoordinates) -> Unit
) {
    var itemCoordinates: LayoutCoordinates? = null
    var dayCoordinates: LayoutCoordinates? = null
}
