// Stand-in for the remote work executor's failure report (androidx.work.multiprocess), outside code that no registry here serves.
package app.execution;

public final class ExecutionFailureHandler {
    private ExecutionFailureHandler() {
    }

    public static void reportFailure(ExecutionCallback callback, Throwable throwable) {
        callback.onFailure(throwable.getMessage());
    }
}
