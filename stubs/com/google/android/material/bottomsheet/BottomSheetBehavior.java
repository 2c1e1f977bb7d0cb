// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior, outside code that no registry here serves: the state of a bottom sheet (expanded, half expanded, collapsed, hidden), its insets and padding flags, and the callbacks told of each state change; after each layout of its CoordinatorLayout it places the sheet view for the state (expanded shows it whole at the bottom, half expanded from the middle, collapsed its peek height, hidden below the edge).
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior extends O0.c_2 {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    public int a;
    public int m;
    public int v;
    public int w;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int state = STATE_COLLAPSED;
    public DragHelper viewDragHelper;
    private boolean draggable = true;
    private int peekHeight;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private WeakReference<View> viewRef = new WeakReference<>(null);

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    public static class DragHelper {
        private final View view;
        private final android.widget.OverScroller scroller;

        public DragHelper(View view) {
            this.view = view;
            this.scroller = new android.widget.OverScroller(view.getContext());
        }

        public boolean continueSettling() {
            if (!scroller.computeScrollOffset()) {
                return false;
            }
            view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
            return !scroller.isFinished();
        }
    }

    public void D(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * The flag is only stored: with no touch handling here the sheet never moves by dragging,
     * unlike the library.
     */
    public void E(boolean draggable) {
        this.draggable = draggable;
    }

    /**
     * The sheet jumps to the new state on the next layout instead of settling with an animation as
     * in the library.
     */
    public void G(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        setStateInternal(state);
        View view = viewRef.get();
        if (view != null) {
            view.requestLayout();
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        viewRef = new WeakReference<>(child);
        int parentHeight = parent.getHeight();
        int expandedTop = Math.max(w, parentHeight - child.getHeight());
        int top;
        if (state == STATE_EXPANDED) {
            top = expandedTop;
        } else if (state == STATE_HALF_EXPANDED) {
            top = Math.max(expandedTop, parentHeight / 2);
        } else if (state == STATE_HIDDEN) {
            top = parentHeight;
        } else {
            int peek = peekHeight > 0 ? peekHeight : Math.round(64 * child.getResources().getDisplayMetrics().density);
            top = Math.max(expandedTop, parentHeight - peek);
        }
        child.offsetTopAndBottom(top - child.getTop());
        return true;
    }

    public void N() {
        peekHeight = Math.max(0, m) + v;
    }

    public void setStateInternal(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        // Only onStateChanged is sent; onSlide is never called, unlike the library.
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(viewRef.get(), state);
        }
    }
}
