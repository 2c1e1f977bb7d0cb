package fotanotify;

import android.graphics.drawable.Icon;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import notifications.NotificationBuilder;

/**
 * What a software update notification shows: its text, its icon and the notification it is shown
 * under. The two NONE types are placeholders and are never shown.
 */
public enum NotificationType {
    XUI_INDICATOR_NONE(NotificationId.XDM_NOTIFICATION_ID_NONE, 0),
    XUI_INDICATOR_UPDATE_RESULT_NONE(NotificationId.XDM_NOTIFICATION_ID_NONE, 0),
    XUI_INDICATOR_COPY_FAILED(NotificationId.XDM_NOTIFICATION_ID_PRIMARY, R.string.fota_copy_failed_notification);

    public final NotificationId notificationId;
    public final int contentTextId;
    public final Icon icon = Icon.createWithResource(R.class.getPackage().getName(), R.drawable.ic_notify);

    NotificationType(NotificationId notificationId, int contentTextId) {
        this.notificationId = notificationId;
        this.contentTextId = contentTextId;
    }

    public String getContentText() {
        return contentTextId == 0 ? null : Application.instance.getString(contentTextId);
    }

    public NotificationBuilder applyTo(NotificationBuilder builder) {
        return builder;
    }
}
