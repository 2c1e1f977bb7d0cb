/*
 * Drops the owner's reference to a notification-access dialog once that dialog is dismissed. For
 * kind 0 the owner is cast to NewNotificationActivity, and for any other kind to CoreService. The
 * owner passed in must therefore match the kind, or the cast throws ClassCastException.
 */
package app.notification;

import android.content.DialogInterface;
import android.util.Log;

import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import La.i_2;

// Kind 0 clears the activity's access dialog, any other kind the list adapter's.
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Object owner;
    public final int kind;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                int filter = NewNotificationActivity.DEFAULT_ZERO;
                NewNotificationActivity host = (NewNotificationActivity) owner;
                i_2.f(host, "this$0");
                Log.i("Zenith_NotificationActivity", "showAllowNotificationAccessDialog() : onDismiss()");
                host.accessDialog = null;
                break;
            default:
                // Any kind other than 0 lands here, so a NewNotificationActivity owner with kind 1
                // fails this cast.
                CoreService adapter = (CoreService) owner;
                i_2.f(adapter, "this$0");
                Log.i("Zenith_NotificationListAdapter", "showAllowNotificationAccessDialog() : onDismiss()");
                adapter.notificationAccessDialog = null;
        }
    }

    /**
     * The arguments come in the order kind then owner, the reverse of the other listeners'
     * constructors.
     */
    public DialogDismissListener(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
