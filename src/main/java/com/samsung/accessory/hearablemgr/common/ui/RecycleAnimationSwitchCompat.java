package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch for list rows that are recycled: while the row is not on screen, a change of state
 * jumps to the new position instead of animating to it.
 */
public class RecycleAnimationSwitchCompat extends SwitchCompat {

    public RecycleAnimationSwitchCompat(Context context) {
        super(context);
    }

    public RecycleAnimationSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (!isShown()) {
            jumpDrawablesToCurrentState();
        }
    }
}
