package notification;

/**
 * The terms screen calls this on the maker's phones before it checks notification access. No code
 * in the tree shows what it updates, so it updates nothing yet.
 */
public final class NotificationHelper {
    public static void updateSamsungNotification() {
    }
}
