// Stand-in for outside code: the Material immersive scroll behavior's slide-animation end
// listener, which records whether the app bar ended up hidden.
package app.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

public final class ScrollAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final SeslImmersiveScrollBehavior behavior;

    public ScrollAnimatorListener(int kind, SeslImmersiveScrollBehavior behavior) {
        this.kind = kind;
        this.behavior = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        behavior.Z = behavior.b0 < 0;
    }
}
