/*
 * A switch that accepts clickability only while it is enabled.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class CustomSwitch extends SwitchCompat {
    public CustomSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setClickable(boolean z) {
        // Calling setClickable(true) on a disabled switch still stores false.
        super.setClickable(z && isEnabled());
    }
}
