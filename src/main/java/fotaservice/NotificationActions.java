package fotaservice;

/**
 * The targets of the software update notifications; CommonUtils2.buildNotification builds the
 * content and delete intents itself and only takes this instance.
 */
public final class NotificationActions {
    public static final NotificationActions instance = new NotificationActions();

    private NotificationActions() {
    }
}
