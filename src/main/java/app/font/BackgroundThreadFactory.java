/*
 * Thread factory that wraps each submitted Runnable in a new BackgroundThread.
 */
package app.font;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new BackgroundThread(r);
    }
}
