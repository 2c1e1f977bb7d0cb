// Stand-in for the Play services task executor, outside code that no registry here serves: runs dispatched tasks on its executor.
package app.executor;

import app.task.sub.SubTask;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher {
    private final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(DispatchTask task) {
        executor.execute(task);
    }

    public void dispatchSubTask(SubTask task) {
        executor.execute(task);
    }
}
