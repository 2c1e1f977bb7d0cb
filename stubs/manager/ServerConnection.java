// Stand-in for the fota agent's server connection, outside code that no registry here serves: there is no update server here, so it only keeps whether it is open.
package manager;

public final class ServerConnection {
    public boolean open;

    public void disconnect() {
        open = false;
    }

    public void reconnect() {
        open = true;
    }
}
