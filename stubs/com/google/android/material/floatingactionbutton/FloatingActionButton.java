// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton, outside code that no registry here serves: a round ImageButton of the standard 56dp size; D asks for compat padding.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends android.widget.ImageButton {
    public boolean D;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSizeDimension() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }
}
