// Stand-in for a task of the messenger IPC client (Play services internals), outside code that no registry here serves: runs one step of its connection.
package app.ipc;

public final class MessengerTask implements Runnable {
    private final MessengerConnection connection;
    private final int kind;

    public MessengerTask(MessengerConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        connection.runTask(kind);
    }
}
