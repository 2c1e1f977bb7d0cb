/*
 * Seek bar that, after its normal drawing, paints a row of tick marks across the track and then
 * draws the thumb again so it sits above them. Tick colors depend on the flag set through
 * setEnable and on whether progress has reached the shared warningProgress threshold.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.samsung.accessory.hearablemgr.R;

public class CustomSeekBar extends AppCompatSeekBar {
    /**
     * Starts true in the constructor; when false, every tick after the first gets the plain tick
     * color whatever the progress.
     */
    private boolean isEnable;

    /**
     * Static, so one threshold applies to every instance; at or above it, the ticks up to the
     * progress switch to the warning color.
     */
    public static int warningProgress = 3;
    Drawable mTickMark ;
    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        mTickMark = context.getDrawable(R.drawable.tick_mark_basic);
        isEnable = true;
    }

    public void setEnable(boolean isEnable){
        this.isEnable = isEnable;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ticks are drawn after the superclass and the thumb after the ticks, so the thumb ends up
        // on top.
        drawTickMarks_2(canvas);
        drawThumb(canvas);
    }

    private void drawTickMarks_2(Canvas canvas) {
        final int progress = getProgress();
        Drawable tickMark = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? getTickMark() : null;
        if (tickMark != null) {
            // Number of steps in the range; from API O the minimum is subtracted, while earlier
            // versions count from zero. With fewer than two steps no ticks are drawn.
            int max = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getMax() - getMin() : getMax();
            if (max > 1) {
                int intrinsicWidth = tickMark.getIntrinsicWidth();
                int intrinsicHeight = tickMark.getIntrinsicHeight();
                // Bounds are centred on the origin; a negative intrinsic size gives a half-extent
                // of 1.
                int i = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int i2 = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                tickMark.setBounds(-i, -i2, i, i2);
                // Horizontal gap between ticks, e.g. 500 px of usable width and max 5 give 100 px.
                float width = ((float) (getWidth() - getPaddingLeft() - getPaddingRight())) / ((float) max);
                int save = canvas.save();
                canvas.translate((float) getPaddingLeft(), (float) (getHeight() / 2));
                if (isEnable) {
                    // Trace for max 5 and progress 3: the filters set after ticks 0 to 2 color
                    // ticks 1 to 3 with the warning color, and those set after ticks 3 and 4 color
                    // ticks 4 and 5 plain. Tick 0 keeps whatever filter the drawable held from the
                    // previous pass.
                    if (progress >= warningProgress) {
                        for (int i4 = 0; i4 <= max; i4++) {
                            tickMark.draw(canvas);
                            // The color filter set here applies to the next tick drawn
                            if (i4 >= progress && i4 != max)
                                tickMark.setColorFilter(getContext().getColor(R.color.progress_tick_mark_color), PorterDuff.Mode.SRC_IN);
                            else
                                tickMark.setColorFilter(getContext().getColor(R.color.warning_custom_sound_color), PorterDuff.Mode.SRC_IN);
                            canvas.translate(width, 0.0f);

                        }
                    } else {
                        for (int i5 = 0; i5 <= max; i5++) {
                            tickMark.draw(canvas);
                            tickMark.setColorFilter(getContext().getColor(R.color.progress_tick_mark_color), PorterDuff.Mode.SRC_IN);
                            canvas.translate(width, 0.0f);
                        }

                    }
                } else {
                    for (int i5 = 0; i5 <= max; i5++) {
                        tickMark.draw(canvas);
                        tickMark.setColorFilter(getContext().getColor(R.color.progress_tick_mark_color), PorterDuff.Mode.SRC_IN);
                        canvas.translate(width, 0.0f);
                    }
                }
                // Undoes the translations so the thumb is positioned from the view origin.
                canvas.restoreToCount(save);
            }
        }
    }

    void drawThumb(Canvas canvas) {
        if (getThumb() != null) {
            int save = canvas.save();
            // Shifts by left padding minus the thumb offset and by top padding, so the thumb
            // drawable's bounds are applied within the padded track area.
            canvas.translate((float) (getPaddingLeft() - getThumbOffset()), (float) getPaddingTop());
            getThumb().draw(canvas);
            canvas.restoreToCount(save);
        }
    }

}
