// Stand-in for androidx.work's WorkInfo.State (named work.WorkState in the code), outside code that no registry here serves: the states of a work request.
package work;

public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    public boolean isFinished() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
}
