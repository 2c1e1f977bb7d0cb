// Stands in for outside code: the reactive streams library's disposable handle (renamed here): a piece of work or a subscription that can be closed.
package rxsession;

public interface ServiceSession {
    void close();

    boolean isClosed();
}
