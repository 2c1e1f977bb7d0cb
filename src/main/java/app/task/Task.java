package app.task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.sync.ExecutionSync;

/** A background load: the sync that receives its result, its cancel flag, and the latch waiters hold. */
public class Task {

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final CountDownLatch doneLatch = new CountDownLatch(1);
    public final ExecutionSync sync;
    // 3 once the result was handed on.
    public volatile int state;

    public Task(ExecutionSync sync) {
        this.sync = sync;
    }
}
