package data

/** The signed-in user's stored data. */
typealias UserStore = board.widget.BoardRepository
