/*
 * Recycler view that shows its scroll bars only while a touch gesture is in progress.
 */
package com.samsung.accessory.hearablemgr.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class InterceptTouchRecyclerView(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {
    var touchActive = false

    public override fun awakenScrollBars(startDelay: Int, invalidate: Boolean): Boolean =
        if (touchActive) super.awakenScrollBars(startDelay, invalidate) else false

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // Masking with 0xff drops the pointer index bits; a down event (0) sets the flag, and an
        // up (1) or cancel clears it before the event is passed on.
        val action = motionEvent.action and 0xff
        if (action != 0) {
            if (action == 1 || action == MotionEvent.ACTION_CANCEL) {
                touchActive = false
            }
        } else {
            touchActive = true
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        motionEvent.action
        return super.onInterceptTouchEvent(motionEvent)
    }
}
