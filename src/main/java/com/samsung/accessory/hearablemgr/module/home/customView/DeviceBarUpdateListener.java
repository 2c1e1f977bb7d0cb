/*
 * Feeds each animation frame of a DeviceBar hide into the views: mode 0 sets the frame width, and
 * any other mode sets the parent's alpha.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import android.animation.ValueAnimator;

public final class DeviceBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final DeviceBar bar;

    public DeviceBarUpdateListener(DeviceBar bar, int mode) {
        this.mode = mode;
        this.bar = bar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.mode) {
            case 0: {
                // Mode 0 must be paired with ValueAnimator.ofInt and the other mode with ofFloat,
                // or this cast fails.
                int value = (Integer) animator.getAnimatedValue();
                UiUtil.setViewWidth(this.bar.frame, value);
                break;
            }
            default: {
                float value = ((Float) animator.getAnimatedValue()).floatValue();
                this.bar.parent.setAlpha(value);
            }
        }
    }
}
