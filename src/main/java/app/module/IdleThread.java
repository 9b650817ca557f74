/*
 * Thread that lowers itself to priority 19, the lowest Android allows, then waits on its own
 * monitor until it is interrupted and ends, doing no work.
 */
package app.module;

public final class IdleThread extends Thread {
    public IdleThread(ThreadGroup group, String name) {
        super(group, name);
    }

    public void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException ignored) {}
        }
    }
}
