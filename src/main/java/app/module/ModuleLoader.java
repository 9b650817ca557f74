/*
 * Loads a named module for a context, consulting a VersionProvider, and returns a LoadResult.
 */
package app.module;

import android.content.Context;

public interface ModuleLoader {
    LoadResult load(Context context, String str, VersionProvider versionProvider);
}
