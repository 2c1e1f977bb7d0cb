// Stand-in for androidx.work.Worker, outside code that no registry here serves: work done synchronously by doWork on the runtime's background thread, its result set on mFuture.
package androidx.work;

import android.content.Context;

import app.prefs.ListenableWorkResult;

import futures.ResultCompleter;

public abstract class Worker {
    // Completed with doWork's result; set by the runtime that starts the work.
    public ResultCompleter mFuture;

    public Worker(Context context, WorkerParameters workerParams) {
    }

    public abstract ListenableWorkResult doWork();
}
