/*
 * Carries out one show or hide step for a DeviceBar, chosen by mode: 0 shows the frame, 1 hides
 * it, and any other value applies the final shown state. The show and hide steps either jump
 * straight to their end action when the parent is not on screen, or start an AnimatorSet. The
 * DeviceBarAnimatorListener attached to that set runs the end action and releases parked requests.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;

import res.DimenRes;

import app.ui.handlers.TaskRunnable;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

public final class DeviceBarRunnable implements Runnable {
    public final int mode;
    public final DeviceBar bar;

    public DeviceBarRunnable(DeviceBar bar, int mode) {
        this.mode = mode;
        this.bar = bar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: { // Open
                View parent = this.bar.parent;
                com.bumptech.glide.e_2.s("Zenith_DeviceBar", "show() : " + parent.isShown());
                ViewGroup frame = this.bar.frame;
                // Already visible means there is nothing to do, so a repeated show request returns
                // here.
                if (frame.getVisibility() == View.VISIBLE) {
                    Log.w("Zenith_DeviceBar", "show() : already show");
                    return;
                }

                int startHeight = frame.getResources().getDimensionPixelSize(DimenRes.device_bar_min_width);
                Runnable showEndAction = new DeviceBarRunnable(this.bar, 2);
                // Outside the constructor, a parent that is not shown skips the animation and gets
                // the end state at once.
                if (!parent.isShown() && !this.bar.initializing) {
                    showEndAction.run();
                    return;
                }

                DeviceBarAnimatorListener animatorListener = new DeviceBarAnimatorListener(this.bar, showEndAction, 0);
                AnimatorSet set = new AnimatorSet();
                set.addListener(animatorListener);
                // The parent starts fully transparent and the frame at the device_bar_min_width
                // size until the mode 2 end action restores alpha 1.
                this.bar.parent.setAlpha(0.0f);
                frame.setVisibility(View.VISIBLE);
                UiUtil.setViewWidth(frame, startHeight);
                set.start();
                return;
            }
            case 1: { // Close
                View parent = this.bar.parent;
                com.bumptech.glide.e_2.s("Zenith_DeviceBar", "hide() : " + parent.isShown());
                View frame = this.bar.frame;
                if (frame.getVisibility() != View.VISIBLE) {
                    Log.w("Zenith_DeviceBar", "hide() : already hide");
                    return;
                }

                int finalHeight;
                // Animation is used only if the parent is shown; otherwise the end action runs at
                // once.
                boolean useAnimation = parent.isShown();
                finalHeight = frame.getResources().getDimensionPixelSize(DimenRes.device_bar_min_width);
                TaskRunnable hideEndAction = new TaskRunnable(finalHeight, 3, this.bar);

                if (!useAnimation) {
                    hideEndAction.run();
                } else {
                    // Width goes from the current width to device_bar_min_width over 400 ms,
                    // together with a 400 ms fade animator. The parent's alpha then falls from 1
                    // to 0 over 200 ms, starting only after the width animation, about 600 ms in
                    // all.
                    ValueAnimator widthAnimator = ValueAnimator.ofInt(frame.getWidth(), finalHeight);
                    widthAnimator.addUpdateListener(new DeviceBarUpdateListener(this.bar, 0));
                    widthAnimator.setDuration(400L);
                    widthAnimator.setInterpolator(new PathInterpolator(0.25F, 0.22F, 0.0F, 1.0F));
                    ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
                    fadeAnimator.setDuration(400L);
                    fadeAnimator.setInterpolator(new PathInterpolator(0.25F, 0.22F, 0.0F, 1.0F));
                    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
                    alphaAnimator.addUpdateListener(new DeviceBarUpdateListener(this.bar, 1));
                    alphaAnimator.setDuration(200L);
                    alphaAnimator.setInterpolator(new PathInterpolator(0.66F, 0.0F, 0.34F, 1.0F));
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(widthAnimator).with(fadeAnimator);
                    animatorSet.play(alphaAnimator).after(widthAnimator);
                    // This mode 1 listener runs hideEndAction when the whole set ends and posts
                    // any request parked in the meantime.
                    animatorSet.addListener(new DeviceBarAnimatorListener(this.bar, hideEndAction, 1));
                    animatorSet.start();
                }
                return;
            }
            default: { // onOpened
                // End state of a show: parent opaque, frame visible, width set through UiUtil with
                // 0, and the main list padded by the frame's measured height.
                this.bar.parent.setAlpha(1.0f);
                ViewGroup frame = this.bar.frame;
                frame.setVisibility(View.VISIBLE);
                UiUtil.setViewWidth(frame, 0);
                this.bar.setBottomPadding(true);
                return;
            }
        }
    }
}
