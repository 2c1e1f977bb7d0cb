/*
 * Voice wake-up settings screen with a switch bar bound to EarBudsInfo.voiceWakeUp, visible only
 * when WelnetixManager.isSupported(). onCreate wires the switch to a TouchSwitchChangeDispatcher
 * and registers wakeUpReceiver for the AOM-updated action. Each onResume sets TalkBack
 * focusability and then calls refreshVoiceWakeUpState, which decides the switch state and the
 * description text. setVoiceWakeUpEnabled applies a change to the settings, switch, statistics and
 * device, and onDestroy unregisters the receiver.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.broadcast.MultiEventReceiver;

import app.message.DiagnosticsMsgNoiseControl;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.prefs.BaseScreen;

import ui.ViewUtils;


import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;

import app.receiver.TouchSwitchChangeDispatcher;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import welnetix.WelnetixManager;
import welnetix.WelnetixHelper;

import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

import strings.StringUtil;

import app.log.Logger2;

import compat.ReceiverCompat;

public class WelnetixVoiceWakeUpActivity extends BaseActivity {

    public EarBudsInfo settings;
    public SeslSwitchBar switchBar;
    /**
     * Registered in onCreate through ReceiverCompat and unregistered in onDestroy.
     */
    public final MultiEventReceiver wakeUpReceiver = new MultiEventReceiver(22, this);
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean onSupportNavigateUp() {
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * setCheckedInternal is applied only when the value read through switchBar.u differs, so an
     * equal state is left untouched.
     */
    public final void setSwitchChecked(boolean checked) {
        if (this.switchBar.u.isChecked() != checked) {
            this.switchBar.setCheckedInternal(checked);
        }
    }

    /**
     * Order: store the setting, sync the switch, record statistics, then message the device.
     * Turning it off also turns the receiver manager off; turning it on does not.
     */
    public final void setVoiceWakeUpEnabled(boolean enabled) {
        this.settings.voiceWakeUp = enabled;
        setSwitchChecked(enabled);
        // Status 2701 records 1 for on and 0 for off, and event 2700 is sent on every change.
        SamsungAnalyticsUtil.setStatusInt("2701", enabled ? 1 : 0);
        SamsungAnalyticsUtil.sendEvent("2700", "270", null, null);
        // The payload byte is read back from settings.voiceWakeUp after the store above, so it is
        // 1 exactly when enabled is true.
        Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -105, this.settings.voiceWakeUp ? (byte) 1 : (byte) 0, 4, (byte) 0));
        if (!this.settings.voiceWakeUp) {
            Application.getReceiverManager().setEnabled(false);
        }
    }

    /**
     * Unavailability overrides the stored setting: the switch is forced off and the description
     * explains what is incomplete. When the feature is available, the switch shows
     * settings.voiceWakeUp and the description names the keyword.
     */
    public final void refreshVoiceWakeUpState() {
        SeslSwitchBar seslSwitchBar = this.switchBar;
        Application.getReceiverManager();
        ViewUtils.setVisible(seslSwitchBar, WelnetixManager.isSupported());
        Application.getReceiverManager();
        if (WelnetixManager.isVoiceWakeUpAvailable()) {
            // First settings visit after the feature became available turns it on
            if (BaseScreen.getBooleanPreference("preference_aom_first_settings", false)) {
                BaseScreen.putBooleanPreference("preference_aom_first_settings", Boolean.FALSE);
                // Only the local setting and status 2701 change here; no device message is sent
                // from this path.
                this.settings.voiceWakeUp = true;
                SamsungAnalyticsUtil.setStatusInt("2701", 1);
            }
            Logger2.appendAndLog(new StringBuilder("updateVoiceWakeUp welnetixKeyword = "), this.settings.welnetixKeyword, "Zenith_WelnetixVoiceWakeUpActivity");
            // welnetixKeyword 0 selects the hi_welnetix wording and any other value the welnetix wording.
            // The second description is appended after a space.
            String string = StringUtil.builderOf(getString(StringRes.settings_voice_wakeup_desc, getString(this.settings.welnetixKeyword == 0 ? StringRes.hi_welnetix : StringRes.welnetix)), " ")
                    .append(getString(StringRes.settings_voice_wakeup_desc1)).toString();
            // As in setSwitchChecked, setChecked is followed by the internal sync check.
            this.switchBar.setChecked(this.settings.voiceWakeUp);
            setSwitchChecked(this.settings.voiceWakeUp);
            ((TextView) findViewById(IdRes.text_welnetix_voice_wake_up_desc)).setText(string);
        } else {
            this.switchBar.setChecked(false);
            setSwitchChecked(false);
            Application.getReceiverManager();
            // Example: not provisioned while supported, with keyword and language set, shows the
            // oobe_incomplete text. Every other unavailable case, provisioned included, shows the
            // update_incomplete text.
            if (!WelnetixHelper.isProvisioned()) {
                Application.getReceiverManager();
                if (WelnetixManager.isSupported() && WelnetixManager.isKeywordSet() && WelnetixManager.isLanguageSupported()) {
                    ((TextView) findViewById(IdRes.text_welnetix_voice_wake_up_desc)).setText(StringRes.settings_voice_wakeup_oobe_incomplete_desc);
                } else {
                    ((TextView) findViewById(IdRes.text_welnetix_voice_wake_up_desc)).setText(StringRes.settings_voice_wakeup_update_incomplete_desc);
                }
            } else {
                ((TextView) findViewById(IdRes.text_welnetix_voice_wake_up_desc)).setText(StringRes.settings_voice_wakeup_update_incomplete_desc);
            }
        }
        // Cleared on every refresh, available or not, so the first-visit turn-on above happens at
        // most once until the preference is set true again.
        BaseScreen.putBooleanPreference("preference_aom_first_settings", Boolean.FALSE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Zenith_WelnetixVoiceWakeUpActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_welnetix_voice_wake_up);
        this.settings = Application.coreService.getEarBudsInfo();
        setToolbar((Toolbar) findViewById(IdRes.toolbar));
        SeslSwitchBar seslSwitchBar = (SeslSwitchBar) findViewById(IdRes.switch_bar);
        this.switchBar = seslSwitchBar;
        Application.getReceiverManager();
        // Visibility is set at creation and again on each refresh.
        ViewUtils.setVisible(seslSwitchBar, WelnetixManager.isSupported());
        this.switchBar.a(new TouchSwitchChangeDispatcher(this, 3));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED");
        ReceiverCompat.registerReceiver(this, this.wakeUpReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.wakeUpReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // TalkBack disables focus and click on the bar, and otherwise both are restored; this
        // happens before the refresh below.
        if (Util.isTalkBackEnabled()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }
        refreshVoiceWakeUpState();
    }
}
