/*
 * Draws a tick mark at every step from 0 to max on top of the normal seek bar. A tick's tint
 * depends on enabled, the current progress and warningProgress: ticks before the thumb take a
 * warning color once progress reaches warningProgress, the tick at the thumb takes a clear tint,
 * and the rest take a normal or disabled color. setEnable only changes the flag, so the new colors
 * show on the next redraw.
 */
package com.samsung.accessory.hearablemgr.common.ui

import app.res.ColorIds
import app.res.ColorRes
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.SeslSeekBar

@SuppressLint("RestrictedApi")
class CustomSeekBar(context: Context, attributeSet: AttributeSet?) : SeslSeekBar(context, attributeSet) {
    @JvmField
    var enabled: Boolean
    /**
     * Tick drawable loaded in init; when it is null, no ticks are drawn.
     */
    var mTickMark: Drawable?
    var warningProgress = 0

    init {
        mTickMark = context.getDrawable(ColorIds.tick_mark_basic)
        enabled = true
        // Once progress is at or above this value, the ticks before the thumb switch to the
        // warning color.
        warningProgress = 3
    }

    fun drawTickMarks(canvas: Canvas) {
        val pos = getProgress()
        val drawable = mTickMark
        if (drawable != null) {
            val max: Int = getMax()
            // A max of 0 or 1 draws no ticks.
            if (max > 1) {
                val intrinsicWidth = drawable.intrinsicWidth.toFloat()
                val intrinsicHeight = drawable.intrinsicHeight.toFloat()
                val width: Int
                // A negative intrinsic size means the drawable has none, so the half-extent falls
                // back to 1 pixel.
                if (intrinsicWidth >= 0.0f) {
                    width = (intrinsicWidth / 2).toInt()
                } else {
                    width = 1
                }
                val height = (if (intrinsicHeight >= 0.0f) intrinsicHeight / 2 else 1f).toInt()
                val left = -width
                val top = -height
                drawable.setBounds(left, top, width, height)
                val viewWidth = getWidth()
                val paddingLeft = getPaddingLeft()
                val paddingRight = getPaddingRight()
                val trackWidth = (viewWidth - paddingLeft - paddingRight).toFloat()
                // For a track 300 px wide, a 10 px tick and max 10, the step is (300 - 20 + 4) /
                // 10 = 28.4 px between tick centres.
                val divisor = 2f
                // distance between two consecutive tick marks
                val step = ((trackWidth - (intrinsicWidth * divisor)) + 4) / max
                val saveCount = canvas.save()
                // Moves the origin to the first tick position, just inside the left padding, at
                // the vertical centre of the view.
                canvas.translate((paddingLeft + intrinsicWidth - divisor), (getHeight() / divisor).toFloat())
                if (this.enabled) {
                    if (pos >= this.warningProgress) {
                        if (max >= 0) {
                            for (index in 0..max) {
                                // The one drawable is reused for every tick, so its filter is set
                                // before each draw; for progress 5, ticks 0 to 4 get the warning
                                // color, tick 5 the clear tint and the rest the normal color.
                                if (index < pos) {
                                    drawable.setColorFilter(
                                        getContext().getColor(ColorRes.warning_custom_sound_color),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                } else {
                                    drawable.setColorFilter(
                                        getContext().getColor(ColorRes.selector_tickmark_color),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                }
                                // Runs after the other branch so the tick under the thumb always
                                // ends up with the clear tint.
                                if (index == pos) {
                                    drawable.setColorFilter(
                                        getContext().getColor(ColorRes.progress_tint_clear),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                }
                                drawable.draw(canvas)
                                canvas.translate(step, 0f)
                            }
                        }
                    } else if (max >= 0) {
                        // Below warningProgress, every tick uses the normal color except the one
                        // at the thumb.
                        for (index in 0..max) {
                            val ctx: Context = getContext()
                            drawable.setColorFilter(
                                ctx.getColor(ColorRes.selector_tickmark_color),
                                PorterDuff.Mode.SRC_IN
                            )
                            if (index == pos) {
                                drawable.setColorFilter(
                                    getContext().getColor(ColorRes.progress_tint_clear),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            drawable.draw(canvas)
                            canvas.translate(step, 0f)
                        }
                    }
                } else if (max >= 0) {
                    // In the disabled state every tick uses the disabled color except the thumb
                    // position.
                    for (index in 0..max) {
                        drawable.setColorFilter(
                            getContext().getColor(ColorRes.progress_tick_mark_color_disable),
                            PorterDuff.Mode.SRC_IN
                        )
                        if (index == pos) {
                            drawable.setColorFilter(
                                getContext().getColor(ColorRes.progress_tint_clear),
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                        drawable.draw(canvas)
                        canvas.translate(step, 0f)
                    }
                }
                canvas.restoreToCount(saveCount)
                return
            }
        }
    }

    @Synchronized
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTickMarks(canvas)
    }

    fun setEnable(enable: Boolean) {
        enabled = enable
    }
}
