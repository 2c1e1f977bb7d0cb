/*
 * Debug screen for pulling dump and trace logs from the connected device. onCreate registers
 * dumpLogReceiver for the core service's log session, coredump, trace and disconnect broadcasts,
 * and wires the start button to DispatchClickListener index 7. onDestroy stops any running
 * extraction while the device is connected, unregisters the receiver and resets the log manager's
 * extraction state to 0.
 */
package com.samsung.accessory.hearablemgr.module.galdafen;

import app.broadcast.MultiEventReceiver;
import com.samsung.accessory.hearablemgr.core.service.DeviceLogManager;
import app.res.IdRes;
import app.res.LayoutRes;

import oobe.DispatchClickListener;

import base.BaseActivity;

import app.bluetooth.manager.AppUtils;

import compat.ReceiverCompat;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

public class VerificationDumpLogActivity extends BaseActivity {
    private static final String TAG = "Zenith_VerificationDumpLogActivity";
    public AppCompatButton startButton;
    public String dumpLogStatus = "no data";

    /**
     * Built with index 10 and this activity. As a final field, it lets onDestroy unregister the
     * same instance that onCreate registered.
     */
    public final MultiEventReceiver dumpLogReceiver = new MultiEventReceiver(10, this);

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_verification_dump_log);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);
        getSupportActionBar().setTitle("Device Dump Log");

        IntentFilter intentFilter = new IntentFilter();
        // The session open and close actions are added one at a time; the rest are grouped four
        // per AppUtils.addActions call.
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_OPEN");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_CLOSE");
        AppUtils.addActions(intentFilter, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA_SIZE",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_COREDUMP_COMPLETE",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_START");
        AppUtils.addActions(intentFilter, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_DATA",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_TRACE_COMPLETE",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_ROLE_SWITCH",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        // The background FOTA disconnect is a separate action from the plain disconnect, so the
        // filter lists both.
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        ReceiverCompat.registerReceiver(this, dumpLogReceiver, intentFilter, null, 4);

        startButton = findViewById(IdRes.button_start);
        startButton.setOnClickListener(new DispatchClickListener(7, this));
    }

    @Override
    public final void onDestroy() {
        e_2.s(TAG, "dump onDestroy()");
        // Extraction is stopped only while the core service reports a connection.
        if (Application.coreService.isConnected()) {
            Application.coreService.getDeviceLogInfo().stopExtraction();
        }
        // Unregistered after extraction is stopped and before the state reset.
        unregisterReceiver(dumpLogReceiver);
        DeviceLogManager deviceLogManager = Application.coreService.getDeviceLogInfo();

        e_2.s("Zenith_DeviceLogMgr", "setDeviceLogExtractionState : 0");

        // Resets the extraction state by writing the field directly, matching the log line above.
        // This runs whether or not the device was connected.
        deviceLogManager.extractionState = 0;
        super.onDestroy();
    }
}
