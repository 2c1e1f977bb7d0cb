/*
 * Routes a tap to one of three actions by kind, and casts target to the type that kind expects, so
 * a kind paired with the wrong target fails with a ClassCastException only when the view is
 * clicked. Both activity cases share the same pattern: call the animation view, flip the
 * activity's pause flag, then refresh its accessibility delegate.
 */
package click;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckStretchGuideActivity;

/**
 * Clicks chosen by kind: 27 and 28 pause or resume a screen's animation on a tap, 29 toggles the
 * switch of a tapped option row.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 27: {
                NeckCalibrationActivity activity = (NeckCalibrationActivity) target;
                if (activity.isAnimationPaused) {
                    activity.animationView.e();
                } else {
                    activity.animationView.a();
                }
                // The flag flips after the view call, so the next tap takes the other branch;
                // updateAccessibilityDelegate runs after the flip and so sees the new value.
                activity.isAnimationPaused = !activity.isAnimationPaused;
                activity.updateAccessibilityDelegate();
                return;
            }
            case 28: {
                NeckStretchGuideActivity activity = (NeckStretchGuideActivity) target;
                if (activity.isAnimationPaused) {
                    activity.animationView.e();
                } else {
                    activity.animationView.a();
                }
                activity.isAnimationPaused = !activity.isAnimationPaused;
                activity.updateAccessibilityDelegate();
                return;
            }
            // Any kind other than 27 or 28 lands here, not only 29, and its target must then be a
            // SwitchCompat.
            default:
                ((SwitchCompat) target).toggle();
                return;
        }
    }
}
