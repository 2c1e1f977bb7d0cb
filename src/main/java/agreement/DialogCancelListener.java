/*
 * Reacts to a dialog being cancelled. It picks one of four behaviours by the integer given at
 * construction and casts the stored target to the class that behaviour expects. Type 0 closes a
 * re-agreement dialog's activity, 1 forwards to a DialogFragment, 2 turns off a notification
 * switch, and any other value calls back into the terms screen.
 */
package agreement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Its runtime class must match what the chosen type casts to, or onCancel throws
     * ClassCastException.
     */
    public final Object target;
    public final int type;

    public DialogCancelListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Log.d("Zenith_ReAgreeingDialog", "mOnCancel.onCancel()");
                ((ReAgreeingDialog) obj).activity.finish();
                return;
            case 1:
                DialogFragment dialogFragment = (DialogFragment) obj;
                Dialog dialog = dialogFragment.mDialog;
                // Forwards only when the fragment currently holds a dialog; otherwise the cancel
                // is dropped.
                if (dialog != null) {
                    dialogFragment.onCancel(dialog);
                    return;
                }
                return;
            case 2:
                Log.i("Zenith_NotificationDetailActivity", "showAllowNotificationAccessDialog() : onCancel()");
                ((NotificationDetailActivity) obj).notificationSwitch.setChecked(false);
                dialogInterface.cancel();
                return;
            default:
                Log.i("Zenith_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : onCancel()");
                ((TermsAndConditionsActivity) obj).onNotificationAccessDialogCancelled();
                return;
        }
    }
}
