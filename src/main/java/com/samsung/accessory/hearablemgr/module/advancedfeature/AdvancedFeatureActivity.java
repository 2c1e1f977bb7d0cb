/*
 * Shows the earbuds' advanced feature switches for voice wake-up, ambient sound during calls,
 * in-ear detection and neck stretch, plus navigation rows to other screens. State comes from the
 * core service's EarBudsInfo object. onCreate sets each row's visibility from feature checks,
 * attaches row and switch listeners, and registers an activity-result launcher and a receiver for
 * core-service broadcasts; onDestroy unregisters the receiver. onResume re-syncs every switch from
 * EarBudsInfo and sets their focus and click flags by TalkBack state. The neck stretch and voice
 * wake-up setters write the new value into EarBudsInfo, send it to the earbuds as an SPP message
 * and report analytics.
 */
package com.samsung.accessory.hearablemgr.module.advancedfeature;

import app.broadcast.MultiEventReceiver;

import app.message.DiagnosticsMsgNoiseControl;

import app.res.IdRes;
import app.res.StringRes;
import app.res.LayoutRes;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.MultiRoleHolder;

import app.prefs.BaseScreen;



import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.StartActivityContract;

import welnetix.WelnetixHelper;
import welnetix.WelnetixManager;

import com.bumptech.glide.RoutineUtils;
import com.samsung.accessory.hearablemgr.Application;

import app.log.Logger2;



import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.gamemode.GameModeManager;

import compat.ReceiverCompat;

import app.broadcast.TaskDispatcher;

import featurelisteners.NavigationClickListener;
import featurelisteners.ItemCheckedListener;
import featurelisteners.ActionClickListener;

public class AdvancedFeatureActivity extends BaseActivity {
    private static final String TAG = "Zenith_AdvancedFeatureActivity";
    public static final int INITIAL_VALUE = 0;
    /**
     * Set to this in onCreate, and null before that.
     */
    public AdvancedFeatureActivity self;
    public SwitchCompat ambientSoundSwitch;
    public View ambientSoundLayout;
    public SwitchCompat inEarDetectionSwitch;
    public TextView inEarDetectionDescText;
    public View inEarDetectionLayout;
    public SwitchCompat neckStretchSwitch;
    public View neckStretchLayout;
    public TextView welnetixDescText;
    public SwitchCompat welnetixSwitch;
    public View welnetixLayout;
    public EarBudsInfo settings;
    public boolean searchIntentHandled = false;
    public boolean ignoreCheckedChange = false;
    /**
     * Registered in onCreate. Results from it are handed to a TaskDispatcher.
     */
    public ActivityResultLauncher activityLauncher;

    // Handle selection of back button in the action bar
    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the back-navigation analytics event, then closes the screen.
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Applies a new neck stretch value in four places. These are the EarBudsInfo field, the stored
     * preference, an SPP message to the earbuds and a per-device record keyed by the last
     * Bluetooth address. Analytics get "b" for on and "a" for off, plus a status of 1 or 0.
     */
    public final void setNeckStretchEnabled(boolean z) {
        Logger2.logValue("enableNeckStretch() : ", TAG, z);

        this.settings.neckStretchCalibration = z;
        BaseScreen.putBooleanPreference("preference_neck_stretch_settings", z);
        // The message reads the value back from settings, so the field must be written first. True
        // becomes byte 1 and false byte 0.
        DiagnosticsMsgNoiseControl msg = new DiagnosticsMsgNoiseControl((byte) -55, this.settings.neckStretchCalibration ? (byte) 1 : (byte) 0, 4, (byte) 0);
        Application.coreService.sendSppMessage(msg);
        RoutineUtils.updateNeckStretch(BaseScreen.getLastBtAddress(), z);

        SamsungAnalyticsUtil.sendEvent("SET136", "SET010", null, z ? "b" : "a");
        SamsungAnalyticsUtil.setStatusInt("SET53", z ? 1 : 0);
    }

