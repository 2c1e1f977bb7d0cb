// Stand-in for androidx.core.view.ViewCompat, outside code that no registry here serves: view helpers done through the framework.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static float getZ(View view) {
        return view.getZ();
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.bridge);
    }
}
