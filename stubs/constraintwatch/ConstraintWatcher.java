// Stand-in for the WorkManager constraint listener, outside code that no registry here serves: the job of a watch over a work's constraints, cancelled when the worker ends. These trackers read the state when asked and send no changes, so the job has nothing to run.
package constraintwatch;

import checks.ConstraintChecker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.work.model.WorkSpec;

public final class ConstraintWatcher {
    public static Job watch(ConstraintChecker checker, WorkSpec spec, CoroutineDispatcher dispatcher, Object listener) {
        return JobKt.Job(null);
    }
}
