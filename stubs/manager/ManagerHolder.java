// Stand-in for the fota agent's network manager, outside code that no registry here serves: holds the one server connection.
package manager;

public final class ManagerHolder {
    public static final ManagerHolder instance = new ManagerHolder();

    public final ServerConnection connection = new ServerConnection();
}
