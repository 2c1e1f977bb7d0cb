package com.samsung.accessory.hearablemgr.common.ui;

import android.view.View;

import app.widget.SafeClickListener;

/**
 * A click listener that passes on a single click and ignores the quick repeats after it.
 */
public abstract class OnSingleClickListener extends SafeClickListener {

    public abstract void onSingleClick(View view);

    @Override
    public final void onSafeClick(View view) {
        onSingleClick(view);
    }
}
