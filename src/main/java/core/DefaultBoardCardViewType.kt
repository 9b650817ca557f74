package core

import com.evrivia.core.models.BoardCardViewType

/** The card style of the home screen's boards until the user picks another. */
val DefaultBoardCardViewType: BoardCardViewType = BoardCardViewType.Compact
