package tips;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.res.StringRes;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Reads an animation as "<description>, <stop or play>": kind 0 while it plays (stop), kind 1
 * while it is stopped (play).
 */
public final class TextAccessibilityDelegate extends View.AccessibilityDelegate {
    public final String description;
    public final int kind;

    public TextAccessibilityDelegate(String description, int kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setContentDescription(description + ", " + Application.instance.getString(kind == 0 ? StringRes.stop : StringRes.play));
    }
}
