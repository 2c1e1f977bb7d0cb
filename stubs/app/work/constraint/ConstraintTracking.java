// Stand-in for androidx.work's constraint listening, outside code that no registry here serves: starts watching one work spec's constraints and returns the watch.
package app.work.constraint;

import app.work.model.WorkSpec;

public final class ConstraintTracking {
    public interface Tracker {
        Object listen(WorkSpec workSpec, Object dispatcher, Object listener);
    }

    private ConstraintTracking() {
    }

    public static Object listen(Tracker tracker, WorkSpec workSpec, Object dispatcher, Object listener) {
        return tracker.listen(workSpec, dispatcher, listener);
    }
}
