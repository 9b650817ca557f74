package app.habit.repo

import app.domain.repository.BoardLogSource
import app.domain.repository.BoardSource

/** Reads the boards: the stored boards, served by [HabitRepository]. */
typealias BoardLogReader = BoardSource

/** Reads and writes the logs of the boards, served by [HabitRepository]. */
typealias BoardLogStore = BoardLogSource
