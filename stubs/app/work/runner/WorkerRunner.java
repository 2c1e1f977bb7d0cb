// Stand-in for androidx.work's WorkerWrapper, outside code that no registry here serves: runs one worker and keeps its result.
package app.work.runner;

import androidx.work.Worker;

import app.prefs.ListenableWorkResult;
import app.work.model.WorkSpec;

import futures.ResultCompleter;

public abstract class WorkerRunner {
    public static final String TAG = "WorkerWrapper";

    public final ResultCompleter<Object> completer = new ResultCompleter<>();
    public final WorkSpec workSpec;
    public final Worker worker;
    public ListenableWorkResult result;

    protected WorkerRunner(WorkSpec workSpec, Worker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    public abstract void onWorkFinished();
}
