/*
 * Copies each animated value of a ValueAnimator into the gyro calibration progress bar; every type
 * value takes the same action.
 */
package app.fota.ui;

import android.animation.ValueAnimator;

import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

public final class GyroAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final GyroCalibrationActivity activity;

    /**
     * The type is stored but does not change what onAnimationUpdate does.
     */
    public GyroAnimatorUpdateListener(GyroCalibrationActivity gyroCalibrationActivity, int i) {
        this.type = i;
        this.activity = gyroCalibrationActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // The cast needs an animator made with ofInt, as in GyroAnimatorListener; a float
                // animator would throw ClassCastException here.
                this.activity.progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                return;
            case 1:
                this.activity.progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                return;
            case 2:
                this.activity.progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                return;
            default:
                this.activity.progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
