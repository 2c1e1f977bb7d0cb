/*
 * Draws a battery level as a round-capped arc: a fixed background arc and, over it, a progress arc
 * whose length grows with progress. setProgress stores the level and invalidates, and onDraw works
 * out the arc bounds and picks the progress color on each draw.
 */
package com.samsung.accessory.hearablemgr.common.ui

import app.res.ColorRes
import res.DimenRes
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.bumptech.glide.d

class BatteryProgressBar(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet, 0) {
    @JvmField
    var progress = 0f
    val arcRect = RectF()
    val backgroundPaint: Paint = Paint(1).apply {
        color = resources.getColor(ColorRes.bar_background_color)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = resources
            .getDimension(DimenRes.battery_progressbar_stroke_width)
    }
    val progressPaint: Paint = Paint(1).apply {
        Log.i("Zenith_BatteryProgressBar", "progress = $progress")
        style = Paint.Style.STROKE
        strokeWidth = resources
            .getDimension(DimenRes.battery_progressbar_stroke_width)
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dimension = resources.getDimension(DimenRes.battery_progressbar_stroke_width)
        val width = getWidth().toFloat()
        val height = getHeight().toFloat()
        // Insets the oval by the stroke width on every side so the stroke is not clipped at the
        // view edges.
        arcRect[dimension, dimension, width - dimension] = height - dimension
        val sweepAngle = 244.54f
        val startAngle = 147.73f
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, backgroundPaint)
        // The progress arc covers a share of the 244.54-degree background sweep from the same
        // start angle; for example, progress 50 gives about 122.27 degrees.
        val sweepAngle2 = progress / 100 * sweepAngle
        // Levels above 10 use the normal color; 10 and below use the low-battery color.
        if (progress > 10) {
            setProgressColor(resources.getColor(ColorRes.color_battery_progress))
        } else {
            setProgressColor(
                resources
                    .getColor(ColorRes.color_low_battery_progress)
            )
        }
        canvas.drawArc(arcRect, startAngle, sweepAngle2.toFloat(), false, progressPaint)
    }

    fun setBackGroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setProgress(value: Float) {
        progress = d.n(value, 0f, 100f)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }
}
