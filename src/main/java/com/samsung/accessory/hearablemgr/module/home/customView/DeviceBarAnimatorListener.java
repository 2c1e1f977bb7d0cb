/*
 * Keeps DeviceBar's animating flag in step with an animation and releases any request parked
 * during it; both modes take the same path.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;

import android.animation.AnimatorListenerAdapter;

import android.animation.Animator;

public final class DeviceBarAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final DeviceBar bar;
    public final Runnable endAction;

    public DeviceBarAnimatorListener(DeviceBar bar, Runnable endAction, int mode) {
        this.mode = mode;
        this.bar = bar;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The end action runs before animating is cleared, and the parked request is posted to the
        // frame's queue rather than run here, so it starts after this callback returns and sees
        // animating as false.
        switch (this.mode) {
            case 0: {
                this.endAction.run();
                this.bar.animating = false;
                Runnable pendingAction = this.bar.pendingAction;
                if (pendingAction != null) {
                    this.bar.frame.post(pendingAction);
                    this.bar.pendingAction = null;
                }
                return;
            }
            default: {
                this.endAction.run();
                this.bar.animating = false;
                Runnable pendingAction = this.bar.pendingAction;
                if (pendingAction != null) {
                    this.bar.frame.post(pendingAction);
                    this.bar.pendingAction = null;
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0: {
                // Marking the bar as animating makes changeVisibility park further requests until
                // onAnimationEnd.
                this.bar.animating = true;
                return;
            }
            default: {
                this.bar.animating = true;
                return;
            }
        }
    }
}
