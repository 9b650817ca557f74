package ticker

/** Told of each tick of a ticker flow that ActionHandler (kind 10) collects. */
interface TickReceiver {
    fun onTick()
}
