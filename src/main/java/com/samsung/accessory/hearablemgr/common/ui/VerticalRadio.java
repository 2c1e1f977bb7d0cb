/*
 * Builds a vertical linear layout holding one image and one text view, both centered horizontally,
 * with getters so callers can style either child directly.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A radio choice drawn as an image above its label; checked is kept as the view's selected state.
 */
public class VerticalRadio extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public VerticalRadio(Context context) {
        this(context, null);
    }

    public VerticalRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The image is added first so that it sits above the label.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setChecked(boolean checked) {
        // Uses the selected state, so state_selected entries in the children's drawable and color
        // selectors follow the check; the platform passes the selected state down to the child
        // views.
        setSelected(checked);
    }
}
