/*
 * Debug screen that listens for the core service's get-all-data broadcast and offers a request
 * button wired to DispatchClickListener index 6. The receiver is registered in onCreate and
 * unregistered in onDestroy. Both calls use the same final field, which unregisterReceiver needs
 * in order to match the registration.
 */
package com.samsung.accessory.hearablemgr.module.galdafen;

import app.broadcast.MultiEventReceiver;
import app.res.IdRes;
import app.res.LayoutRes;

import oobe.DispatchClickListener;

import base.BaseActivity;

import compat.ReceiverCompat;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

public class VerificationDeviceInfoActivity extends BaseActivity {
    public AppCompatButton requestButton;
    /**
     * Built with the activity using index 9, so it exists before onCreate registers it.
     */
    public final MultiEventReceiver dataReceiver = new MultiEventReceiver(9, this);

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_verification_device_info);
        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);
        // The title is a fixed English string, not a resource.
        getSupportActionBar().setTitle("Device Info");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA");
        ReceiverCompat.registerReceiver(this, dataReceiver, intentFilter, null, 4);

        requestButton = findViewById(IdRes.button_request);
        requestButton.setOnClickListener(new DispatchClickListener(6, this));
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate. Without
        // it, the registration would outlive the activity.
        unregisterReceiver(dataReceiver);
        super.onDestroy();
    }
}
