// Stands in for outside code: the reactive streams library's disposable helper (renamed here): a slot
// holding a handle, with one shared closed marker.
package rxstate;

import java.util.concurrent.atomic.AtomicReference;

import rxsession.ServiceSession;

public final class SessionStates {
    public static final ServiceSession DISPOSED = new ServiceSession() {
        @Override
        public void close() {
        }

        @Override
        public boolean isClosed() {
            return true;
        }
    };

    private SessionStates() {
    }

    /** Marks the slot closed and closes the handle it held; false when it was already closed. */
    public static boolean close(AtomicReference slot) {
        Object current = slot.get();
        if (current != DISPOSED) {
            current = slot.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((ServiceSession) current).close();
                }
                return true;
            }
        }
        return false;
    }

    /** Puts the handle into the slot; a slot already closed closes the handle instead. */
    public static boolean replace(AtomicReference slot, ServiceSession session) {
        while (true) {
            Object current = slot.get();
            if (current == DISPOSED) {
                if (session != null) {
                    session.close();
                }
                return false;
            }
            if (slot.compareAndSet(current, session)) {
                return true;
            }
        }
    }
}
