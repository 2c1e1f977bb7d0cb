/*
 * Feeds a ValueAnimator's frames into a DeviceBar. With kind 0 the Integer value becomes the
 * frame's width; any other kind applies the Float value as the parent's alpha. The animator's
 * value type must match the kind, or the cast fails.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;

import android.animation.ValueAnimator;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;

public final class DeviceBarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final DeviceBar bar;

    public DeviceBarAnimationUpdater(DeviceBar bar, int kind) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                bar.getClass();
                int targetWidth = ((Integer)valueAnimator.getAnimatedValue()).intValue();
                UiUtil.setViewWidth(bar.frame, targetWidth);
                return;
            default:
                bar.getClass();
                float animValue = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                bar.parent.setAlpha(animValue);
                return;
        }
    }
}
