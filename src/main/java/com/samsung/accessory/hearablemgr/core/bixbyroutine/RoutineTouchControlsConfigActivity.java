package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import android.os.Bundle;

import app.res.StringRes;

import yd.BaseConfigActivity;

/**
 * Represents the config activity for `Touch controls` option for the Welnetix routines.
 */
public final class RoutineTouchControlsConfigActivity extends BaseConfigActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity starts with this title.
        titleRes = StringRes.settings_touchpad;
        super.onCreate(savedInstanceState);
    }
}
