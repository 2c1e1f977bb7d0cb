// Stand-in for com.google.android.material.appbar.AppBarLayout, outside code that no registry here serves: a vertical app bar that, inside a CoordinatorLayout, gets an immersive scroll behavior, keeps the window's top inset and can be expanded or collapsed (slid up by its scroll range), telling its offset listeners.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    public Object o0;
    public Object p0;
    public Object z;
    public Drawable O;
    private int topInset;
    private SeslImmersiveScrollBehavior immersiveBehavior;
    private final List<OnOffsetChangedListener> offsetListeners = new ArrayList<>();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static SeslImmersiveScrollBehavior a(AppBarLayout layout) {
        return layout.immersiveBehavior;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (immersiveBehavior == null && getParent() instanceof CoordinatorLayout) {
            immersiveBehavior = new SeslImmersiveScrollBehavior();
            immersiveBehavior.C = this;
            immersiveBehavior.D = (CoordinatorLayout) getParent();
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        topInset = getFitsSystemWindows() ? insets.getSystemWindowInsetTop() : 0;
        return super.onApplyWindowInsets(insets);
    }

    public int getTopInset() {
        return topInset;
    }

    public float h() {
        return topInset;
    }

    public void g(boolean keepInset) {
        setPadding(getPaddingLeft(), keepInset ? topInset : 0, getPaddingRight(), getPaddingBottom());
    }

    public int getUpNestedPreScrollRange() {
        return Math.max(0, getHeight() - getMinimumHeight());
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (!offsetListeners.contains(listener)) {
            offsetListeners.add(listener);
        }
    }

    /**
     * Collapsing only animates translationY by height minus minimum height and reports the rounded
     * translation on each frame, unlike the library, which offsets the bar through its
     * CoordinatorLayout behavior and scroll flags.
     */
    public void setExpanded(boolean expanded) {
        animate().translationY(expanded ? 0 : -getUpNestedPreScrollRange())
                .setUpdateListener(animation -> {
                    for (OnOffsetChangedListener listener : new ArrayList<>(offsetListeners)) {
                        listener.onOffsetChanged(this, Math.round(getTranslationY()));
                    }
                })
                .start();
    }
}
