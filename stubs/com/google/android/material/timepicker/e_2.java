// Stand-in for the clock face of a material time picker (named com.google.android.material.timepicker.e_2 in the code), outside code that no registry here serves: a frame whose children, the clock numbers, m() places evenly on a circle starting at twelve o'clock.
package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout {
    public e_2(Context context) {
        this(context, null);
    }

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void m() {
        int count = getChildCount();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            float radius = Math.min(centerX, centerY) - Math.max(child.getWidth(), child.getHeight()) / 2f;
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            child.setX(centerX + (float) (radius * Math.cos(angle)) - child.getWidth() / 2f);
            child.setY(centerY + (float) (radius * Math.sin(angle)) - child.getHeight() / 2f);
        }
    }
}
