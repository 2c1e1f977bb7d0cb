/*
 * Drives the steps of the gyro calibration screen from animation events, with the type given at
 * construction choosing the step. Type 2 updates the progress colors when its animation starts.
 * When an animation ends without being cancelled, type 0 starts a slow progress animation. Type 1
 * posts a GyroCalibrationHandler of type 0 to the activity's message handler, and other types post
 * one of type 2. A cancel only sets the cancelled flag, which blocks the end action.
 */
package app.fota.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

import android.animation.AnimatorListenerAdapter;
import app.broadcast.FmmTask;

public final class GyroAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel and never reset, so once cancelled this instance skips its end
     * action for any later run as well.
     */
    public boolean cancelled;
    public final int type;
    public final GyroCalibrationActivity activity;

    public GyroAnimatorListener(GyroCalibrationActivity gyroCalibrationActivity, int i) {
        this.type = i;
        this.activity = gyroCalibrationActivity;
    }

    @Override // anim.AnimatorAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 2:
                GyroCalibrationActivity.updateProgressColors(this.activity, true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override // anim.AnimatorAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        GyroCalibrationActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops
                // a cancelled animation from moving calibration on.
                if (!this.cancelled) {
                    // Any earlier progress animator is cancelled first, so two animators never
                    // drive the bar at once.
                    ValueAnimator progressAnimator = activity.progressAnimator;
                    if (progressAnimator != null) {
                        progressAnimator.cancel();
                    }
                    // keep the progress moving slowly towards 900 while calibration runs
                    (activity.progressAnimator = ValueAnimator.ofInt(activity.progressBar.getProgress(), 900)).setDuration(5000L);
                    activity.progressAnimator.setInterpolator(new DecelerateInterpolator());
                    activity.progressAnimator.addUpdateListener(new GyroAnimatorUpdateListener(activity, 3));
                    activity.progressAnimator.start();
                }
                return;
            case 1:
                if (!this.cancelled) {
                    GyroCalibrationHandler step = new GyroCalibrationHandler(activity, 0);
                    activity.messageHandler.post(new FmmTask(activity, 23, step));
                }
                return;
            default:
                if (!this.cancelled) {
                    GyroCalibrationHandler step = new GyroCalibrationHandler(activity, 2);
                    activity.messageHandler.post(new FmmTask(activity, 23, step));
                }
                return;
        }
    }

    @Override // anim.AnimatorAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                this.cancelled = true;
                return;
            case 1:
                this.cancelled = true;
                return;
            default:
                this.cancelled = true;
                return;
        }
    }
}
