// Stand-in for futures.ResultCompleter (the settable future of the WorkManager runtime), outside code that no registry here serves: completed once with a value, an exception, another future's outcome or a cancellation; state is a CancelledState once cancelled, and listeners run on their executors when it completes.
package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResultCompleter<V> implements WorkFuture<V> {
    public volatile Object state;
    private boolean done;
    private Throwable failure;
    private final List<Runnable> listeners = new ArrayList<>();

    // A future given as the value is followed: this one completes as it does.
    public boolean set(Object value) {
        // Unlike the WorkManager settable future, whose set stores a given future as a plain value
        // and which follows another future only through a separate setFuture, this stub follows
        // any future passed to set and completes with its outcome.
        if (value instanceof WorkFuture) {
            WorkFuture<?> inner = (WorkFuture<?>) value;
            inner.addListener(() -> {
                try {
                    complete(inner.get(), null, false);
                } catch (CancellationException e) {
                    cancel(false);
                } catch (ExecutionException e) {
                    complete(null, e.getCause(), false);
                } catch (Throwable t) {
                    complete(null, t, false);
                }
            }, Runnable::run);
            return true;
        }
        return complete(value, null, false);
    }

    public boolean setResult(Object value) {
        return set(value);
    }

    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The interrupt flag is ignored here, and cancelling does not cancel a followed inner
        // future, unlike the real future, whose setFuture passes a cancellation on to the inner
        // future.
        return complete(null, null, true);
    }

    private boolean complete(Object value, Throwable throwable, boolean cancelled) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            failure = throwable;
            state = cancelled ? new CancelledState() : value;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public synchronized boolean isCancelled() {
        return state instanceof CancelledState;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    @SuppressWarnings("unchecked")
    private V outcome() throws ExecutionException {
        if (state instanceof CancelledState) {
            throw new CancellationException("Task was cancelled.");
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return (V) state;
    }
}
