// Stands in for outside code: Play services' Tasks helper; forResult gives a task already done
// with the result.
package tasks;

import futures.ResultCompleter;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static ResultCompleter<Object> forResult(Object result) {
        ResultCompleter<Object> task = new ResultCompleter<>();
        task.set(result);
        return task;
    }
}
