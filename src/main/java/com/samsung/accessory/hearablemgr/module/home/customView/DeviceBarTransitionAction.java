/*
 * Runs one DeviceBar transition chosen by mode: 0 shows the bar, 1 hides it, and any other value
 * applies the final shown state. Show and hide each log and return when the frame is already in
 * the target state. If the parent is not on screen, they apply the end state directly. Otherwise,
 * they start an AnimatorSet whose DeviceBarAnimationListener sets the bar's animating flag and, at
 * the end, runs the finishing action. Show always uses this class with mode 2 as its finisher;
 * hide uses DeviceBarVisibilityAction phase 0.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;

import device.DimenIds;

import android.view.animation.PathInterpolator;


public final class DeviceBarTransitionAction implements Runnable {
    public final int mode;
    public final DeviceBar bar;

    public DeviceBarTransitionAction(DeviceBar bar, int mode) {
        this.mode = mode;
        this.bar = bar;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                View parentView = bar.parent;
                Log.d("Zenith_DeviceBar", "show() : " + parentView.isShown());
                ViewGroup frame = bar.frame;
                if (frame.getVisibility() == View.VISIBLE) {
                    Log.w("Zenith_DeviceBar", "show() : already show");
                    return;
                } else {
                    // Minimum bar width in pixels, taken from a dimension resource.
                    final int width = frame.getResources().getDimensionPixelSize(DimenIds.device_bar_min_width);
                    Runnable finishAction = new DeviceBarTransitionAction(bar, 2);
                    // An off-screen parent skips animation unless the bar is initializing; in that
                    // case the animated path is taken even when hidden.
                    if (!parentView.isShown() && !bar.initializing) {
                        finishAction.run();
                        return;
                    } else {
                        AnimatorSet set = new AnimatorSet();
                        DeviceBarAnimationListener listener = new DeviceBarAnimationListener(bar, finishAction, 0);
                        set.addListener(listener);
                        // The parent starts fully transparent with the frame at minimum width. The
                        // mode-2 finisher later restores alpha 1 when the set ends.
                        bar.parent.setAlpha(0.0f);
                        ViewGroup frame2 = bar.frame;
                        frame2.setVisibility(View.VISIBLE);
                        UiUtil.setViewWidth(frame2, width);
                        set.start();
                        return;
                    }
                }
            case 1:
                View parentView2 = bar.parent;
                Log.d("Zenith_DeviceBar", "hide() : " + parentView2.isShown());
                ViewGroup frame3 = bar.frame;
                if (frame3.getVisibility() != View.VISIBLE) {
                    Log.w("Zenith_DeviceBar", "hide() : already hide");
                    return;
                } else {
                    // Phase 0 of the visibility action leaves the frame INVISIBLE at this minimum
                    // width, with bottom padding removed.
                    final int width = frame3.getResources().getDimensionPixelSize(DimenIds.device_bar_min_width);
                    DeviceBarVisibilityAction action = new DeviceBarVisibilityAction(bar, width, 0);
                    // A hide while the parent is not shown jumps straight to the hidden state with
                    // no animation.
                    if (!parentView2.isShown()) {
                        action.run();
                        return;
                    } else {
                        // Shrink the bar while fading it, then fade the content out
                        ValueAnimator theAnimator1 = ValueAnimator.ofInt(frame3.getWidth(), width);
                        DeviceBarAnimationUpdater listener1 = new DeviceBarAnimationUpdater(bar, 0);
                        theAnimator1.addUpdateListener(listener1);
                        theAnimator1.setDuration(400L);
                        TimeInterpolator interpolator1 = new PathInterpolator(0.25f, 0.22f, 0.0f, 1.0f);
                        theAnimator1.setInterpolator(interpolator1);
                        ValueAnimator theAnimator2 = ValueAnimator.ofFloat(1.0f, 0.0f);
                        theAnimator2.setDuration(400L);
                        TimeInterpolator interpolator2 = new PathInterpolator(0.25f, 0.22f, 0.0f, 1.0f);
                        theAnimator2.setInterpolator(interpolator2);
                        // The parent fades from alpha 1 to 0 over 200 ms with its own easing
                        // curve.
                        ValueAnimator theAnimator3 = ValueAnimator.ofFloat(1.0f, 0.0f);
                        DeviceBarAnimationUpdater listener2 = new DeviceBarAnimationUpdater(bar, 1);
                        theAnimator3.addUpdateListener(listener2);
                        theAnimator3.setDuration(200L);
                        TimeInterpolator interpolator3 = new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f);
                        theAnimator3.setInterpolator(interpolator3);
                        AnimatorSet set = new AnimatorSet();
                        // The width and 1-to-0 animators start together, and the fade starts when
                        // the width animator ends. The whole set therefore lasts 400 + 200 = 600
                        // ms before the listener runs the hide action.
                        set.play(theAnimator1).with(theAnimator2);
                        set.play(theAnimator3).after(theAnimator1);
                        DeviceBarAnimationListener listener3 = new DeviceBarAnimationListener(bar, action, 1);
                        set.addListener(listener3);
                        set.start();
                        return;
                    }
                }
            default:
                // This is the shown end state: full opacity, frame visible with width set to 0
                // through UiUtil, and bottom padding turned on.
                bar.parent.setAlpha(1.0f);
                ViewGroup frame4 = bar.frame;
                frame4.setVisibility(View.VISIBLE);
                UiUtil.setViewWidth(frame4, 0);
                bar.setBottomPadding(true);
                return;
        }
    }
}
