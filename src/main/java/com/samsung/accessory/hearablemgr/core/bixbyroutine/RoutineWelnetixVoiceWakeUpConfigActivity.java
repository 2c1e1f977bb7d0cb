/*
 * Opens the routine config screen for voice wake-up. When DeviceStateManager reports no voice
 * wake-up support, the intent is replaced before the base onCreate runs.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import android.content.Intent;
import android.os.Bundle;

import app.res.StringRes;

import app.welnetix.DeviceStateManager;

import yd.BaseConfigActivity;

/**
 * Represents the config activity for `Hey Welnetix` option for the Welnetix routines.
 */
public final class RoutineWelnetixVoiceWakeUpConfigActivity extends BaseConfigActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (!DeviceStateManager.isVoiceWakeUpSupported()) {
            // Done before super.onCreate so the replacement is already in place when the base
            // class runs. The new intent carries only routine_extra_option, none of the original
            // extras.
            setIntent(new Intent().putExtra("routine_extra_option", 101));
        }
        titleRes = StringRes.settings_voice_wakeup_title;
        super.onCreate(savedInstanceState);
    }
}
