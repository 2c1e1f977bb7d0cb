package app.ui;

import android.view.animation.Animation;

/**
 * Animation listener that ignores every event; subclasses override the ones they need.
 */
public abstract class BaseAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
