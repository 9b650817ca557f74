/*
 * Provides the default FileLoader as one shared INSTANCE. loadFile resolves a named preferences
 * DataStore file for the context, and loadData builds a preferences DataStore on top of that file.
 */
package app.state;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import android.content.Context;


import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import java.io.File;

public final class DefaultFileLoader implements FileLoader {
    public static final DefaultFileLoader INSTANCE = new DefaultFileLoader();

    @Override
    public final File loadFile(Context context, String name) {
        return PreferenceDataStoreFile.preferencesDataStoreFile(context, name);
    }

    @Override
    public final Object loadData(Context context, String name) {
        // The file is passed as a lambda, so loadFile runs only when the factory asks it to
        // produce the file.
        return PreferenceDataStoreFactory.INSTANCE.create(() -> loadFile(context, name));
    }
}
