// Stand-in for a request of the messenger IPC client (Play services internals), outside code that no registry here serves: its id and how it fails.
package app.ipc;

import app.error.RequestException;

public abstract class MessengerRequest {
    public final int requestId;

    protected MessengerRequest(int requestId) {
        this.requestId = requestId;
    }

    public abstract void fail(RequestException exception);
}
