// Stand-in for androidx.core.app.JobIntentService, outside code that no registry here serves: a service that handles queued work intents one at a time on a worker thread and stops when the queue is empty.
package androidx.core.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class JobIntentService extends Service {
    private ExecutorService executor;
    private int pending;
    private int lastStartId;

    /**
     * jobId is ignored and the work always goes through startService, whereas the library
     * schedules it as a job under that id on Android 8.0 and later.
     */
    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        if (work == null) {
            throw new IllegalArgumentException("work must not be null");
        }
        Intent intent = new Intent(work);
        intent.setComponent(new ComponentName(context, cls));
        context.startService(intent);
    }

    protected abstract void onHandleWork(Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            pending++;
            lastStartId = startId;
        }
        executor.execute(() -> {
            try {
                if (intent != null) {
                    onHandleWork(intent);
                }
            } finally {
                synchronized (JobIntentService.this) {
                    pending--;
                    if (pending == 0) {
                        stopSelf(lastStartId);
                    }
                }
            }
        });
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, whereas the library returns its job engine's binder on Android 8.0 and
        // later.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }
}
