// Stand-in for Play services' TaskCompletionSource, outside code that no registry here serves: completes its task once, with a result or an error.
package app.tasks;

import futures.ResultCompleter;

public final class TaskCompleter {
    public final ResultCompleter<Object> future = new ResultCompleter<>();

    public void setResult(Object result) {
        future.set(result);
    }
}
