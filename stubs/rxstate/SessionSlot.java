// Stands in for outside code: the reactive streams library's sequential disposable (renamed here): one
// replaceable handle that closes with its owner.
package rxstate;

import java.util.concurrent.atomic.AtomicReference;

import rxsession.ServiceSession;

public final class SessionSlot extends AtomicReference<Object> implements ServiceSession {
    @Override
    public void close() {
        SessionStates.close(this);
    }

    @Override
    public boolean isClosed() {
        return get() == SessionStates.DISPOSED;
    }
}
