// Stand-in for com.google.android.material.appbar.SeslImmersiveScrollBehavior, outside code that no registry here serves: slides app bar C inside layout D; b0 is its offset, Z whether it is hidden, c0 the slide animator.
package com.google.android.material.appbar;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SeslImmersiveScrollBehavior {
    public AppBarLayout C;
    public CoordinatorLayout D;
    public int b0;
    public ValueAnimator c0;
    public boolean Z;

    public boolean Q() {
        return C != null && D != null && C.isLaidOut();
    }

    public boolean t() {
        return C != null && C.getTopInset() > 0;
    }

    public void M() {
        if (c0 != null) {
            c0.cancel();
        }
        b0 = 0;
        Z = false;
    }

    public void Y() {
        if (C != null) {
            C.setTranslationY(b0);
        }
    }
}
