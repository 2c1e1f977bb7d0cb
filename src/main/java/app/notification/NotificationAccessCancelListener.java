/*
 * Logs that the notification-access dialog was cancelled and does nothing else; no switch or
 * preference is changed.
 */
package app.notification;

import android.content.DialogInterface;
import android.util.Log;

public final class NotificationAccessCancelListener implements DialogInterface.OnCancelListener {

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Log.i("Zenith_NotificationListAdapter", "showAllowNotificationAccessDialog() : onCancel()");
    }
}
