package app.bluetooth.helper;

import android.util.Log;

/**
 * Runs on a worker's own thread: 1 marks the worker as started, 0 ends its thread once the work
 * queued before it is done.
 */
public final class HandlerTask implements Runnable {
    private static final String TAG = "Zenith_WorkerHandler";

    public final WorkerHandler handler;
    public final int kind;

    public HandlerTask(WorkerHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Log.i(TAG, "started : " + handler.thread.getName());
            return;
        }
        Log.i(TAG, "quit : " + handler.thread.getName());
        handler.thread.quit();
    }
}
