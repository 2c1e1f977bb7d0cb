/*
 * Handles the two buttons of the notification-access dialog shown from NotificationDetailActivity,
 * choosing the branch by the type given at construction. Type 0 closes the dialog, saves a
 * preference flag and opens the system notification listener settings. Any other type unchecks the
 * activity's notification switch and then closes the dialog.
 */
package app.notification;

import app.prefs.BaseScreen;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.log.Logger2;

import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

public final class NotificationAccessDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final NotificationDetailActivity activity;

    public NotificationAccessDialogListener(NotificationDetailActivity notificationDetailActivity, int type) {
        this.type = type;
        this.activity = notificationDetailActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        NotificationDetailActivity notificationDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                Log.i("Zenith_NotificationDetailActivity", "showAllowNotificationAccessDialog() : OK");
                dialogInterface.cancel();
                int requestCode = NotificationDetailActivity.REQUEST_CODE;
                Log.i("Zenith_NotificationDetailActivity", "startNotificationListenerSettings()");
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.addFlags(268435456);
                    // The flag is written before the activity is started, so it stays set even
                    // when startActivity throws.
                    BaseScreen.putBooleanPreference("request_permission_notification_access_dialog", Boolean.TRUE);
                    notificationDetailActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Logger2.logException(e, "startNotificationListenerSettings() : Exception : ", "Zenith_NotificationDetailActivity");
                    return;
                }
            default:
                Log.i("Zenith_NotificationDetailActivity", "showAllowNotificationAccessDialog() : cancel");
                notificationDetailActivity.notificationSwitch.setChecked(false);
                dialogInterface.cancel();
                return;
        }
    }
}
