/*
 * Shows one chosen child at a time. onMeasure records each child's natural height; setView makes
 * the chosen child the visible target and every other child gone, and while this layout is visible
 * it animates its own height to the total height of the visible targets and cross-fades the
 * children whose visibility changes. initView applies the targets and the height at once, with no
 * animation.
 */
package com.samsung.accessory.hearablemgr.common.ui

import listeners.GlobalLayoutListener
import views.FadeAnimationListener
import views.HeightAnimation
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import com.bumptech.glide.e_2
import text.LogUtil

class FocusBlockLayout(context: Context?, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    var mVisibility = 0
    /**
     * Keyed by child view; the values are View visibility constants, 0 for visible and 8 for gone.
     */
    val visibilityMap = HashMap<Any?, Any?>()
    /**
     * Maps each child view to its last measured height, filled in onMeasure.
     */
    val heightMap = HashMap<Any?, Any?>()

    /**
     * Sums the recorded heights of the children whose target visibility is visible; a child with
     * no recorded height adds nothing.
     */
    private val toHeight: Int
        get() {
            val childCount = getChildCount()
            var total = 0
            for (index in 0..<childCount) {
                if (getTargetVisibility(getChildAt(index)) != 0) {
                    continue
                }
                val childAt = getChildAt(index)
                try {
                    if (this.heightMap.containsKey(childAt)) {
                        total += (heightMap[childAt] as kotlin.Int)!!.toInt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return total
        }

    fun getTargetVisibility(view: View?): Int {
        // Defaults to gone, so a view never passed to setView is treated as hidden.
        var iIntValue = 8
        try {
            if (this.visibilityMap.containsKey(view)) {
                iIntValue = (visibilityMap[view] as kotlin.Int)!!.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return iIntValue
    }

    fun initView() {
        e_2.s("Zenith_FocusBlockLayout@" + getId(), "initView()")
        try {
            clearAnimation()
            val childCount = getChildCount()
            for (index in 0..<childCount) {
                getChildAt(index).setVisibility(getTargetVisibility(getChildAt(index)))
            }
            getLayoutParams().height = toHeight
            requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = getChildCount()
        for (index in 0..<childCount) {
            val childAt = getChildAt(index)
            // Measures each child with an unspecified height spec, so the stored height is the
            // child's natural height even when the child is hidden or the layout is shorter.
            measureChild(childAt, widthMeasureSpec, 0)
            heightMap[childAt] = (childAt.getMeasuredHeight())
        }
    }

    public override fun onVisibilityChanged(view: View, visibility: Int) {
        super.onVisibilityChanged(view, visibility)
        if (visibility == 0) getViewTreeObserver().addOnGlobalLayoutListener(GlobalLayoutListener(1, this))
        // setView animates only while this value is visible (0); otherwise it only updates the
        // maps.
        mVisibility = visibility
    }

    fun setView(view: View?) {
        val childCount = getChildCount()
        for (index in 0..<childCount) {
            // Every current child is reset to gone first, so only the passed view ends up as the
            // visible target.
            visibilityMap[getChildAt(index)] = 8
        }
        visibilityMap[view] = 0
        if (mVisibility == 0) {
            val measuredHeight = getHeight()
            val height = toHeight
            // For example, if the chosen child was measured at 120 and the current height is 80,
            // the layout animates from 80 to 120 over 400 ms.
            if (measuredHeight != height) {
                e_2.s(LogUtil.concat(getId(), "Zenith_FocusBlockLayout@"), "update() " + height)
                clearAnimation()
                val heightAnimation = HeightAnimation(this, measuredHeight, height)
                heightAnimation.setInterpolator(PathInterpolator(0.4f, 0.6f, 0.0f, 1.0f))
                heightAnimation.setDuration(400L)
                startAnimation(heightAnimation)
            }
            val childCount2 = getChildCount()
            for (index in 0..<childCount2) {
                val childAt = getChildAt(index)
                val targetVisibility = getTargetVisibility(childAt)
                // 0 = unchanged, 1 = fade in, 2 = fade out
                val visibility = if (childAt.getVisibility() != targetVisibility) if (targetVisibility == 0) 1 else 2 else 0
                if (visibility != 0) {
                    childAt.clearAnimation()
                    // Fade-out takes 100 ms, while fade-in waits 100 ms and then runs for 200 ms,
                    // so the outgoing child finishes fading before the incoming one appears.
                    val alphaAnimation: Animation = if (visibility == 2) {
                        val fadeOut = AlphaAnimation(1.0f, 0.0f)
                        fadeOut.setDuration(100L)
                        fadeOut
                    } else {
                        val fadeIn = AlphaAnimation(0.0f, 1.0f)
                        fadeIn.setStartOffset(100L)
                        fadeIn.setDuration(200L)
                        fadeIn
                    }
                    alphaAnimation.setInterpolator(PathInterpolator(0.0f, 0.0f, 1.0f, 1.0f))
                    alphaAnimation.setAnimationListener(FadeAnimationListener(childAt, visibility))
                    childAt.startAnimation(alphaAnimation)
                }
            }
        }
    }
}
