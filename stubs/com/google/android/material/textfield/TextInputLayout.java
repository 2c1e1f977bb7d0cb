// Stand-in for com.google.android.material.textfield.TextInputLayout, outside code that no registry here serves: a frame (w) around the text field it holds, with an end icon that clears the field.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout w;
    public final EndLayout endLayout;
    private EditText editText;

    public static class EndLayout extends LinearLayout {
        public final ImageButton endIconView;

        public EndLayout(Context context) {
            super(context);
            endIconView = new ImageButton(context);
            endIconView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            addView(endIconView);
        }
    }

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        w = new FrameLayout(context);
        super.addView(w, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        endLayout = new EndLayout(context);
        w.addView(endLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // Here the clear icon always shows; Material shows no end icon unless an end icon mode is
        // set.
        endLayout.endIconView.setOnClickListener(v -> {
            if (editText != null) {
                editText.setText("");
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText joins the outer layout here; Material throws instead.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            w.addView(child, 0, new FrameLayout.LayoutParams(params));
        } else {
            super.addView(child, index, params);
        }
    }
}
