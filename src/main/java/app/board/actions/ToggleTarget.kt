package app.board.actions

/** A switch's on/off value that a coroutine sets (SetEnabledFlagAction). */
class ToggleTarget(@JvmField var enabled: Boolean = false)
