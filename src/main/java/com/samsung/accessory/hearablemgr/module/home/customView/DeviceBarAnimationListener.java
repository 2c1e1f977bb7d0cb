/*
 * Animator listener for DeviceBar that raises the bar's animating flag when an animation starts.
 * When the animation ends, it runs the caller's end action, clears the flag and hands any
 * pendingAction stored on the bar to its frame. Both kind values take identical paths.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;

import android.animation.Animator;

import android.animation.AnimatorListenerAdapter;

public final class DeviceBarAnimationListener extends AnimatorListenerAdapter
{
    public final Runnable endAction;
    public final DeviceBar bar;
    public final int kind;

    public DeviceBarAnimationListener(final DeviceBar deviceBar, final Runnable endAction, final int kind) {
        this.kind = kind;
        this.bar = deviceBar;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i = kind;
        DeviceBar deviceBar = bar;
        switch (i) {
            case 0:
                deviceBar.animating = true;
                break;
            default:
                deviceBar.animating = true;
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = kind;
        DeviceBar deviceBar = bar;
        Runnable runnable = endAction;
        switch (i) {
            case 0:
                // The end action runs while animating is still true. Only after that is the flag
                // cleared and the queued action released.
                runnable.run();
                deviceBar.animating = false;
                // Run the action that was requested while animating
                Runnable runnable3 = deviceBar.pendingAction;
                if (runnable3 != null) {
                    // Posting delays the pending action until this callback has returned and the
                    // flag is false. Clearing the field afterwards makes sure it runs only once.
                    deviceBar.frame.post(runnable3);
                    deviceBar.pendingAction = null;
                }
                break;
            default:
                runnable.run();
                deviceBar.animating = false;
                Runnable runnable2 = deviceBar.pendingAction;
                if (runnable2 != null) {
                    deviceBar.frame.post(runnable2);
                    deviceBar.pendingAction = null;
                }
                break;
        }
    }
}
