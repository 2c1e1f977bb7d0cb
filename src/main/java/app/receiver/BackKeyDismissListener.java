/*
 * Consumes the back key on a dialog by dismissing it and lets every other key pass through. The
 * type field picks a switch branch, but every branch, including the default, behaves the same way.
 */
package app.receiver;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final int type;

    public BackKeyDismissListener(int i) {
        this.type = i;
    }

    // Key code 4 is the back key
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // The key action is not checked, so a back-key down or up event both dismiss. Returning
        // true consumes the event and false leaves it to the dialog's default handling.
        switch (this.type) {
            case 0:
                if (i != 4) {
                    return false;
                }
                dialogInterface.dismiss();
                return true;
            case 1:
                if (i != 4) {
                    return false;
                }
                dialogInterface.dismiss();
                return true;
            case 2:
                if (i != 4) {
                    return false;
                }
                dialogInterface.dismiss();
                return true;
            case 3:
                if (i != 4) {
                    return false;
                }
                dialogInterface.dismiss();
                return true;
            default:
                if (i != 4) {
                    return false;
                }
                dialogInterface.dismiss();
                return true;
        }
    }
}
