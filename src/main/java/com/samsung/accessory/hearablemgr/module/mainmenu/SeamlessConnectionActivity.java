/*
 * Shows one switch for settings.seamlessConnection and keeps it in step with the core service. The
 * initial state is applied, checked again and forced through setCheckedInternal if the check
 * disagrees, and only then is the change dispatcher attached. A Japanese-region description
 * replaces the default text, and a receiver for the seamless connection update action lives from
 * onCreate to onDestroy. Analytics records page 266 on resume and an event on up.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.Util;
import app.fota.ui.ZenithBroadcastReceiver;

import app.receiver.TouchSwitchChangeDispatcher;

import compat.ReceiverCompat;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;

public class SeamlessConnectionActivity extends BaseActivity {

    private static final String TAG = "Zenith_SeamlessConnectionActivity";

    public EarBudsInfo settings;
    public boolean pendingUpdate = false;
    public SeslSwitchBar switchBar;

    public final ZenithBroadcastReceiver statusReceiver = new ZenithBroadcastReceiver(1, this);

    @Override
    public final boolean onSupportNavigateUp() {
        // The analytics event is sent before finishing, so it is logged even though the screen
        // closes.
        SamsungAnalyticsUtil.sendEvent("1000", "266", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_seamless_connection);

        settings = Application.coreService.getEarBudsInfo();

        Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        setToolbar(toolbar);

        switchBar = findViewById(IdRes.switch_bar);
        switchBar.setChecked(settings.seamlessConnection);
        boolean checked = settings.seamlessConnection;
        // If the state read back after setChecked still differs from settings.seamlessConnection,
        // setCheckedInternal applies the flag again.
        if (switchBar.u.isChecked() != checked) {
            switchBar.setCheckedInternal(checked);
        }
        // The dispatcher is attached last, after both state-setting steps above.
        switchBar.a(new TouchSwitchChangeDispatcher(this, 9));

        // Only in the Japanese region is the description replaced with its own string; elsewhere
        // the layout text stays.
        if (DeviceUtils.isJapaneseRegion()) {
            TextView textView = findViewById(IdRes.text_seamless_connection_desc);
            textView.setText(StringRes.settings_seamless_connection_desc_jpn);
        }

        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SEAMLESS_CONNECTION_UPDATED");
        // Registered for the activity's whole life and unregistered in onDestroy.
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
        SamsungAnalyticsUtil.sendPage("266");
        // With TalkBack on, the switch bar cannot take focus or clicks; with TalkBack off, both
        // are restored.
        if (Util.isTalkBackEnabled()){
            switchBar.setFocusable(false);
            switchBar.setClickable(false);
        } else {
            switchBar.setFocusable(true);
            switchBar.setClickable(true);
        }
    }
}
