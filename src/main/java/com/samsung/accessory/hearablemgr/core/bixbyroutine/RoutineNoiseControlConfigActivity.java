package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.Application;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import routine.config.NoiseControlConfigClickListener;
import routine.config.RoutineConfigActivity;

/**
 * The routine option for noise controls: the button's index is the mode (0 off, 1 noise
 * cancelling, 2 ambient sound).
 */
public final class RoutineNoiseControlConfigActivity extends RoutineConfigActivity {
    public RadioGroup radioGroup;

    @Override
    public void setupViews() {
        setContentView(LayoutRes.activity_routine_config_noise_controls);
        getWindow().setGravity(Gravity.BOTTOM);
        setTitle(StringRes.noise_controls);
        radioGroup = findViewById(IdRes.radio_group);
        // An earlier choice comes back as "intent_params"; without one the current mode is checked.
        String param = getIntent().getStringExtra("intent_params");
        int index = param != null ? Integer.parseInt(param) : Application.coreService.getEarBudsInfo().noiseControls;
        if (index >= 0 && index < radioGroup.getChildCount()) {
            ((RadioButton) radioGroup.getChildAt(index)).setChecked(true);
        }
        findViewById(IdRes.btn_ok).setOnClickListener(new NoiseControlConfigClickListener(this, 0));
        findViewById(IdRes.btn_cancel).setOnClickListener(new NoiseControlConfigClickListener(this, 1));
    }
}
