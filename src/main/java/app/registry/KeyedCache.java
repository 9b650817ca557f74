/*
 * Keeps the given value source and an empty raw HashMap; the context argument is not stored.
 */
package app.registry;

import source.ValueSource;

import android.content.Context;

import java.util.HashMap;

public final class KeyedCache {
    public final ValueSource provider;
    public final HashMap cache = new HashMap();

    public KeyedCache(Context context, ValueSource source) {
        this.provider = source;
    }
}
