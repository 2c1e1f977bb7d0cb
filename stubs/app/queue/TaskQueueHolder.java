// Stand-in for a queue owner (Play services internals), outside code that no registry here serves: holds the blocking queue requests go into.
package app.queue;

import app.queue.item.QueuedTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class TaskQueueHolder {
    public final BlockingQueue<QueuedTask> queue = new LinkedBlockingQueue<>();
}
