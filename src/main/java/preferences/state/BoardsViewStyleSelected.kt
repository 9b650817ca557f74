/*
 * Immutable value carrying the chosen boards view style, typed as a DynamicScheme.
 */
package preferences.state

import app.defaults.BoardsViewStyle

data class BoardsViewStyleSelected(val style: BoardsViewStyle) : DynamicScheme
