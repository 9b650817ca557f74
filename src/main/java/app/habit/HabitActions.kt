package app.habit

import habit.HabitAction

/** Back from the habit view, or closing its open sheet. */
data object BackSignal : HabitAction

/** The sheet was dismissed. */
data object ClearLoading : HabitAction

/** The archive dialog was dismissed. */
data object CloseDeleteDialog : HabitAction

/** The archive dialog was confirmed. */
data object DeleteHabit : HabitAction

/** Open the board's editor. */
data object EditHabit : HabitAction

data object NoOpEvent : HabitAction

data object NoOpEventA : HabitAction

data object NoOpEventB : HabitAction

/** Open the board's analytics. */
data object OpenBoardAnalytics : HabitAction

/** Open the precise-log sheet for a new log. */
data object OpenPreciseLog : HabitAction

/** Ask before archiving the board. */
data object ShowDeleteDialog : HabitAction

/** Open the "suggest more graphs" prompt. */
data object SuggestMoreGraphs : HabitAction
