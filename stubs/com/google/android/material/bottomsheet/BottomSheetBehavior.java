// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior, outside code that no registry here serves: the state of a bottom sheet (expanded, half expanded, collapsed, hidden), its insets and padding flags, and the callbacks told of each state change.
package com.google.android.material.bottomsheet;

import android.view.View;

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

    public void E(boolean draggable) {
        this.draggable = draggable;
    }

    public void G(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        setStateInternal(state);
    }

    public void N() {
        peekHeight = Math.max(0, m) + v;
    }

    public void setStateInternal(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(null, state);
        }
    }
}
