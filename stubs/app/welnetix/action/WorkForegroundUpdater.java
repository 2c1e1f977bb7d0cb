// Stand-in for androidx.work's WorkForegroundUpdater, outside code that no registry here serves: moves a running work item into a foreground service.
package app.welnetix.action;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Executor;

public final class WorkForegroundUpdater {
    public final WorkDatabase workDatabase;
    public final Executor taskExecutor;

    public WorkForegroundUpdater(WorkDatabase workDatabase, Executor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
