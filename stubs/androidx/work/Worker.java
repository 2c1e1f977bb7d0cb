// Stand-in for androidx.work.Worker, outside code that no registry here serves: work done synchronously by doWork on the runtime's background thread, its result set on mFuture.
package androidx.work;

import android.content.Context;

import app.prefs.ListenableWorkResult;

import futures.ResultCompleter;

public abstract class Worker {
    // Completed with doWork's result; set by the runtime that starts the work.
    public ResultCompleter mFuture;

    public final WorkerParameters workerParams;

    public Worker(Context context, WorkerParameters workerParams) {
        this.workerParams = workerParams;
    }

    // doWork runs on the background executor and completes mFuture.
    public ResultCompleter<ListenableWorkResult> startWork() {
        mFuture = new ResultCompleter<ListenableWorkResult>();
        workerParams.f.execute(new app.dispatch.DispatchRunnable(5, this));
        return mFuture;
    }

    public abstract ListenableWorkResult doWork();

    // The foreground info for expedited work; a worker that gives none fails it.
    public ResultCompleter<Object> getResult() {
        ResultCompleter<Object> future = new ResultCompleter<>();
        future.setException(new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for getForegroundInfo()"));
        return future;
    }
}
