/*
 * Controls in-ear detection: a switch bar for calls backed by EarBudsInfo.inEarDetection and, only
 * when AUTO_PAUSE_RESUME is supported, a media switch backed by inEarForMedia. One receiver for
 * call state and SCO updates is registered in onCreate through ReceiverCompat and again on each
 * resume through BroadcastReceiverUtil, and unregistered on pause and destroy. Each resume hides
 * the switch bar and its description during a call, makes the controls unfocusable and unclickable
 * while TalkBack is on, and resets the tablet or phone description.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.setupwizard.SwitchCheckedListener;

import app.core.service.ModuleReceiver;

import com.samsung.accessory.hearablemgr.Feature;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.MultiRoleHolder;
import app.res.StringRes;

import ui.ViewUtils;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.Util;
import base.BaseActivity;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import compat.ReceiverCompat;

import oobe.InEarClickListener;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.accessory.hearablemgr.Application;

import app.receiver.TouchSwitchChangeDispatcher;

public class InEarDetectionActivity extends BaseActivity {
    public static final int requestCode;
    public EarBudsInfo settings;
    public SeslSwitchBar inEarSwitchBar;
    public TextView descriptionText;
    public ConstraintLayout mediaLayout;
    public SwitchCompat inEarMediaSwitch;
    public boolean mediaEnabled = false;
    /**
     * The same receiver object is used by every register and unregister call in this class.
     */
    public final ModuleReceiver callStateReceiver = new ModuleReceiver(8, this);

    static {
        // Fixed at 0 for this screen.
        requestCode = 0;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Zenith_InEarDetectionActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_in_ear_detection);
        this.settings = Application.coreService.getEarBudsInfo();
        Toolbar viewById = findViewById(IdRes.toolbar);
        setToolbar(viewById);
        initInEarForCalls();
        // Only with AUTO_PAUSE_RESUME does the toolbar take the broader in_ear_detection title and
        // the media row get built; otherwise inEarMediaSwitch stays null.
        if (MultiRoleHolder.hasFeature(Feature.AUTO_PAUSE_RESUME)) {
            viewById.setTitle(StringRes.in_ear_detection);
            initInEarForMedia();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        // Registered here with the activity; onResume registers it again through
        // BroadcastReceiverUtil with the application context.
        ReceiverCompat.registerReceiver(this, this.callStateReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters with the activity context, matching the onCreate registration; onPause
        // handles the application-context one.
        BroadcastReceiverUtil.unregister(this, this.callStateReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistered on each pause and registered again in onResume, so call updates arrive only
        // while the screen is in front.
        BroadcastReceiverUtil.unregister(Application.instance, this.callStateReceiver);
    }

    private void initInEarForMedia() {
        Log.i("Zenith_InEarDetectionActivity", "initInEarForMedia()");
        this.mediaLayout = findViewById(IdRes.layout_in_ear_for_media);
        // This is the only place in this class that shows the media row.
        this.mediaLayout.setVisibility(View.VISIBLE);
        this.inEarMediaSwitch = findViewById(IdRes.switch_in_ear_for_media);
        this.inEarMediaSwitch.setChecked(this.settings.inEarForMedia);
        this.inEarMediaSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(9, this));
        // Tapping anywhere on the row is handled as well as the switch itself.
        this.mediaLayout.setOnClickListener(new InEarClickListener(26, this));
    }

    private void initInEarForCalls() {
        Log.i("Zenith_InEarDetectionActivity", "initInEarForCalls()");
        this.inEarSwitchBar = findViewById(IdRes.switch_bar);
        this.inEarSwitchBar.setChecked(this.settings.inEarDetection);
        boolean inEar = this.settings.inEarDetection;
        // If the bar's inner u switch still disagrees with the setting after setChecked,
        // setCheckedInternal forces it to match.
        if (this.inEarSwitchBar.u.isChecked() != inEar) {
            this.inEarSwitchBar.setCheckedInternal(inEar);
        }
        this.inEarSwitchBar.a(new TouchSwitchChangeDispatcher(this, 6));
        this.descriptionText = findViewById(IdRes.text_description);
        // Tablets get their own description text; onResume applies the same choice again.
        this.descriptionText.setText(DeviceUtils.isTablet() ? StringRes.settings_in_ear_detection_desc_tablet : StringRes.settings_in_ear_detection_desc);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BroadcastReceiverUtil.register(Application.instance, this.callStateReceiver, 4);
        // During a call both the switch bar and its description are hidden, and shown again on a
        // resume outside a call.
        ViewUtils.setVisible(this.inEarSwitchBar, !Util.isCalling());
        ViewUtils.setVisible(findViewById(IdRes.layout_in_ear_desc), !Util.isCalling());
        // While TalkBack is on the switches take neither focus nor clicks, and they are restored
        // when it is off.
        if (Util.isTalkBackEnabled()) {
            this.inEarSwitchBar.setFocusable(false);
            this.inEarSwitchBar.setClickable(false);
            // The media switch is touched only when the feature is present, since it is assigned
            // only in initInEarForMedia and is null otherwise.
            if (MultiRoleHolder.hasFeature(Feature.AUTO_PAUSE_RESUME)) {
                this.inEarMediaSwitch.setFocusable(false);
                this.inEarMediaSwitch.setClickable(false);
            }
        } else {
            this.inEarSwitchBar.setFocusable(true);
            this.inEarSwitchBar.setClickable(true);
            if (MultiRoleHolder.hasFeature(Feature.AUTO_PAUSE_RESUME)) {
                this.inEarMediaSwitch.setFocusable(true);
                this.inEarMediaSwitch.setClickable(true);
            }
        }
        this.descriptionText.setText(DeviceUtils.isTablet() ? StringRes.settings_in_ear_detection_desc_tablet : StringRes.settings_in_ear_detection_desc);
    }

}
