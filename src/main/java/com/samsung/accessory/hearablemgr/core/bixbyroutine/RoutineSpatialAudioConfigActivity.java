package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import android.os.Bundle;

import app.res.StringRes;

import yd.BaseConfigActivity;

/**
 * Represents the config activity for `Spatial audio` option for the Welnetix routines.
 */
public final class RoutineSpatialAudioConfigActivity extends BaseConfigActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity starts with this title.
        titleRes = StringRes.advanced_spatial_audio;
        super.onCreate(savedInstanceState);
    }
}
