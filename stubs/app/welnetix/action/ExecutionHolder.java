// Stand-in for a remote work executor's task (androidx.work.multiprocess), outside code that no registry here serves: the coordinator and callback one request runs with.
package app.welnetix.action;

public final class ExecutionHolder {
    public final Object coordinator;
    public final Object callback;

    public ExecutionHolder(Object coordinator, Object callback) {
        this.coordinator = coordinator;
        this.callback = callback;
    }
}
