// Stand-in for androidx.work's ForegroundInfo, outside code that no registry here serves: the notification a long-running worker shows.
package app.prefs;

import android.app.Notification;

public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;

    public ForegroundInfo(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
