// Stand-in for the messenger IPC client's connection (Play services internals), outside code that no registry here serves: its bound messenger, state and pending requests.
package app.ipc;

import android.util.SparseArray;

import app.work.model.MessengerProxy;

public abstract class MessengerConnection {
    public static final class Client {
        public final Object executor;

        public Client(Object executor) {
            this.executor = executor;
        }
    }

    public final Client client;
    public final SparseArray<MessengerRequest> requests = new SparseArray<>();
    public MessengerProxy messenger;
    public int state;

    protected MessengerConnection(Client client) {
        this.client = client;
    }

    public abstract void fail(int errorCode, String message);

    public abstract void unbindIfIdle();

    public abstract void runTask(int kind);
}
