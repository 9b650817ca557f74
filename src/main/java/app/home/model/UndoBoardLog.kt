package app.home.model

import com.evrivia.domain.models.BoardLog

/**
 * Undo of a quick log: removes [log], the log that the tap on the board stored.
 */
data class UndoBoardLog(val log: BoardLog) : HomeAction
