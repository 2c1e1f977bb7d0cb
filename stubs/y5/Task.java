// Stand-in for the Play services task (the code never names it; it is what y5.h completes and u6.d returns): a result or failure that arrives once; a adds a listener run on the given executor when it arrives.
package y5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class Task<T> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public Task<T> a(Executor executor, Consumer<? super Task<T>> listener) {
        Runnable delivery = () -> executor.execute(() -> listener.accept(this));
        synchronized (this) {
            if (!complete) {
                listeners.add(delivery);
                return this;
            }
        }
        delivery.run();
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    void complete(T value, Exception failure) {
        List<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable delivery : waiting) {
            delivery.run();
        }
    }
}
