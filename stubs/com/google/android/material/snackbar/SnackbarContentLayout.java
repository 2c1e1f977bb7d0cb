// Stand-in for com.google.android.material.snackbar.SnackbarContentLayout, outside code that no registry here serves: the row of a snackbar, its message text and its action button (u); y is the row that holds the action's touch area.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public final TextView message;
    public final Button u;
    public final View y;

    public SnackbarContentLayout(Context context) {
        this(context, null);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        message = new TextView(context);
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        u = new Button(context);
        u.setVisibility(GONE);
        addView(u, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        y = this;
    }
}
