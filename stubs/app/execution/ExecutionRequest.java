// Stand-in for a remote work request (androidx.work.multiprocess), outside code that no registry here serves: the serialized request one execution carries.
package app.execution;

public final class ExecutionRequest {
    public final byte[] data;

    public ExecutionRequest(byte[] data) {
        this.data = data;
    }
}
