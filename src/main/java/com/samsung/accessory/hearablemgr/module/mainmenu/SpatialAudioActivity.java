/*
 * Runs the spatial audio settings screen. A switch bar, an optional head tracking row with its own
 * switch, a note with a tappable link and a disclaimer are all bound to the shared DeviceState
 * held in appSettings. enableSpatialAudio and enableHeadTracking write a flag into that state,
 * send the whole state with SppSendHelper, copy the flag into HeadTrackingSettings and record
 * analytics. onCreate must run first, because it looks up the views that later methods use without
 * null checks, and it registers the update receiver that onDestroy unregisters.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import message.SppSendHelper;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import device.FeatureRegistry;
import device.DeviceFeature;
import app.res.IdRes;
import device.LayoutIds;
import app.res.StringRes;

import app.worker.VariantHolder;


import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.helper.DeviceUtils;
import nordavio.ui.SwitchChangeListener;

import compat.ReceiverHelper;


import android.util.Log;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.log.Logger2;

import base.BaseToolbarActivity;

import state.DeviceState;

import spatial.HeadTrackingSettings;

import util.KotlinIntrinsics;

import app.ui.mainmenu.AnimationAccessibilityDelegate;
import app.ui.mainmenu.SpatialAudioClickListener;
import app.ui.mainmenu.SpatialAudioCheckListener;
import app.ui.mainmenu.ActivityEventReceiver;
import app.ui.mainmenu.MainMenuClickListener;

import app.receiver2.SensorHolder;

public final class SpatialAudioActivity extends BaseToolbarActivity {

    public static final int DEFAULT_VALUE = 0;
    public androidx.appcompat.widget.SeslSwitchBar switchBar;
    public SwitchCompat headTrackingSwitch;
    public TextView usingBothNoteText;
    public LottieAnimationView animationView;
    /**
     * Picks which AnimationAccessibilityDelegate variant updateAccessibilityDelegate puts on the
     * animation: true gives variant 0, false gives variant 1. onResume sets it back to false every
     * time.
     */
    public boolean accessibilityEnabled;
    public ViewGroup headTrackingLayout;
    /**
     * Read in onCreate for the starting switch states and changed by the enable methods. As a
     * field initializer it runs when the activity is constructed, so Application.coreService must
     * already exist by then.
     */
    public final DeviceState appSettings = Application.coreService.deviceState;
    /**
     * Kept as one instance in a field so that setSwitchBarWithoutChangeListener can detach and
     * reattach the same listener object.
     */
    public final SwitchChangeListener switchBarListener = new SwitchChangeListener(this, 10);
    /**
     * The same instance is passed to register in onCreate and to unregisterReceiver in onDestroy,
     * so the unregister matches the earlier registration.
     */
    public final ActivityEventReceiver spatialAudioReceiver = new ActivityEventReceiver(5, this);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Zenith_SpatialAudioActivity", "onActivityResult() : requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Only RESULT_OK from the gyro calibration request turns spatial audio on. Any other
        // request code or result goes to super and leaves the state as it was. The state is
        // applied first, and the switch is then checked with its listener detached, so the
        // listener does not also run for this change.
        if (requestCode == GyroCalibrationActivity.activityId && resultCode == RESULT_OK) {
            enableSpatialAudio(true);
            setSwitchBarWithoutChangeListener(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.d("Zenith_SpatialAudioActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_spatial_audio);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        switchBar = findViewById(IdRes.switch_bar);
        androidx.appcompat.widget.SeslSwitchBar sb = switchBar;
        // The switch is set from stored state before the listener is attached below, so this first
        // setChecked does not notify the listener.
        sb.setChecked(appSettings.spatialAudioEnabled);
        androidx.appcompat.widget.SeslSwitchBar sb2 = switchBar;
        sb2.a(switchBarListener);
        LottieAnimationView lottie = findViewById(IdRes.lottie_animation);
        animationView = lottie;
        lottie.setOnClickListener(new SpatialAudioClickListener(this, 0));
        headTrackingLayout = findViewById(IdRes.layout_head_tracking);
        headTrackingSwitch = findViewById(IdRes.switch_head_tracking);
        usingBothNoteText = findViewById(IdRes.using_both_360_and_UHQ_note_desc);
        updateUsingBothNote();
        // Both lookups are null-checked. If the feature is unsupported the row is set to GONE, but
        // its click listener is still attached and its switch still loaded.
        if (headTrackingLayout != null) {
            View vw = headTrackingLayout;
            int visibility = FeatureRegistry.isSupported(DeviceFeature.HEAD_TRACKING_ON_OFF) ? View.VISIBLE : View.GONE;
            vw.setVisibility(visibility);
            ViewGroup ht = headTrackingLayout;
            ht.setOnClickListener(new SpatialAudioClickListener(this, 1));
            androidx.appcompat.widget.SeslSwitchBar sb3 = switchBar;
            e_2.I0(headTrackingLayout, sb3.b());
        }
        if (headTrackingSwitch != null) {
            SwitchCompat sw = headTrackingSwitch;
            // The switch is checked before its listener is added, so the stored value is shown
            // without firing SpatialAudioCheckListener.
            sw.setChecked(appSettings.headTrackingEnabled);
            SwitchCompat sw2 = headTrackingSwitch;
            sw2.setOnCheckedChangeListener(new SpatialAudioCheckListener(this, 0));
        }
        TextView disclaimer = findViewById(IdRes.text_spatial_audio_disclaimer);
        if (disclaimer != null) {
            // Tablets get the tablet disclaimer string and every other device gets the phone one.
            disclaimer.setText(DeviceUtils.isTablet() ? StringRes.advanced_spatial_audio_disclaimer_tablet : StringRes.advanced_spatial_audio_disclaimer_phone);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE");
        // Listens only for the core service's spatial audio update action; this registration is
        // undone in onDestroy.
        ReceiverHelper.registerReceiver(this, spatialAudioReceiver, filter, null, 4);
        updateAccessibilityDelegate();
    }

    @Override
    public final void onDestroy() {
        Log.d("Zenith_SpatialAudioActivity", "onDestroy()");
        super.onDestroy();
        unregisterReceiver(spatialAudioReceiver);
    }

    @Override
    public final void onResume() {
        Log.d("Zenith_SpatialAudioActivity", "onResume()");
        super.onResume();
        // When TalkBack is on, the switch bar is made neither focusable nor clickable; otherwise
        // both are turned back on. Because this runs on every resume, a change to TalkBack made
        // while away takes effect when the user returns.
        if (Util.isTalkBackEnabled()) {
            androidx.appcompat.widget.SeslSwitchBar sb = switchBar;
            sb.setFocusable(false);
            androidx.appcompat.widget.SeslSwitchBar sb3 = switchBar;
            sb3.setClickable(false);
        } else {
            androidx.appcompat.widget.SeslSwitchBar sb5 = switchBar;
            sb5.setFocusable(true);
            androidx.appcompat.widget.SeslSwitchBar sb7 = switchBar;
            sb7.setClickable(true);
        }
        updateUsingBothNote();
        // Resetting the flag here means variant 1 of the delegate is installed on every resume.
        accessibilityEnabled = false;
        updateAccessibilityDelegate();
        // A page view is reported on each resume, not only on first creation.
        SamsungAnalyticsUtil.sendPage("SET004");
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The navigate-up event is sent before finish(), and super's return value is passed back
        // unchanged.
        SamsungAnalyticsUtil.sendEvent("1000", "SET004", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    public final void updateUsingBothNote() {
        // The note text is rebuilt each time this runs (onCreate, onResume and every head tracking
        // change), with the span at index 0 linked to a MainMenuClickListener. LinkMovementMethod
        // is set so that taps reach that link span.
        if (KotlinIntrinsics.shouldShowUhqNote()) {
            TextView txt = usingBothNoteText;
            txt.setVisibility(View.VISIBLE);
            MainMenuClickListener clickListener = new MainMenuClickListener(5, this);
            SpannableStringBuilder finalText = new SpannableStringBuilder();
            VariantHolder builder = new VariantHolder(Application.context.getString(StringRes.using_both_360_and_UHQ_note_desc), 1);
            builder.setLink(0, clickListener);
            finalText.append((SpannableString) builder.primary);
            TextView txt2 = usingBothNoteText;
            txt2.setText(finalText);
            TextView txt3 = usingBothNoteText;
            txt3.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            TextView txt4 = usingBothNoteText;
            // When the note should not show, only its visibility changes and its old text stays in
            // place.
            txt4.setVisibility(View.GONE);
        }
    }

    public final void enableHeadTracking(boolean enabled) {
        Log.d("Zenith_SpatialAudioActivity", "enableHeadTracking() : " + enabled);
        updateUsingBothNote();
        // The flag is written into the shared state before sending, so the SPP message carries the
        // new value. The analytics status is recorded as 1 for on and 0 for off.
        appSettings.headTrackingEnabled = enabled;
        SppSendHelper.sendSpatialAudioUpdate(appSettings);
        HeadTrackingSettings.setHeadTracking(enabled);
        SamsungAnalyticsUtil.sendEvent("SET127", "SET004", null, null);
        SamsungAnalyticsUtil.setStatusInt("SET48", enabled ? 1 : 0);
    }

    public final void enableSpatialAudio(boolean enabled) {
        Logger2.logInfo("enableSpatialAudio() : ", enabled, "Zenith_SpatialAudioActivity");
        // Same order as head tracking: update the state, send it, then mirror it. The event detail
        // is "b" when enabling and "a" when disabling.
        appSettings.spatialAudioEnabled = enabled;
        SppSendHelper.sendSpatialAudioUpdate(appSettings);
        HeadTrackingSettings.setSpatialAudio(enabled);
        String detail = enabled ? "b" : "a";
        SamsungAnalyticsUtil.sendEvent("2720", "SET004", null, detail);
        SamsungAnalyticsUtil.setStatusInt("2721", enabled ? 1 : 0);
        // Only in debuggable builds, and only when turning off, the sensor of the holder is
        // stopped. The null check skips this when HeadTrackingSettings has no holder.
        if (Application.isDebuggable) {
            if (!enabled) {
                if (HeadTrackingSettings.getSensorHolder() != null) {
                    SensorHolder sensorHolder = HeadTrackingSettings.getSensorHolder();
                    sensorHolder.sensor.stop();
                }
            }
        }
    }

    /**
     * The delegate is replaced every time this runs, so whatever delegate was set before is
     * dropped.
     */
    public final void updateAccessibilityDelegate() {
        if (accessibilityEnabled) {
            LottieAnimationView lt0 = animationView;
            lt0.setAccessibilityDelegate(new AnimationAccessibilityDelegate(0));
        } else {
            LottieAnimationView lt1 = animationView;
            lt1.setAccessibilityDelegate(new AnimationAccessibilityDelegate(1));
        }
    }

    /**
     * Updates only the visible switch and what depends on it. Unlike enableSpatialAudio it neither
     * changes appSettings nor sends an SPP update, so the caller must already have applied the
     * state. It does repeat the HeadTrackingSettings call, the analytics status and the debug
     * sensor stop.
     */
    public final void setSwitchBarWithoutChangeListener(boolean enabled) {
        Logger2.logInfo("setSwitchBarWithoutChangeListener() : ", enabled, "Zenith_SpatialAudioActivity");
        // Detach the listener so that setChecked does not trigger it
        androidx.appcompat.widget.SeslSwitchBar sb = switchBar;
        sb.c(switchBarListener);
        androidx.appcompat.widget.SeslSwitchBar sb2 = switchBar;
        // Runs while the listener is detached, so checking the switch here does not start a second
        // enable cycle.
        sb2.setChecked(enabled);
        HeadTrackingSettings.setSpatialAudio(enabled);
        SamsungAnalyticsUtil.setStatusInt("2721", enabled ? 1 : 0);
        if (Application.isDebuggable) {
            if (!enabled) {
                if (HeadTrackingSettings.getSensorHolder() != null) {
                    SensorHolder sensorHolder = HeadTrackingSettings.getSensorHolder();
                    sensorHolder.sensor.stop();
                }
            }
        }
        androidx.appcompat.widget.SeslSwitchBar sb3 = switchBar;
        // Reattaching the same instance brings back normal handling of the switch. If anything
        // above throws, the listener stays detached.
        sb3.a(switchBarListener);
    }
}
