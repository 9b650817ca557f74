package home

/** The event a board list sends once it shows the boards of a loaded Home state. */
object BoardsLoaded
