package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import android.os.Bundle;

import app.res.StringRes;

import yd.BaseConfigActivity;

/**
 * Represents the config activity for `Gaming mode` option for the Welnetix routines.
 */
public final class RoutineGamingModeConfigActivity extends BaseConfigActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity starts with this title.
        titleRes = StringRes.settings_game_mode_title;
        super.onCreate(savedInstanceState);
    }
}
