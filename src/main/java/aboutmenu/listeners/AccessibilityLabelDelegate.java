/*
 * Sets the label that accessibility services read for animation views. The kind given at
 * construction picks both the animation description and the trailing action word. Kinds 0 and 1
 * use the double-tap-side description, 2 and 3 earbud calibration, 4 and 5 neck stretch, and 6 and
 * every other value advanced spatial audio. The even kinds 0 to 6 end with play, while 1, 3, 5 and
 * every value outside 0 to 6 end with stop. Each branch first lets the superclass fill the node
 * and then replaces its content description.
 */
package aboutmenu.listeners;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.res.StringRes;

import com.samsung.accessory.hearablemgr.Application;

import app.log.Logger2;

public final class AccessibilityLabelDelegate extends View.AccessibilityDelegate {
    /**
     * Fixed at construction, so one delegate always produces the same label. The action word can
     * change only by installing a delegate of another kind.
     */
    public final int kind;

    public AccessibilityLabelDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (kind) {
            case 0:
                // The superclass call comes first so the node's standard fields are filled before
                // the content description is overwritten below.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                StringBuilder sb = new StringBuilder();
                // Strings are resolved through Application.instance, so they come from the
                // application's resources rather than from the view's own context.
                Logger2.appendResource(Application.instance, StringRes.animation_labs_double_tap_side_desc, sb, ", ");
                sb.append(Application.instance.getString(StringRes.play));
                accessibilityNodeInfo.setContentDescription(sb.toString());
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                StringBuilder sb2 = new StringBuilder();
                Logger2.appendResource(Application.instance, StringRes.animation_labs_double_tap_side_desc, sb2, ", ");
                sb2.append(Application.instance.getString(StringRes.stop));
                accessibilityNodeInfo.setContentDescription(sb2.toString());
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                StringBuilder sb3 = new StringBuilder();
                Logger2.appendResource(Application.instance, StringRes.animation_earbud_calibration_desc, sb3, ", ");
                sb3.append(Application.instance.getString(StringRes.play));
                accessibilityNodeInfo.setContentDescription(sb3.toString());
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                StringBuilder sb4 = new StringBuilder();
                Logger2.appendResource(Application.instance, StringRes.animation_earbud_calibration_desc, sb4, ", ");
                sb4.append(Application.instance.getString(StringRes.stop));
                accessibilityNodeInfo.setContentDescription(sb4.toString());
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                StringBuilder sb5 = new StringBuilder();
                Logger2.appendResource(Application.instance, StringRes.animation_neck_stretch_guide_desc, sb5, ", ");
                sb5.append(Application.instance.getString(StringRes.play));
                accessibilityNodeInfo.setContentDescription(sb5.toString());
                return;
            case 5:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                StringBuilder sb6 = new StringBuilder();
                Logger2.appendResource(Application.instance, StringRes.animation_neck_stretch_guide_desc, sb6, ", ");
                sb6.append(Application.instance.getString(StringRes.stop));
                accessibilityNodeInfo.setContentDescription(sb6.toString());
                return;
            case 6:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Unlike kinds 0 to 5, this branch builds the label inline as the description, a
                // comma and space, then the action word, without calling Logger2.appendResource.
                accessibilityNodeInfo.setContentDescription(Application.instance.getString(StringRes.animation_advanced_spatial_audio_desc) + ", " + Application.instance.getString(StringRes.play));
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setContentDescription(Application.instance.getString(StringRes.animation_advanced_spatial_audio_desc) + ", " + Application.instance.getString(StringRes.stop));
        }
    }
}
