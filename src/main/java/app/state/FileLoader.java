/*
 * Resolves a named file, and a data object built on it, from a context.
 */
package app.state;

import android.content.Context;

import java.io.File;

public interface FileLoader {
    File loadFile(Context context, String name);

    Object loadData(Context context, String name);
}
