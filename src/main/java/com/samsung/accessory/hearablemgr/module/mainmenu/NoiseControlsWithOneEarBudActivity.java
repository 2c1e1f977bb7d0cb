/*
 * Shows a single switch for settings.noiseControlsWithOneEarbud, set to the current value before
 * the change dispatcher is attached. A receiver for the core service's one-earbud ANC update
 * action is registered in onCreate and unregistered in onDestroy. onResume turns off focus and
 * clicks on the switch bar while TalkBack is on.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.res.IdRes;
import app.res.LayoutRes;


import com.samsung.accessory.hearablemgr.common.util.Util;
import app.fota.ui.ZenithBroadcastReceiver;

import app.receiver.TouchSwitchChangeDispatcher;

import compat.ReceiverCompat;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;

public class NoiseControlsWithOneEarBudActivity extends BaseActivity {

    private static final String TAG = "Zenith_NoiseControlsWithOneEarBudActivity";

    public EarBudsInfo settings;
    public boolean pendingUpdate = false;
    public SeslSwitchBar switchBar;

    public final ZenithBroadcastReceiver statusReceiver = new ZenithBroadcastReceiver(0, this);

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_noise_controls_with_one_earbud);

        Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        setToolbar(toolbar);

        // Shared earbud info from the core service; the switch reads its initial state from it.
        settings = Application.coreService.getEarBudsInfo();

        switchBar = findViewById(IdRes.switch_bar);
        // Setting the state before attaching the dispatcher in the next line keeps this initial
        // value out of the change path.
        switchBar.setChecked(settings.noiseControlsWithOneEarbud);
        switchBar.a(new TouchSwitchChangeDispatcher(this, 8));

        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_WITH_ONE_EARBUD_UPDATE");
        // Registered for the activity's whole life; onDestroy unregisters it after
        // super.onDestroy.
        ReceiverCompat.registerReceiver(this, statusReceiver, statusFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(statusReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checked on every resume, so turning TalkBack on or off elsewhere takes effect when
        // the user returns.
        if (Util.isTalkBackEnabled()){
            switchBar.setFocusable(false);
            switchBar.setClickable(false);
        } else {
            switchBar.setFocusable(true);
            switchBar.setClickable(true);
        }
    }
}
