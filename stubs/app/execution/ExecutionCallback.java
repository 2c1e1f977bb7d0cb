// Stand-in for a remote work callback (androidx.work.multiprocess), outside code that no registry here serves: told how one execution ended.
package app.execution;

public interface ExecutionCallback {
    void onSuccess(byte[] response);

    void onFailure(String error);
}
