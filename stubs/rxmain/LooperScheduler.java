// Stands in for outside code: the reactive Android library's handler scheduler (renamed here): posts
// tasks to a looper's handler.
package rxmain;

import android.os.Handler;

import rxcore.WorkScheduler;
import rxsession.ServiceSession;

public final class LooperScheduler extends WorkScheduler {
    private final Handler handler;

    public LooperScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public ServiceSession scheduleTask(final Runnable task) {
        handler.post(task);
        return new ServiceSession() {
            private volatile boolean closed;

            @Override
            public void close() {
                closed = true;
                handler.removeCallbacks(task);
            }

            @Override
            public boolean isClosed() {
                return closed;
            }
        };
    }
}
