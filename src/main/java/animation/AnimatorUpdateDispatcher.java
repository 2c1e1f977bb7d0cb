package animation;

import android.animation.ValueAnimator;

import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;

/**
 * Animator updates by kind: 7 moves the neck calibration progress bar to the animated value (the
 * animator must be built with ValueAnimator.ofInt).
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (kind == 7) {
            ((NeckCalibrationActivity) target).progressBar.setProgress((Integer) animator.getAnimatedValue());
        }
    }
}
