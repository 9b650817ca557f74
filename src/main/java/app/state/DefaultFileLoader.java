package app.state;

import lambdas.ContextKeyLambda;

import android.content.Context;

import analytics.MixpanelLog;

import datastore.StoreFactory;

import java.io.File;

public final class DefaultFileLoader implements FileLoader {
    /**
     * The class holds no state, so the one shared instance serves every caller.
     */
    public static final DefaultFileLoader INSTANCE = new DefaultFileLoader();

    @Override
    public final File loadFile(Context context, String name) {
        return MixpanelLog.storeFile(context, name);
    }

    @Override
    public final Object loadData(Context context, String name) {
        // A new store is built on every call; nothing in this class caches it.
        return StoreFactory.create(null, new ContextKeyLambda(1, context, name), 7);
    }
}
