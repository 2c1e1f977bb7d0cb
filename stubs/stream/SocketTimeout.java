// Stand-in for okio's socket timeout (named stream.SocketTimeout in the code), outside code that no registry here serves: the timeout of a socket's streams, which closes the socket when it runs out.
package stream;

import java.net.Socket;

public final class SocketTimeout extends Timeout {
    public final int kind;
    public final Socket socket;

    public SocketTimeout(int kind, Socket socket) {
        this.kind = kind;
        this.socket = socket;
    }
}
