// Stand-in for androidx.work's delayed work tracker, outside code that no registry here serves: hands a due work spec to its scheduler.
package app.work.scheduler;

import app.work.model.WorkSpec;

public final class WorkScheduler {
    public static final String TAG = "DelayedWorkTracker";

    public interface Scheduler {
        void schedule(WorkSpec... workSpecs);
    }

    public final Scheduler scheduler;

    public WorkScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
