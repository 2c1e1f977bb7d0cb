// Stand-in for androidx.work's cancel-work-by-tag runnable, outside code that no registry here serves: marks every unfinished work request with the tag as cancelled in the runtime's work store.
package app.tasks;

import app.work.model.WorkSpec;
import workimpl.WorkRuntime;

public final class CancelByTagTask implements Runnable {
    private final WorkRuntime runtime;
    private final String tag;
    private final int mode;

    public CancelByTagTask(WorkRuntime runtime, String tag, int mode) {
        this.runtime = runtime;
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public void run() {
        for (WorkSpec workSpec : runtime.database.workSpecDao().specs.values()) {
            if (workSpec.tags.contains(tag) && !workSpec.state.isFinished()) {
                workSpec.state = work.WorkState.CANCELLED;
            }
        }
    }
}