    /**
     * Updates EarBudsInfo and the switch, reports analytics, then sends the value as an SPP
     * message. Turning it off also disables the receiver manager; turning it on leaves that
     * manager as it is.
     */
    public final void setVoiceWakeUpEnabled(boolean z) {
        this.settings.voiceWakeUp = z;
        // CompoundButton only calls its change listener when the state actually changes, so
        // echoing an unchanged value does not fire the listener.
        this.welnetixSwitch.setChecked(z);

        SamsungAnalyticsUtil.setStatusInt("2701", z ? 1 : 0);
        SamsungAnalyticsUtil.sendEvent("2700", "270", null, z ? "b" : "a");

        DiagnosticsMsgNoiseControl msg = new DiagnosticsMsgNoiseControl((byte) -105, this.settings.voiceWakeUp ? (byte) 1 : (byte) 0, 4, (byte) 0);
        Application.coreService.sendSppMessage(msg);

        if (!this.settings.voiceWakeUp) {
            Application.getReceiverManager().setEnabled(false);
        }
    }

    /**
     * Mirrors sideToneStatus and disables the switch and its description while a call is in
     * progress, so it cannot be changed mid-call.
     */
    public final void updateAmbientSoundSwitch() {
        this.ambientSoundSwitch.setChecked(this.settings.sideToneStatus);

        UiUtil.setEnabledWithChildren(this.ambientSoundSwitch, !Util.isCalling());
        UiUtil.setEnabledWithChildren(findViewById(IdRes.text_ambient_sound_desc), !Util.isCalling());
    }

    /**
     * Same pattern as updateAmbientSoundSwitch, applied to the inEarDetection flag.
     */
    public final void updateInEarDetectionSwitch() {
        this.inEarDetectionSwitch.setChecked(this.settings.inEarDetection);

        UiUtil.setEnabledWithChildren(this.inEarDetectionSwitch, !Util.isCalling());
        UiUtil.setEnabledWithChildren(findViewById(IdRes.text_in_ear_detection_desc), !Util.isCalling());
    }

