// Stand-in for Retrofit's ExecutorCallbackCall (named app.task.ExecutorCall in the code), outside code that no registry here serves: a call whose callbacks run on the given executor.
package app.task;

import java.util.concurrent.Executor;

public final class ExecutorCall implements Call {
    public final Executor callbackExecutor;

    public ExecutorCall(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
