/*
 * Runs cleanup when a PopupWindow is dismissed, choosing the action by the type given at
 * construction. Type 0 clears dropdownListPopup on the activity of a
 * NotificationDetailClickListener. Type 1 calls c() on an n.r_2. Any other type removes the global
 * layout listener held in an AppCompatSpinner's D field.
 */
package app.notification;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;

import o.G_2;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final int type;
    public final Object target;

    public PopupDismissListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                NotificationDetailClickListener notificationDetailClickListener = (NotificationDetailClickListener) this.target;
                notificationDetailClickListener.activity.dropdownListPopup = null;
                return;
            case 1:
                ((n.r_2) this.target).c();
                return;
            default:
                G_2 spinnerDropdownPopup = (G_2) this.target;
                ViewTreeObserver viewTreeObserver = spinnerDropdownPopup.Z.getViewTreeObserver();
                // The listener is removed and D set to null only while the observer is alive;
                // otherwise D stays as it is.
                if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                    AppCompatSpinner appCompatSpinner = spinnerDropdownPopup.Z;
                    viewTreeObserver.removeOnGlobalLayoutListener(appCompatSpinner.D);
                    appCompatSpinner.D = null;
                    return;
                }
                return;
        }
    }
}
