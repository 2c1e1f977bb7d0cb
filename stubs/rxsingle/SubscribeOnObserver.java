// Stands in for outside code: the reactive streams library's subscribe-on step for a single value
// (renamed here): when run on its scheduler it computes the source's value and hands it downstream.
package rxsingle;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import rxcore.ResultObserver;
import rxsession.ServiceSession;
import rxstate.SessionSlot;
import rxstate.SessionStates;

public final class SubscribeOnObserver extends AtomicReference<Object> implements ResultObserver, ServiceSession, Runnable {
    private final ResultObserver downstream;
    private final Callable<?> source;
    public final SessionSlot task = new SessionSlot();

    public SubscribeOnObserver(ResultObserver downstream, Callable<?> source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void run() {
        Object value;
        try {
            // This calls the callable directly, where the library's subscribe-on step subscribes
            // to its upstream Single at this point.
            value = source.call();
        } catch (Throwable t) {
            onError(t);
            return;
        }
        if (value == null) {
            onError(new NullPointerException("The callable returned a null value"));
            return;
        }
        onResult(value);
    }

    @Override
    public void onSubscribe(ServiceSession session) {
        // This silently replaces any earlier handle, where the library sets the handle only once
        // and reports a second one.
        SessionStates.replace(this, session);
    }

    @Override
    public void onResult(Object value) {
        if (!isClosed()) {
            downstream.onResult(value);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isClosed()) {
            downstream.onError(t);
        }
    }

    @Override
    public void close() {
        SessionStates.close(this);
        task.close();
    }

    @Override
    public boolean isClosed() {
        return get() == SessionStates.DISPOSED;
    }
}
