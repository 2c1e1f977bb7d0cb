// Stand-in for Firebase messaging's TopicsSubscriber (named app.broadcast.RegistrationHandler in the code), outside code that no registry here serves: syncs the queued topic operations; without Play services no token is issued, so the sync fails and the queue stays.
package app.broadcast;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RegistrationHandler {
    public final FirebaseMessaging messaging;
    public final SharedTokenStore store;
    public final ScheduledExecutorService executor;
    /** True while a sync is scheduled or running. */
    public boolean syncRunning;

    public RegistrationHandler(FirebaseMessaging messaging, Object metadata, SharedTokenStore store, Object rpc, Context context, ScheduledExecutorService executor) {
        this.messaging = messaging;
        this.store = store;
        this.executor = executor;
    }

    public void scheduleSync(long delaySeconds) {
        synchronized (this) {
            syncRunning = true;
        }
        executor.schedule(this::sync, delaySeconds, TimeUnit.SECONDS);
    }

    private void sync() {
        try {
            // Every topic operation needs the token first.
            if (store.peekToken() != null) {
                messaging.a();
            }
        } catch (IOException e) {
            Log.w("FirebaseMessaging", "Topic sync failed: " + e.getMessage());
        }
        synchronized (this) {
            syncRunning = false;
        }
    }
}
