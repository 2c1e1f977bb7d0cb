package views;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows a child when its fade-in starts (kind 1) or hides it when its fade-out ends (kind 2).
 */
public final class FadeAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final int kind;

    public FadeAnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (kind == 1) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 2) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