    /**
     * Sets the voice wake-up switch and its description. When wake-up is available, a pending
     * first-settings flag turns voiceWakeUp on once, and the description names the keyword phrase.
     * When it is unavailable, the switch is unchecked without changing settings.voiceWakeUp, and
     * the description explains why.
     */
    public final void updateVoiceWakeUpState() {
        Application.getReceiverManager();
        if (WelnetixManager.isVoiceWakeUpAvailable()) {
            if (BaseScreen.getBooleanPreference("preference_aom_first_settings", false)) {
                BaseScreen.putBooleanPreference("preference_aom_first_settings", Boolean.FALSE);
                this.settings.voiceWakeUp = true;
                SamsungAnalyticsUtil.setStatusInt("2701", 1);
            }

            String format;
            int welnetixKeyword = settings.welnetixKeyword;
            Logger2.appendAndLog(new StringBuilder("updateVoiceWakeUp welnetixKeyword = "), welnetixKeyword, TAG);
            // Keyword 0 selects the hi_welnetix phrase. Any other value selects the welnetix phrase.
            if (welnetixKeyword == 0){
                // For keyword 0, the result is settings_voice_wakeup_desc with the hi_welnetix
                // phrase filled in, then one space, then settings_voice_wakeup_desc1.
                format = strings.StringUtil.builderOf(getString(StringRes.settings_voice_wakeup_desc, new Object[]{getString(StringRes.hi_welnetix)}), " ").
                        append(getString(StringRes.settings_voice_wakeup_desc1)).toString();
            } else {
                format = strings.StringUtil.builderOf(getString(StringRes.settings_voice_wakeup_desc, new Object[]{getString(StringRes.welnetix)}), " ").
                        append(getString(StringRes.settings_voice_wakeup_desc1)).toString();
            }

            // Shows voiceWakeUp after the first-settings step above may have set it to true.
            this.welnetixSwitch.setChecked(this.settings.voiceWakeUp);
            this.welnetixDescText.setText(format);
        } else {
            this.welnetixSwitch.setChecked(false);

            Application.getReceiverManager();
            // The OOBE-incomplete text appears only when the device is unprovisioned and support,
            // availability and a supported version are all true. Every other unavailable case
            // shows the update-incomplete text.
            if (!WelnetixHelper.isProvisioned()) {
                Application.getReceiverManager();
                if (WelnetixManager.isSupported() && WelnetixManager.isWelnetixAvailable() && WelnetixManager.isVersionSupported()) {
                    this.welnetixDescText.setText(StringRes.settings_voice_wakeup_oobe_incomplete_desc);
                } else {
                    this.welnetixDescText.setText(StringRes.settings_voice_wakeup_update_incomplete_desc);
                }
            } else {
                this.welnetixDescText.setText(StringRes.settings_voice_wakeup_update_incomplete_desc);
            }
        }

        // Cleared on every path, including the unavailable one. The first-settings flag therefore
        // only has an effect if wake-up is available on the first call that reads it.
        BaseScreen.putBooleanPreference("preference_aom_first_settings", Boolean.FALSE);
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final MultiEventReceiver settingsChangeReceiver = new MultiEventReceiver(16, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_advanced_features);
        setSupportActionBar(findViewById(IdRes.toolbar));
        this.self = this;
        this.settings = Application.coreService.getEarBudsInfo();

        // Registered here because registerForActivityResult must be called before the activity
        // reaches STARTED. A later call throws IllegalStateException.
        this.activityLauncher = this.registerForActivityResult(new StartActivityContract(false), new TaskDispatcher(14, this));
        findViewById(IdRes.layout_visible_notification).setVisibility(View.VISIBLE);
        findViewById(IdRes.layout_item_notification).setOnClickListener(new NavigationClickListener(this, 3));

        welnetixLayout = findViewById(IdRes.visible_layout_welnetix);
        Application.getReceiverManager();
        // The voice wake-up row shows only when the feature is supported. Its switch is seeded
        // later by updateVoiceWakeUpState in onResume.
        welnetixLayout.setVisibility(WelnetixManager.isSupported() ? View.VISIBLE : View.GONE);
        this.welnetixDescText = findViewById(IdRes.text_welnetix_desc);
        this.welnetixSwitch = findViewById(IdRes.switch_welnetix);
        this.welnetixLayout.setOnClickListener(new NavigationClickListener(this, 2));
        this.welnetixSwitch.setOnCheckedChangeListener(new ItemCheckedListener(this, 2));

        this.ambientSoundLayout = findViewById(IdRes.visible_layout_ambient_sound);
        this.ambientSoundLayout.setVisibility(MultiRoleHolder.hasFeature(Feature.AMBIENT_DURING_CALLS) ? View.VISIBLE : View.GONE);
        this.ambientSoundSwitch = findViewById(IdRes.switch_ambient_sound);
        // The ambient sound, in-ear and neck stretch switches are seeded before their
        // ItemCheckedListener is attached, so these first setChecked calls do not fire it.
        this.ambientSoundSwitch.setChecked(settings.sideToneStatus);
        this.ambientSoundLayout.setOnClickListener(new ActionClickListener(this, 2));
        this.ambientSoundSwitch.setOnCheckedChangeListener(new ItemCheckedListener(this, 3));

        this.inEarDetectionSwitch = findViewById(IdRes.switch_in_ear_detection);
        this.inEarDetectionLayout = findViewById(IdRes.visible_layout_in_ear_detection);
        this.inEarDetectionLayout.setVisibility(MultiRoleHolder.hasFeature(Feature.IN_EAR_DETECTION) ? View.VISIBLE : View.GONE);
        this.inEarDetectionDescText = findViewById(IdRes.text_in_ear_detection_desc);
        this.inEarDetectionDescText.setText(DeviceUtils.isTablet() ? StringRes.settings_in_ear_detection_desc_tablet : StringRes.settings_in_ear_detection_desc);
        this.inEarDetectionLayout.setOnClickListener(new ActionClickListener(this, 1));
        this.inEarDetectionSwitch.setChecked(settings.inEarDetection);
        this.inEarDetectionSwitch.setOnCheckedChangeListener(new ItemCheckedListener(this, 0));

        findViewById(IdRes.layout_visible_neck_stretch).setVisibility(View.VISIBLE);
        this.neckStretchLayout = findViewById(IdRes.layout_neck_stretch);
        this.neckStretchSwitch = findViewById(IdRes.switch_neck_stretch);
        this.neckStretchSwitch.setChecked(this.settings.neckStretchCalibration);
        this.neckStretchLayout.setOnClickListener(new NavigationClickListener(this, 1));

        this.neckStretchSwitch.setOnCheckedChangeListener(new ItemCheckedListener(this, 1));
        findViewById(IdRes.layout_switch_neck_stretch).setOnClickListener(new ActionClickListener(this, 0));
        // The labs entry appears if at least one of three things holds: game mode support, the
        // double-tap-side feature or the pass-through feature.
        findViewById(IdRes.layout_visible_item_labs).setVisibility((GameModeManager.isSupportDevice() || MultiRoleHolder.hasFeature(Feature.DOUBLE_TAP_SIDE) || MultiRoleHolder.hasFeature(Feature.PASS_THROUGH)) ? View.VISIBLE : View.GONE);
        findViewById(IdRes.layout_item_labs).setOnClickListener(new NavigationClickListener(this, 0));

        IntentFilter settingsFilter = new IntentFilter();
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED");
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SIDETONE_UPDATE");
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE");
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_MULTYPOINT_INFO");
        ReceiverCompat.registerReceiver(this, settingsChangeReceiver, settingsFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(settingsChangeReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // With TalkBack on, all four switches become unfocusable and unclickable, so focus and
        // taps go to the rows, which have their own listeners. With TalkBack off, both flags are
        // restored.
        if (Util.isTalkBackEnabled()) {
            neckStretchSwitch.setFocusable(false);
            neckStretchSwitch.setClickable(false);
            welnetixSwitch.setFocusable(false);
            welnetixSwitch.setClickable(false);
            ambientSoundSwitch.setFocusable(false);
            ambientSoundSwitch.setClickable(false);
            inEarDetectionSwitch.setFocusable(false);
            inEarDetectionSwitch.setClickable(false);
        } else {
            neckStretchSwitch.setFocusable(true);
            neckStretchSwitch.setClickable(true);
            welnetixSwitch.setFocusable(true);
            welnetixSwitch.setClickable(true);
            ambientSoundSwitch.setFocusable(true);
            ambientSoundSwitch.setClickable(true);
            inEarDetectionSwitch.setFocusable(true);
            inEarDetectionSwitch.setClickable(true);
        }

        // Voice wake-up runs first, because it may consume the first-settings preference. Ambient
        // sound and in-ear detection follow, and each re-checks whether a call is active.
        updateVoiceWakeUpState();
        updateAmbientSoundSwitch();
        updateInEarDetectionSwitch();

        // Set again here so the text follows the current tablet check.
        inEarDetectionDescText.setText(DeviceUtils.isTablet() ? StringRes.settings_in_ear_detection_desc_tablet : StringRes.settings_in_ear_detection_desc);

        boolean neckStretchEnabled = this.settings.neckStretchCalibration;
        // If the stored value differs from the switch, this setChecked fires the neck stretch
        // ItemCheckedListener attached in onCreate.
        neckStretchSwitch.setChecked(neckStretchEnabled);
    }
}
