/*
 * FrameLayout whose width is capped on large configurations: each measure pass rewrites the
 * incoming width spec through ResponsiveWidthUtil, then lets FrameLayout measure its children
 * against it.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ResponsiveWidthLayout extends FrameLayout {

    private static final String TAG = "Zenith_ResponsiveWidthLayout";

    public ResponsiveWidthLayout(Context context) {
        super(context);
    }

    public ResponsiveWidthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResponsiveWidthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ResponsiveWidthLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The configuration is read on every measure, so a rotation or window resize yields a new
        // width; on phone-sized screens the spec comes back unchanged.
        widthMeasureSpec = ResponsiveWidthUtil.calcWidthMeasureSpec(widthMeasureSpec, getResources().getConfiguration());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
