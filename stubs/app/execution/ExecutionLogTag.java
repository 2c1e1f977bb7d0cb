// Stand-in for the remote work executor's log tag (androidx.work.multiprocess), outside code that no registry here serves.
package app.execution;

public final class ExecutionLogTag {
    public static final String TAG = "ListenableWorkerImpl";

    private ExecutionLogTag() {
    }
}
