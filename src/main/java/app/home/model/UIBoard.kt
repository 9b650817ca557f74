package app.home.model

/** The board shown on the home screen. */
typealias UIBoard = board.UiBoard
