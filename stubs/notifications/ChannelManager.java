// Stand-in for androidx's NotificationManagerCompat (named notifications.ChannelManager in the code), outside code that no registry here serves: the platform notification manager and the software update channel.
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class ChannelManager {
    public final NotificationManager notificationManager;

    public ChannelManager(Context context) {
        notificationManager = context.getSystemService(NotificationManager.class);
    }

    public NotificationChannel getChannel() {
        return notificationManager.getNotificationChannel("b.SOFTWARE_UPDATES_CHANNEL_ID");
    }
}
