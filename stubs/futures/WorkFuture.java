// Stand-in for futures.WorkFuture (the listenable future of the WorkManager runtime), outside code that no registry here serves: a future that also runs listeners on their executors once it completes.
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface WorkFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
