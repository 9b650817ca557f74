/*
 * Gives a named module's version and loads a module with a flag.
 */
package app.module;

import android.content.Context;

public interface VersionProvider {
    int getVersion(Context context, String str);

    int loadModule(Context context, String str, boolean z);
}
