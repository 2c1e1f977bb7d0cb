/*
 * Settings screen with one switch bar bound to EarBudsInfo.sideToneStatus from the core service.
 * onCreate loads the settings, sets the switch and attaches a TouchSwitchChangeDispatcher.
 * onResume registers stateListener, hides the switch and its description during a call, sets
 * TalkBack focusability and clears a tip-card preference. onDestroy unregisters the listener.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.core.service.ModuleReceiver;

import app.res.IdRes;

import app.res.LayoutRes;

import app.prefs.BaseScreen;

import ui.ViewUtils;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.Util;
import base.BaseActivity;

import app.receiver.TouchSwitchChangeDispatcher;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import android.os.Bundle;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

public class AmbientDuringCallsActivity extends BaseActivity {

    public EarBudsInfo settings;
    public SeslSwitchBar switchBar;
    public boolean handled = false;
    /**
     * Registered against the application context on every onResume and unregistered only in
     * onDestroy.
     */
    public final ModuleReceiver stateListener = new ModuleReceiver(6, this);
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation records event 1000 and finishes before the base handling runs.
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Zenith_AmbientDuringCallsActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_ambient_during_calls);
        this.settings = Application.coreService.getEarBudsInfo();
        setToolbar((Toolbar) findViewById(IdRes.toolbar));
        SeslSwitchBar seslSwitchBar = (SeslSwitchBar) findViewById(IdRes.switch_bar);
        this.switchBar = seslSwitchBar;
        // setChecked runs first; setCheckedInternal is then applied only when
        // switchBar.u.isChecked() still differs from the setting, so both end equal to
        // sideToneStatus.
        seslSwitchBar.setChecked(this.settings.sideToneStatus);
        boolean checked = this.settings.sideToneStatus;
        if (seslSwitchBar.u.isChecked() != checked) {
            seslSwitchBar.setCheckedInternal(checked);
        }
        seslSwitchBar.a(new TouchSwitchChangeDispatcher(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BroadcastReceiverUtil.unregister(Application.instance, this.stateListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BroadcastReceiverUtil.register(Application.instance, this.stateListener, 4);
        // The switch bar and its description are shown only while no call is in progress.
        ViewUtils.setVisible(this.switchBar, !Util.isCalling());
        ViewUtils.setVisible(findViewById(IdRes.layout_ambient_during_calls_desc), !Util.isCalling());
        // Under TalkBack the bar is neither focusable nor clickable, and otherwise both are
        // restored, so each resume reapplies the current accessibility state.
        if (Util.isTalkBackEnabled()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }
        // Every visit stores false for the tip card's show-again preference, including visits made
        // during a call.
        BaseScreen.putBooleanPreference("preference_tipcards.ambient_sound_during_call_show_again", Boolean.FALSE);
    }
}
