package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import routine.config.RoutineConfigActivity;
import routine.config.SpatialAudioConfigClickListener;

/**
 * Represents the config activity for `Spatial audio` option for the Welnetix routines.
 */
public final class RoutineSpatialAudioConfigActivity extends RoutineConfigActivity {
    public RadioGroup radioGroup;

    public int titleRes;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity starts with this title.
        titleRes = StringRes.advanced_spatial_audio;
        super.onCreate(savedInstanceState);
    }

    /** The button's index is the mode RoutineActionProvider takes: 0 off, 1 on, 2 on with head tracking. */
    @Override
    public void setupViews() {
        setContentView(LayoutRes.activity_routine_config_spatial_audio);
        getWindow().setGravity(Gravity.BOTTOM);
        setTitle(titleRes);
        radioGroup = findViewById(IdRes.radio_group);
        // An earlier choice comes back as "intent_params"; without one the current mode is checked.
        String param = getIntent().getStringExtra("intent_params");
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        int index = param != null ? Integer.parseInt(param) : !info.spatialAudio ? 0 : info.spatialAudioHeadTracking ? 2 : 1;
        if (index >= 0 && index < radioGroup.getChildCount()) {
            ((RadioButton) radioGroup.getChildAt(index)).setChecked(true);
        }
        findViewById(IdRes.btn_ok).setOnClickListener(new SpatialAudioConfigClickListener(this, 0));
        findViewById(IdRes.btn_cancel).setOnClickListener(new SpatialAudioConfigClickListener(this, 1));
    }
}
