/*
 * Shows the sound effect settings from the earbud settings object fetched once in onCreate, and
 * refreshes every row in onResume. Each row and switch gets a click listener made with a case
 * number. A receiver for five core service update actions is registered in onCreate and
 * unregistered in onDestroy. Changes are written into the same settings object and then passed on.
 * For 360 audio the settings are saved and the change is optionally passed on. For voice boost the
 * value is stored, a message carrying both the boost and normalization flags is sent, and the
 * voice boost update is broadcast.
 */
package com.samsung.accessory.hearablemgr.module.soundeffect;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

import com.samsung.accessory.hearablemgr.common.util.Util;
import app.broadcast.MultiEventReceiver;
import app.message.BooleanPairMessage;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.soundeffect.SoundEffectClickListener;
import base.BaseActivity;
import brimeren.BrimeRenRoutines;
import compat.ReceiverCompat;
import equalizer.EqualizerPreferences;
import oobe.LinkSpan;
import routine.RoutineEqualizer;
import strings.SettingsSaver;
import util.DeviceSettings;
import android.content.Intent;

/**
 * The sound effects menu: fit test, 360 audio, equalizer, voice boost, volume normalization and
 * the app sound settings. Rows follow the earbuds' settings and the update broadcasts.
 */
public class SoundEffectActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public final String TAG = "Zenith_SoundEffectActivity";
    public SoundEffectActivity activity;
    public Context context;
    /**
     * Fetched once in onCreate. Every update method reads this reference and the handlers write
     * into it.
     */
    public EarBudsInfo earbudSettings;
    // The routine of the app playing now, "" when none.
    public String routineId = "";
    public CompoundButton spatialAudioSwitch;
    public CompoundButton voiceBoostSwitch;
    public CompoundButton volumeNormalizationSwitch;
    public TextView headTrackingText;
    public TextView equalizerText;
    public TextView brimeRenText;

    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that was never registered throws.
     */
    public final MultiEventReceiver soundEffectReceiver = new MultiEventReceiver(2, this);

    @Override
    public final boolean onSupportNavigateUp() {
        // The analytics event goes out before the screen finishes.
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_sound_effect);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        activity = this;
        context = this;
        // The core service must already exist here, or this line throws before any view is set up.
        earbudSettings = Application.coreService.getEarBudsInfo();
        spatialAudioSwitch = findViewById(IdRes.switch_360_audio);
        voiceBoostSwitch = findViewById(IdRes.switch_voice_boost);
        volumeNormalizationSwitch = findViewById(IdRes.switch_volume_normalization);
        headTrackingText = findViewById(IdRes.text_desc_360_audio);
        equalizerText = findViewById(IdRes.text_description_equalizer);
        brimeRenText = findViewById(IdRes.text_desc_app_sound_settings);
        findViewById(IdRes.layout_item_fit_test).setOnClickListener(new SoundEffectClickListener(this, 0));
        findViewById(IdRes.layout_360_audio).setOnClickListener(new SoundEffectClickListener(this, 1));
        // The switch has its own listener apart from its row, so a tap on the switch (case 2) is
        // handled apart from a tap on the row (case 1). The same holds for cases 4 and 5 and for
        // cases 8 and 9.
        spatialAudioSwitch.setOnClickListener(new SoundEffectClickListener(this, 2));
        findViewById(IdRes.layout_item_sound_effect).setOnClickListener(new SoundEffectClickListener(this, 3));
        findViewById(IdRes.layout_volume_normalization).setOnClickListener(new SoundEffectClickListener(this, 4));
        volumeNormalizationSwitch.setOnClickListener(new SoundEffectClickListener(this, 5));
        findViewById(IdRes.layout_app_sound_settings).setOnClickListener(new SoundEffectClickListener(this, 6));
        findViewById(IdRes.layout_item_equalizer).setOnClickListener(new SoundEffectClickListener(this, 7));
        findViewById(IdRes.layout_voice_boost).setOnClickListener(new SoundEffectClickListener(this, 8));
        voiceBoostSwitch.setOnClickListener(new SoundEffectClickListener(this, 9));
        // Without this movement method, the LinkSpan that updateBrimeRen puts on this text would
        // not get taps.
        brimeRenText.setMovementMethod(LinkMovementMethod.getInstance());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SOUND_CRAFT_UI_UPDATE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED");
        // The receiver lives from here until onDestroy, so it also runs while the screen is
        // paused.
        ReceiverCompat.registerReceiver(this, soundEffectReceiver, intentFilter, null, 4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning every update on resume shows changes made while another screen was in front.
        updateSettingViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(soundEffectReceiver);
    }

    public final void updateSettingViews() {
        // Each row reads only earbudSettings and device support, so the order of these calls does
        // not change the result.
        updateSpatialAudio();
        updateEqualizer();
        updateVoiceBoost();
        updateVolumeNormalization();
        updateBrimeRen();
    }

    public final void updateSpatialAudio() {
        spatialAudioSwitch.setChecked(earbudSettings.spatialAudio);
        updateHeadTrackingView();
    }

    // Sets 360 audio on or off; notify also tells the spatial sensor manager.
    public final void updateSpatialAudio(boolean enabled, boolean notify) {
        Log.i(TAG, "updateSpatialAudio() : " + enabled);
        earbudSettings.spatialAudio = enabled;
        // The field is set first so the saved settings include the new value.
        SettingsSaver.save(earbudSettings);
        if (notify) {
            com.bumptech.glide.d.R(enabled);
        }
    }

    // The head tracking state shows under 360 audio only while 360 audio is on.
    public final void updateHeadTrackingView() {
        if (!earbudSettings.spatialAudio) {
            headTrackingText.setVisibility(View.GONE);
            return;
        }
        headTrackingText.setVisibility(View.VISIBLE);
        // Shows the on or off text from the head tracking flag.
        headTrackingText.setText(earbudSettings.spatialAudioHeadTracking ? StringRes.head_tracking_on : StringRes.head_tracking_off);
    }

    public final void updateEqualizer() {
        // The preset name is looked up from the stored equalizer type.
        equalizerText.setText(EqualizerPreferences.getPresetName(earbudSettings.equalizerType));
    }

    public final void updateVoiceBoost() {
        // When voice boost is not supported the row is hidden, but its switch is still set from
        // the stored value.
        findViewById(IdRes.layout_visible_voice_boost).setVisibility(DeviceSettings.isVoiceBoostSupported() ? View.VISIBLE : View.GONE);
        voiceBoostSwitch.setChecked(earbudSettings.conversationBoost);
    }

    public final void updateVolumeNormalization() {
        findViewById(IdRes.layout_visible_volume_normalization).setVisibility(DeviceSettings.isVolumeNormalizationSupported() ? View.VISIBLE : View.GONE);
        volumeNormalizationSwitch.setChecked(earbudSettings.volumeNormalization);
    }

    // Names the app whose own sound settings apply now, as a link to them.
    public final void updateBrimeRen() {
        routineId = BrimeRenRoutines.INSTANCE.getPlayingPackageName();
        // TextUtils.isEmpty covers both null and "", and in those cases the routines are not asked
        // for details.
        RoutineEqualizer routine = TextUtils.isEmpty(routineId) ? null : BrimeRenRoutines.INSTANCE.getRoutineDetails2(routineId);
        // The line is also hidden when an app is playing but has no routine details.
        if (routine == null) {
            brimeRenText.setVisibility(View.GONE);
            return;
        }
        SpannableString text = new SpannableString(routine.routineName);
        // One link span covers the whole routine name, so a tap anywhere on the name is handled.
        text.setSpan(new LinkSpan(1, this), 0, text.length(), 0);
        brimeRenText.setText(text);
        brimeRenText.setVisibility(View.VISIBLE);
    }

    public final void handleVoiceBoostOnClicked(boolean isChecked) {
        Log.i(TAG, "handleVoiceBoostOnClicked: " + isChecked);
        // The message below reads both flags, so the field is set first.
        earbudSettings.conversationBoost = isChecked;
        DeviceSettings.setVoiceBoost(isChecked);
        // The message carries the conversation boost flag first and volume normalization second.
        Application.coreService.sendSppMessage(new BooleanPairMessage(earbudSettings.conversationBoost, earbudSettings.volumeNormalization));
        // The action is one of the five this screen's receiver is registered for.
        Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE"));
        // Recorded as "1" when on and "0" when off.
        SamsungAnalyticsUtil.setStatusString("status0015", earbudSettings.conversationBoost ? "1" : "0");
    }
}
