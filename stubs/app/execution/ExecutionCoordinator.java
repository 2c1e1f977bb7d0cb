// Stand-in for a remote work executor (androidx.work.multiprocess), outside code that no registry here serves: runs a request and reports to its callback.
package app.execution;

public interface ExecutionCoordinator {
    void execute(ExecutionRequest request, ExecutionCallback callback) throws Throwable;
}
