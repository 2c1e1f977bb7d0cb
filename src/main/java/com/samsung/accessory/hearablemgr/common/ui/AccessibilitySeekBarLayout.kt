/*
 * Wraps child views in a frame that reports itself to accessibility services as a seek bar and
 * passes on any accessibility action the frame does not handle itself to a listener.
 */
package com.samsung.accessory.hearablemgr.common.ui

import views.AccessibilityActionListener
import views.ViewAccessibilityDelegate
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

class AccessibilitySeekBarLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0, 0) {
    @JvmField
    var listener: AccessibilityActionListener? = null

    init {
        ViewCompat.setAccessibilityDelegate(rootView, ViewAccessibilityDelegate(0))
    }

    override fun getAccessibilityClassName(): CharSequence = "android.widget.SeekBar"

    /**
     * The framework gets the action first; the listener is asked only when it declines, and a
     * missing listener or a false reply counts as unhandled.
     */
    override fun performAccessibilityAction(action: Int, bundle: Bundle?): Boolean {
        if (super.performAccessibilityAction(action, bundle)) {
            return true
        }
        val currentListener = listener
        return currentListener?.onPerformAccessibilityAction(action) == true
    }

    fun setOnPerformAccessibilityActionListener(listener: AccessibilityActionListener?) {
        this.listener = listener
    }
}
