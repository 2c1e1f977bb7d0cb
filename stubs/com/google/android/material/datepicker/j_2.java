// Stand-in for the calendar of a material date picker (named com.google.android.material.datepicker.j_2 in the code), outside code that no registry here serves: it shows either its day grid (selector 1, first child) or its year list (selector 2, second child); v0 is the selector shown and U switches it.
package com.google.android.material.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    public int v0 = 1;

    public j_2(Context context) {
        this(context, null);
    }

    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void U(int selector) {
        v0 = selector;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == selector - 1 ? VISIBLE : GONE);
        }
    }
}
