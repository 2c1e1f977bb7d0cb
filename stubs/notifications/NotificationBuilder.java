// Stand-in for androidx's NotificationCompat.Builder with its fields open (named notifications.NotificationBuilder in the code), outside code that no registry here serves: build hands the fields to the platform builder.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Unlike NotificationCompat.Builder, the fields are set directly, and build passes on only the
 * title, text, intents, color, time, small icon, service behavior and ongoing flag, then ORs the
 * held flags onto the result.
 */
public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color;
    public boolean showWhen = true;
    public int foregroundServiceBehavior;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setColor(color)
                .setShowWhen(showWhen)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setForegroundServiceBehavior(foregroundServiceBehavior)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
