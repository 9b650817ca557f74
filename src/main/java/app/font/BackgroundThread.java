package app.font;

/**
 * A worker thread of the font executor: it runs its task at the background priority (10), so
 * font loading does not compete with the UI thread.
 */
public final class BackgroundThread extends Thread {
    public BackgroundThread(Runnable task) {
        super(task, "fonts");
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
