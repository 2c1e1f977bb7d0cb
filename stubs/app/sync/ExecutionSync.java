// Stands in for outside code: androidx's AsyncTaskLoader (named app.sync.ExecutionSync in the code), the loader a background Task hands its result to.
package app.sync;

import app.task.Task;

public abstract class ExecutionSync {
    // The task whose result is still wanted.
    public Task owner;
    public boolean stopped;
    public boolean resultPending;

    // A result that is no longer wanted: dropped.
    public void forward(Task task, Object result) {
        if (result != null) {
            recycle(result);
        }
    }

    public void recycle(Object result) {
    }

    public abstract void deliver(Object result);
}
