/*
 * Cleans up after a dialog closes, with one behaviour per owner type chosen by kind. The two
 * activity branches hide the soft keyboard, and the DialogFragment branch forwards the dismissal
 * to the fragment. The notification-access branches print an info line and then clear the
 * activity's stored dialog reference.
 */
package aboutmenu.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

/**
 * kind 0 is NordaVioActivity, 1 a DialogFragment, 2 HomeOneUI8xActivity, 3
 * NotificationDetailActivity, and any other kind TermsAndConditionsActivity. target must match
 * kind or the cast throws.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                // HIDE_IMPLICIT_ONLY hides the keyboard only if it was not shown explicitly. The
                // window is identified by editButton's window token.
                NordaVioActivity activity = (NordaVioActivity) target;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.editButton.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                return;
            }
            case 1: {
                DialogFragment dialogFragment = (DialogFragment) target;
                Dialog dialog = dialogFragment.C0;
                // The fragment's onDismiss runs only when C0 is non-null, and it receives that
                // value rather than the incoming dialogInterface.
                if (dialog != null) {
                    dialogFragment.onDismiss(dialog);
                    return;
                }
                return;
            }
            case 2: {
                // Unlike kind 0, this branch uses the decor view's token, so no particular view of
                // the activity has to be available.
                HomeOneUI8xActivity activity = (HomeOneUI8xActivity) target;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                return;
            }
            case 3:
                // After the info line, the stored dialog field is set to null, so the activity no
                // longer holds the dismissed dialog.
                Log.i("Zenith_NotificationDetailActivity", "showAllowNotificationAccessDialog() : onDismiss()");
                ((NotificationDetailActivity) target).allowNotificationAccessDialog = null;
                return;
            default:
                Log.i("Zenith_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : onDismiss()");
                ((TermsAndConditionsActivity) target).setAllowNotificationAccessDialog(null);
        }
    }
}
