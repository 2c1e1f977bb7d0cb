/*
 * Nested scroll view that always allows overscroll and, on large screens, narrows its width to the
 * responsive width from ResponsiveWidthUtil before normal measuring.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ResponsiveNestedScrollView extends NestedScrollView {

    private static final String TAG = "Zenith_ResponsiveNestedScrollView";

    public ResponsiveNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is rewritten; the height spec passes through unchanged.
        widthMeasureSpec = ResponsiveWidthUtil.calcWidthMeasureSpec(widthMeasureSpec, getResources().getConfiguration());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
