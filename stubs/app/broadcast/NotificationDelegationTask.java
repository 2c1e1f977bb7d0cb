// Stands in for outside code: Firebase messaging's proxy notification setup. With delegation on,
// the app lets Play services post its notifications; without Play services there is no delegate,
// so an earlier delegate is cleared. The setup is recorded as done and the task completes.
package app.broadcast;

import android.app.NotificationManager;
import android.content.Context;

import app.tasks.TaskCompleter;

public final class NotificationDelegationTask implements Runnable {
    private static final String DELEGATE_PACKAGE = "com.google.android.gms";

    public final Context context;
    public final boolean enabled;
    public final TaskCompleter source;

    public NotificationDelegationTask(Context context, boolean enabled, TaskCompleter source) {
        this.context = context;
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && !enabled && DELEGATE_PACKAGE.equals(manager.getNotificationDelegate())) {
                manager.setNotificationDelegate(null);
            }
            context.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            source.setResult(null);
        }
    }
}
