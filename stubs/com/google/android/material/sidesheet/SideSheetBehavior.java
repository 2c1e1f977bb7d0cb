// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior, outside code that no registry here serves: the state of a side sheet; w slides the sheet view held in p to the edge for a state (expanded in view, hidden off its side).
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public WeakReference<View> p = new WeakReference<>(null);
    public int state = STATE_HIDDEN;

    public void w(View view, int state, boolean animate) {
        float target = state == STATE_HIDDEN ? view.getWidth() : 0f;
        this.state = state;
        if (animate) {
            view.animate().translationX(target).start();
        } else {
            view.setTranslationX(target);
        }
    }
}
