/*
 * Shows a single switch bar bound to the earbuds' adjustSoundSync setting, with a description
 * worded for tablets or phones. onCreate reads EarBudsInfo from the core service, sets the switch,
 * attaches TouchSwitchChangeDispatcher only after that, and registers gamingModeReceiver for
 * gaming-mode and UHQ state broadcasts, which onDestroy unregisters. onResume changes only whether
 * the switch can be focused and clicked.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import base.BaseActivity;
import app.broadcast.MultiEventReceiver;
import compat.ReceiverCompat;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.receiver.TouchSwitchChangeDispatcher;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;

public class GamingModeActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0 ;
    public boolean intentHandled = false;
    public SeslSwitchBar gamingSwitchBar;
    public EarBudsInfo settings;

    public final MultiEventReceiver gamingModeReceiver = new MultiEventReceiver(27,this);

    @Override
    public final boolean onSupportNavigateUp() {
        // The event is sent with a null screen id before finishing.
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_GamingModeActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_gaming_mode);
        this.settings = Application.coreService.getEarBudsInfo();
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        Log.i("Zenith_GamingModeActivity", "initGamingMode()");
        this.gamingSwitchBar = (SeslSwitchBar) findViewById(IdRes.switch_bar);
        TextView textView = (TextView) findViewById(IdRes.layout_gaming_desc);
        if (DeviceUtils.isTablet()) {
            textView.setText(StringRes.settings_game_mode_desc1_tablet);
        } else {
            textView.setText(StringRes.settings_game_mode_desc1);
        }
        // The switch takes its state from the adjustSoundSync value read just above, and the same
        // value is kept in a local for the check below.
        this.gamingSwitchBar.setChecked(this.settings.adjustSoundSync);
        boolean gamingModeEnabled = this.settings.adjustSoundSync;
        // Bring the inner switch in line with the setting when they differ
        if (this.gamingSwitchBar.u.isChecked() != gamingModeEnabled) {
            this.gamingSwitchBar.setCheckedInternal(gamingModeEnabled);
        }
        // The dispatcher is attached only after the initial checked state is in place.
        this.gamingSwitchBar.a(new TouchSwitchChangeDispatcher(this,5));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.common.bluetooth.action.SSC_UHQ_ENABLED_STATE_CHANGED");
        // Registered here and unregistered in onDestroy, where it runs after super.onDestroy.
        ReceiverCompat.registerReceiver(this, this.gamingModeReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.gamingModeReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checked on every resume. While a screen reader is on, the switch can be neither
        // focused nor clicked, and its checked state is not touched here.
        if (Util.isTalkBackEnabled()) {
            this.gamingSwitchBar.setFocusable(false);
            this.gamingSwitchBar.setClickable(false);
        } else {
            this.gamingSwitchBar.setFocusable(true);
            this.gamingSwitchBar.setClickable(true);
        }
    }
}
