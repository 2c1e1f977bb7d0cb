package app.bluetooth.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Handler running on the looper of the given thread; messages are passed on to {@link #callback} when it is set.
 */
public final class WorkerHandler extends Handler {

    public static final int defaultWhat = 0;
    public final HandlerThread thread;
    public Handler.Callback callback;

    public WorkerHandler(HandlerThread thread) {
        // The thread must already be started, since getLooper() returns null for a thread that is
        // not alive.
        super(thread.getLooper());
        this.thread = thread;
        // Queues a HandlerTask built with 1 as soon as the handler exists, so it runs on the
        // thread's looper before any later message.
        post(new HandlerTask(this, 1));

    }

    public final void quit() {
        // A null token matches everything, so every queued callback and message is dropped before
        // the HandlerTask with 0 is queued.
        removeCallbacksAndMessages(null);
        this.post(new HandlerTask(this, 0));
    }

    public static WorkerHandler createWorkerHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new WorkerHandler(thread);
    }

    @Override
    public final void handleMessage(Message msg) {
        // The field is read once into a local, so a change to null between the check and the call
        // cannot throw.
        Handler.Callback callback = this.callback;
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
