package boardedit

import app.destinations.HabitEditorRoute

/**
 * The board editor screen.
 */
object DefaultBoardEditScreenComponent {
    /**
     * What the editor opens with: the board to edit ([boardId], null for a new board) and the values
     * a new board starts from. A preview shows the form without letting it be edited.
     */
    data class Config(
        val boardId: String? = null,
        val name: String? = null,
        val description: String? = null,
        val unit: String? = null,
        val minLogQuantity: Float? = null,
        val color: Int? = null,
        val isPreview: Boolean = false,
        val openHomeOnSave: Boolean = false,
    ) {
        constructor(route: HabitEditorRoute) : this(
            route.id, route.name, route.description, route.unit, route.defaultLogAmount, route.colorValue,
            openHomeOnSave = route.openHomeOnSave,
        )
    }
}
