// Stand-in for outside code: the Material immersive scroll behavior's slide-animation update
// listener, which moves the app bar to each animated offset.
package app.adapter;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

/**
 * On each animation frame, stores the animated Integer offset in lastOffset[0] and in the
 * behavior's b0, then calls the behavior's Y.
 */
public final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SeslImmersiveScrollBehavior behavior;
    public final int[] lastOffset;
    public final CoordinatorLayout layout;
    public final AppBarLayout content;

    public ScrollUpdateListener(SeslImmersiveScrollBehavior behavior, int[] lastOffset, CoordinatorLayout layout, AppBarLayout content) {
        this.behavior = behavior;
        this.lastOffset = lastOffset;
        this.layout = layout;
        this.content = content;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int offset = (Integer) animation.getAnimatedValue();
        lastOffset[0] = offset;
        behavior.b0 = offset;
        behavior.Y();
    }
}
