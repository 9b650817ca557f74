package board

/** The board helpers, as the editor's pickers name them. */
typealias BoardHelpers = util.BoardHelpers
