// Stands in for outside code: the reactive streams library's observe-on step for a single value
// (renamed here): passes the value or error on to the downstream observer on the given scheduler.
package rxsingle;

import java.util.concurrent.atomic.AtomicReference;

import rxcore.ResultObserver;
import rxcore.WorkScheduler;
import rxsession.ServiceSession;
import rxstate.SessionStates;

public final class ObserveOnObserver extends AtomicReference<Object> implements ResultObserver, ServiceSession, Runnable {
    private final ResultObserver downstream;
    private final WorkScheduler scheduler;
    private Object value;
    private Throwable error;

    public ObserveOnObserver(ResultObserver downstream, WorkScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(ServiceSession session) {
        if (SessionStates.replace(this, session)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onResult(Object value) {
        this.value = value;
        SessionStates.replace(this, scheduler.scheduleTask(this));
    }

    @Override
    public void onError(Throwable t) {
        this.error = t;
        SessionStates.replace(this, scheduler.scheduleTask(this));
    }

    @Override
    public void run() {
        if (error != null) {
            downstream.onError(error);
        } else {
            downstream.onResult(value);
        }
    }

    @Override
    public void close() {
        SessionStates.close(this);
    }

    @Override
    public boolean isClosed() {
        return get() == SessionStates.DISPOSED;
    }
}
