package source

/** Where a [app.registry.KeyedCache] takes its values from; the cache only keeps it. */
interface ValueSource
