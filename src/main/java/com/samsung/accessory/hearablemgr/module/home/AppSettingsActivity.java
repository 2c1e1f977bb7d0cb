/*
 * Shows an app settings screen with five clickable rows, each wired to an AppSettingsClickListener
 * that differs only in its index argument, 0 to 4. onCreate inflates the layout, sets the toolbar
 * and attaches the listeners. onResume and onWindowFocusChanged both refresh the auto-update text
 * from FotaRequestController for the current device name. onResume also reports the page to
 * analytics and shows a badge dot when a stored per-device flag says a newer version exists.
 */
package com.samsung.accessory.hearablemgr.module.home;

import app.defaults.FotaRequestController;

import app.res.IdRes;
import app.res.LayoutRes;

import app.prefs.BaseScreen;

import app.device.DeviceCheck;


import base.BaseActivity;

import app.fota.service.AppSettingsClickListener;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.log.Logger2;

public class AppSettingsActivity extends BaseActivity {
    public static final int DEFAULT_CASE = 0;

    public TextView autoUpdateDescription;
    public View badgeDot;

    /**
     * Each row gets its own listener built with this activity and a distinct index, from 0 for
     * auto-update to 4 for contact us.
     */
    public final AppSettingsClickListener autoUpdateListener = new AppSettingsClickListener(this, 0);
    public final AppSettingsClickListener permissionsListener = new AppSettingsClickListener(this, 1);
    public final AppSettingsClickListener notificationsListener = new AppSettingsClickListener(this, 2);
    public final AppSettingsClickListener aboutListener = new AppSettingsClickListener(this, 3);
    public final AppSettingsClickListener contactUsListener = new AppSettingsClickListener(this, 4);

    @Override
    public boolean onSupportNavigateUp() {
        // The activity finishes before the base up handling runs, so navigating up always closes
        // this screen.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_AppSettingsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_app_settings);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);
        findViewById(IdRes.layout_frame_for_auto_update);
        autoUpdateDescription = findViewById(IdRes.text_auto_update_description);
        findViewById(IdRes.layout_frame_for_contact_us);

        badgeDot = findViewById(IdRes.image_about_galaxy_wearable_badge_dot);

        findViewById(IdRes.layout_auto_update).setOnClickListener(autoUpdateListener);
        findViewById(IdRes.layout_permissions).setOnClickListener(permissionsListener);
        findViewById(IdRes.layout_notifications).setOnClickListener(notificationsListener);
        findViewById(IdRes.layout_about_galaxy_buds).setOnClickListener(aboutListener);
        findViewById(IdRes.layout_contact_us).setOnClickListener(contactUsListener);
    }

    @Override
    public void onResume() {
        Log.i("Zenith_AppSettingsActivity", "onResume()");
        super.onResume();
        SamsungAnalyticsUtil.sendPage("DRAW010");

        autoUpdateDescription.setText(FotaRequestController.getDisplayText(DeviceCheck.getDeviceName()));
        // The preference is looked up under the last Bluetooth address, so the flag is kept per
        // device. It defaults to false when nothing is stored.
        boolean existedNewVersion = BaseScreen.getBooleanPreferenceFor("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden dot takes no layout space.
        badgeDot.setVisibility(existedNewVersion ? 0 : 8);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger2.logValue("onWindowFocusChanged() : ", "Zenith_AppSettingsActivity", hasFocus);
        super.onWindowFocusChanged(hasFocus);
        // The text is refreshed again when the window regains focus, which can happen after a
        // dialog or overlay closes without onResume being called.
        if (hasFocus) {
            autoUpdateDescription.setText(FotaRequestController.getDisplayText(DeviceCheck.getDeviceName()));
        }
    }
}
