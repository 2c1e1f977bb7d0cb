// Stand-in for a limited coroutine dispatcher (kotlinx.coroutines internals), outside code that no registry here serves: its queued tasks and the dispatcher that runs them.
package app.queue.serial;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SerialTaskQueue {
    public interface Target {
        boolean needsDispatch(SerialTaskQueue queue);

        void dispatch(SerialTaskQueue queue, Runnable task);
    }

    public final Target target;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public SerialTaskQueue(Target target) {
        this.target = target;
    }

    public Runnable pollTask() {
        return tasks.poll();
    }
}
