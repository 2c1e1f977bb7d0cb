// Stand-in for androidx.core.view.AccessibilityDelegateCompat, outside code that no registry here serves: lets a view's accessibility info be changed, handed the framework info wrapped.
package androidx.core.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityDelegateCompat {
    private static final View.AccessibilityDelegate DEFAULT = new View.AccessibilityDelegate();

    final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            AccessibilityDelegateCompat.this.onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoCompat(info));
        }
    };

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        DEFAULT.onInitializeAccessibilityNodeInfo(host, info.unwrap());
    }
}
