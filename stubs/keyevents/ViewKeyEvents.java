// Stand-in for androidx.core's ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy, outside code that no registry here serves: before API 28 the view's unhandled-key manager gets the event first.
package keyevents;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

public final class ViewKeyEvents {

    private ViewKeyEvents() {
    }

    public static boolean dispatchBeforeHierarchy(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        return com.bumptech.glide.d.s(view, event);
    }
}
