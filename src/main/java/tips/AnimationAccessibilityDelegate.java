package tips;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.res.StringRes;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Reads a tip page's animation as "<title>, <play or stop>": kind 0 while the animation is paused
 * (play), kind 1 while it runs (stop).
 */
public final class AnimationAccessibilityDelegate extends View.AccessibilityDelegate {
    public final TipsBaseFragment fragment;
    public final int kind;

    public AnimationAccessibilityDelegate(TipsBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        CharSequence title = fragment.titleView != null ? fragment.titleView.getText() : "";
        info.setContentDescription(title + ", " + Application.instance.getString(kind == 0 ? StringRes.play : StringRes.stop));
    }
}
