package app.defaults

/**
 * How the home screen lays out the boards. Stored by name.
 */
enum class BoardsViewStyle {
    LIST,
    GRID;

    companion object {
        val DEFAULT = LIST
    }
}
