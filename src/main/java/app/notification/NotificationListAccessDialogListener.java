/*
 * Handles the notification-access dialog shown for the notification list held by a CoreService,
 * choosing the branch by the type given at construction. Both branches uncheck the service's main
 * switch and cancel the dialog. Type 0 also opens the system notification listener settings from
 * the service's activity.
 */
package app.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.log.Logger2;

public final class NotificationListAccessDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final CoreService adapter;

    public NotificationListAccessDialogListener(CoreService coreService, int type) {
        this.type = type;
        this.adapter = coreService;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        CoreService coreService = this.adapter;
        switch (this.type) {
            case 0:
                Log.i("Zenith_NotificationListAdapter", "showAllowNotificationAccessDialog() : OK");
                coreService.getMainSwitch().setChecked(false);
                dialogInterface.cancel();
                Log.i("Zenith_NotificationListAdapter", "startNotificationListenerSettings()");
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.addFlags(268435456);
                    // The settings screen is started from the service's activity field, not from
                    // the dialog.
                    coreService.activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Logger2.logException(e, "startNotificationListenerSettings() : Exception : ", "Zenith_NotificationListAdapter");
                    return;
                }
            default:
                Log.i("Zenith_NotificationListAdapter", "showAllowNotificationAccessDialog() : cancel");
                coreService.getMainSwitch().setChecked(false);
                dialogInterface.cancel();
                return;
        }
    }
}
