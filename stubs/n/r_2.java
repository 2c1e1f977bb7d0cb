// Stands in for outside code: n.r_2, appcompat's menu popup helper; c() is its dismiss handling: it forgets the shown popup and tells its own dismiss listener.
package n;

import android.widget.PopupWindow;

public class r_2 {
    public PopupWindow popup;
    public PopupWindow.OnDismissListener onDismissListener;

    public void c() {
        popup = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
