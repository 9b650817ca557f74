package app.ui.effects

/** An effect that a timed value names for its expiry (`app.animation2.TimedValue.onExpired`). */
interface Effect
