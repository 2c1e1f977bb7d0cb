// Stand-in for androidx.work's foreground runnable, outside code that no registry here serves: what it needs to put a worker's notification up.
package app.welnetix.action;

import android.content.Context;

import androidx.work.Worker;

import app.work.model.WorkSpec;

import futures.ResultCompleter;

public final class WorkerWrapper {
    public static final String TAG = "WorkForegroundRunnable";

    public final ResultCompleter<Void> future = new ResultCompleter<>();
    public final Context context;
    public final WorkSpec workSpec;
    public final Worker worker;
    public final Object foregroundUpdater;

    public WorkerWrapper(Context context, WorkSpec workSpec, Worker worker, Object foregroundUpdater) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
    }
}
