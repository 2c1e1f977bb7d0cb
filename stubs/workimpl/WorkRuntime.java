// Stand-in for the WorkManager runtime (WorkManagerImpl), outside code that no registry here serves: one per process, with its work store, constraint trackers and task executor.
package workimpl;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import trackers.ConstraintTrackers;

public final class WorkRuntime {
    private static WorkRuntime instance;

    public final WorkDatabase database = new WorkDatabase();
    public final ConstraintTrackers trackers;
    public final WorkTaskExecutor taskExecutor = new WorkTaskExecutor();

    private WorkRuntime(Context context) {
        this.trackers = new ConstraintTrackers(context);
    }

    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            instance = new WorkRuntime(context.getApplicationContext());
        }
        return instance;
    }
}
