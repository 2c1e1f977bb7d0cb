/*
 * Handles start commands that either post a software update notification or cancel one, then stops
 * itself for that start id. The notification id is the ordinal of the type's NotificationId, so a
 * cancel with the same NotificationId removes what a notify posted.
 */
package fotanotify;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.system.CommonUtils2;

/**
 * Shows or cancels a software update notification as AppUtils asks: OPERATION_NOTIFY with the
 * type to show, OPERATION_CANCEL with the notification to remove.
 */
public class NotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String operation = intent != null ? intent.getStringExtra("OPERATION_KEY") : null;
        if ("OPERATION_NOTIFY".equals(operation)) {
            NotificationType type = (NotificationType) intent.getSerializableExtra("com.sec.android.fotaprovider.NOTIFICATION_TYPE_KEY");
            startForeground(type.notificationId.ordinal(), CommonUtils2.buildNotification(type, 1));
            // Detaching keeps the notification shown after the service leaves the foreground.
            stopForeground(STOP_FOREGROUND_DETACH);
        } else if ("OPERATION_CANCEL".equals(operation)) {
            NotificationId id = (NotificationId) intent.getSerializableExtra("com.sec.android.fotaprovider.NOTIFICATION_ID_KEY");
            getSystemService(NotificationManager.class).cancel(id.ordinal());
        }
        stopSelf(startId);
        // Each command is one-shot; the service is not restarted if it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
