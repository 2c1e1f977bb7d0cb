package fotanotify;

/**
 * The notifications the software update shows; each type is shown under one of them. NONE is a
 * placeholder and is never shown.
 */
public enum NotificationId {
    XDM_NOTIFICATION_ID_NONE,
    XDM_NOTIFICATION_ID_PRIMARY;

    // The type shown under this notification.
    public NotificationType getType() {
        if (this == XDM_NOTIFICATION_ID_PRIMARY) {
            return NotificationType.XUI_INDICATOR_COPY_FAILED;
        }
        return NotificationType.XUI_INDICATOR_NONE;
    }

    public Class<?> getServiceClass() {
        return NotificationService.class;
    }
}
