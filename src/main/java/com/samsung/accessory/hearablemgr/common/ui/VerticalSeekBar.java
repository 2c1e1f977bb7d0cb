/*
 * Lays a standard seek bar on its side: width and height are swapped when measuring and sizing,
 * the canvas is rotated before drawing, and touches set progress from the bottom edge.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A seek bar laid out and drawn bottom to top. Touch input can be switched off, so the bar only
 * shows the values set in code.
 */
public class VerticalSeekBar extends SeekBar {
    private boolean onTouchEnabled = true;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEnabled(boolean enabled) {
        this.onTouchEnabled = enabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // Shifting by the height after the -90 degree turn brings the drawing back into bounds,
        // with the minimum at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!onTouchEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                if (height > 0) {
                    float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                    // Example: height 200 with no padding and a touch at y 50 gives 150 from the
                    // bottom, which is 0.75 of the track, so progress is 75 of a max of 100.
                    // Touches past either end clamp to 0 or max.
                    setProgress(Math.round(getMax() * Math.max(0f, Math.min(1f, fromBottom / height))));
                    // Re-runs the swapped sizing so the thumb is placed again for the new
                    // progress.
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                return true;
            default:
                return false;
        }
    }
}
