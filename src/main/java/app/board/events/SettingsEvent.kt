package app.board.events

/** A change of the stored data that the settings show. */
interface DashboardEvent

/** The data changed, so the last sync time may have too. */
data object SettingsEvent : DashboardEvent
