/*
 * Applies a DeviceBar's end-of-transition visibility. Phase 0 makes the parent transparent, hides
 * the frame and sets its width, then turns bottom padding off. Any other phase also makes the
 * parent transparent but leaves the frame visible at the target width.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;

public final class DeviceBarVisibilityAction implements Runnable {
    public final int phase;
    public final DeviceBar bar;
    public final int targetWidth;

    public DeviceBarVisibilityAction(DeviceBar bar, int targetWidth, int phase) {
        this.phase = phase;
        this.bar = bar;
        this.targetWidth = targetWidth;
    }

    @Override
    public final void run() {
        switch (phase) {
            case 0:
                bar.parent.setAlpha(0.0f);
                ViewGroup frame = bar.frame;
                // INVISIBLE rather than GONE keeps the frame's layout space while it is hidden.
                frame.setVisibility(View.INVISIBLE);
                UiUtil.setViewWidth(frame, targetWidth);
                boolean visible = false;
                bar.setBottomPadding(visible);
                return;
            default:
                // The frame is visible while the parent stays transparent, so another step must
                // restore alpha before the bar can be seen.
                bar.parent.setAlpha(0.0f);
                ViewGroup frame2 = bar.frame;
                frame2.setVisibility(View.VISIBLE);
                UiUtil.setViewWidth(frame2, targetWidth);
                return;
        }
    }
}
