// Stand-in for com.google.android.material.snackbar.Snackbar, outside code that no registry here serves: a short message shown at the bottom of the given view's window for a while.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final SnackbarContentLayout content;
    private final int duration;
    private final Runnable hide = this::dismiss;
    public final SnackbarManager.Callback callback = event -> dismiss();

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        content = new SnackbarContentLayout(parent.getContext());
        content.message.setText(text);
        content.message.setTextColor(Color.WHITE);
        content.setBackgroundColor(0xFF323232);
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    /**
     * The parent is always the window's content view or the root, unlike the library, which walks
     * up from the given view and stops at a CoordinatorLayout.
     */
    private static ViewGroup findParent(View view) {
        View root = view.getRootView();
        View content = root.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    /**
     * A second bar does not push out the shown one here, unlike the library; the manager only
     * records it as next.
     */
    public void show() {
        if (content.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(content, params);
        }
        content.removeCallbacks(hide);
        SnackbarManager.getInstance().onShown(callback);
        if (duration != LENGTH_INDEFINITE) {
            content.postDelayed(hide, duration == LENGTH_SHORT ? 1500L : duration == LENGTH_LONG ? 2750L : duration);
        }
    }

    public void dismiss() {
        content.removeCallbacks(hide);
        SnackbarManager.getInstance().onDismissed(callback);
        if (content.getParent() == parent) {
            parent.removeView(content);
        }
    }

    // The event says why the bar goes away (3: a newer bar replaced it); every reason dismisses it.
    public void dispatchDismiss(int event) {
        dismiss();
    }

    public boolean isShown() {
        return content.getParent() != null && content.isShown();
    }
}
