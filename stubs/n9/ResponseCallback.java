// Stand-in for n9.ResponseCallback, outside code that no registry here serves: receives a capsule action's JSON reply.
package n9;

public interface ResponseCallback {
    void onResult(String result);
}
