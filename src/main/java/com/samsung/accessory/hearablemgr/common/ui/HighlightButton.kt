/*
 * Button that turns on the platform's button-shape highlight on devices Util reports as Samsung;
 * any error is swallowed.
 */
package com.samsung.accessory.hearablemgr.common.ui

import com.samsung.accessory.hearablemgr.common.util.Util
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class HighlightButton(context: Context, attributeSet: AttributeSet?) : AppCompatButton(context, attributeSet) {
    init {
        try {
            if (Util.isSamsungDevice()) semSetButtonShapeEnabled(true)
        } catch (e: Throwable) {
        }
    }
}
