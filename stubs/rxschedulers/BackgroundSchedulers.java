// Stands in for outside code: the reactive streams library's shared background scheduler (renamed here),
// on a cached thread pool.
package rxschedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import rxcore.WorkScheduler;
import rxsession.ServiceSession;

public final class BackgroundSchedulers {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static final WorkScheduler background = new WorkScheduler() {
        @Override
        public ServiceSession scheduleTask(Runnable task) {
            // An exception a task throws stays inside its future, whereas the library hands it to
            // its global error handler.
            final Future<?> future = executor.submit(task);
            return new ServiceSession() {
                @Override
                public void close() {
                    future.cancel(true);
                }

                @Override
                public boolean isClosed() {
                    return future.isCancelled();
                }
            };
        }
    };

    private BackgroundSchedulers() {
    }
}
