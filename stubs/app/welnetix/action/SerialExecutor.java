// Stand-in for androidx.work's SerialExecutor, outside code that no registry here serves: runs its tasks one after another on a backing executor.
package app.welnetix.action;

import app.task.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(new DispatchRunnable(14, command, this, false));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    // Called with lock held.
    public void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
