package app.defaults

/**
 * Two sample weeks of bars, the last one today: what a locked board's card shows under the unlock
 * prompt, since its own logs are not loaded.
 */
val sampleEntries: List<DailyBar> =
    listOf(0.4f, 0.7f, 0.2f, 0.9f, 0.5f, 0f, 0.8f, 0.6f, 0.3f, 1f, 0.5f, 0.7f, 0.2f, 0.6f)
        .mapIndexed { index, value -> ValueBar(value, isToday = index == 13) }
