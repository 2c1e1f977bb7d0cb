// Stand-in for com.google.android.material.chip.Chip, outside code that no registry here serves: a checkable chip on the framework CheckBox; B is the checked-change listener set on it and C the group that coordinates its chips.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class Chip extends android.widget.CheckBox {
    public CompoundButton.OnCheckedChangeListener B;
    public Object C;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (B != null) {
                B.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        B = listener;
    }
}
