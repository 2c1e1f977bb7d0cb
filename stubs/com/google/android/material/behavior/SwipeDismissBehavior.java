// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior, outside code that no registry here serves: which views may be swiped away and in which direction (e), and the listener (b) told of a dismissal.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_ANY = 2;

    public int e = SWIPE_DIRECTION_ANY;
    public OnDismissListener b;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public boolean t(View view) {
        return view != null && view.isEnabled();
    }
}
