/*
 * Runs when the notification-access dialog of NewNotificationActivity is cancelled. It unchecks
 * the activity's all-apps switch if that switch exists, cancels any permission dialog still open,
 * and drops the activity's reference to the access dialog.
 */
package app.notification;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import La.i_2;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final NewNotificationActivity activity;

    @Override
    public final void onCancel(DialogInterface dialog) {
        int filter = NewNotificationActivity.DEFAULT_ZERO;
        NewNotificationActivity host = activity;
        i_2.f(host, "this$0");
        Log.i("Zenith_NotificationActivity", "showAllowNotificationAccessDialog() : onCancel()");
        SwitchCompat notificationSwitch = host.allSwitch;
        // The switch may be null here, so it is checked first and left alone when absent.
        if (notificationSwitch != null) {
            notificationSwitch.setChecked(false);
        }

        Dialog permissionDialog = host.permissionDialog;
        if (permissionDialog != null) {
            permissionDialog.cancel();
        }

        // Cleared last so the activity keeps no reference to a dialog that is already cancelled.
        host.accessDialog = null;
    }

    public DialogCancelListener(NewNotificationActivity activity) {
        super();
        this.activity = activity;
    }
}
