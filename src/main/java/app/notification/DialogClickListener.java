/*
 * Handles button clicks on NewNotificationActivity's dialogs, selected by kind. Kind 0 is the
 * limit dialog's OK button: it dismisses the dialog and clears the activity's reference. Kind 1 is
 * OK on the notification-access dialog: it records both permission preferences and opens the
 * system notification-listener settings. Any other kind backs out: it unchecks the all-apps switch
 * and cancels the dialog.
 */
package app.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.widget.SwitchCompat;

import app.log.Logger2;
import app.prefs.BaseScreen;

import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import La.i_2;
import dialog.AlertDialogHolder;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final NewNotificationActivity activity;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int filter;
        NewNotificationActivity host;
        switch (kind) {
            case 0:
                filter = NewNotificationActivity.DEFAULT_ZERO;
                host = activity;
                i_2.f(host, "this$0");
                AlertDialogHolder limitDialog = host.limitDialog;
                if (limitDialog != null) {
                    limitDialog.dismiss();
                }

                host.limitDialog = null;
                return;
            case 1:
                filter = NewNotificationActivity.DEFAULT_ZERO;
                host = activity;
                i_2.f(host, "this$0");
                Log.i("Zenith_NotificationActivity", "showAllowNotificationAccessDialog() : OK");
                Boolean enabled = Boolean.TRUE;
                // Both flags are stored as true before leaving for settings; the select-all
                // listener stores from_setting as false on its own permission path.
                BaseScreen.putBooleanPreference("request_permission_select_all_app", enabled);
                BaseScreen.putBooleanPreference("request_permission_from_setting", enabled);
                dialog.cancel();
                // Set before the launch attempt, so it stays true even when starting the settings
                // screen fails.
                host.requestInProgress = true;
                Log.i("Zenith_NotificationActivity", "startNotificationListenerSettings()");

                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(268435456);
                    host.startActivity(intent);
                } catch (Exception e) {
                    Logger2.logException(e, "startNotificationListenerSettings() : Exception : ", "Zenith_NotificationActivity");
                }

                return;
            default:
                filter = NewNotificationActivity.DEFAULT_ZERO;
                host = activity;
                i_2.f(host, "this$0");
                Log.i("Zenith_NotificationActivity", "showAllowNotificationAccessDialog() : cancel");
                SwitchCompat notificationSwitch = host.allSwitch;
                // Unlike the cancel listener, this branch requires allSwitch to be non-null.
                i_2.c(notificationSwitch);
                notificationSwitch.setChecked(false);
                dialog.cancel();
                return;
        }
    }

    public DialogClickListener(NewNotificationActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
