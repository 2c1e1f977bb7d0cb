/*
 * Shows a settings screen with five rows, each wired to a GalaxyWearableSettingClickListener that
 * differs only in its index, 0 to 4. On every resume and every gain of window focus it checks
 * whether the package named by UhmFwUtil is installed and declares background auto-update. It then
 * shows or hides the auto-update row and refreshes that row's text. onResume also sends a page
 * event and toggles a badge dot from a stored per-device flag. Navigating up sends an analytics
 * event and then finishes.
 */
package com.samsung.accessory.hearablemgr.module.home;

import app.log.Logger2;

import app.res.IdRes;
import app.res.LayoutRes;

import app.prefs.BaseScreen;

import app.device.DeviceCheck;


import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.bluetooth.helper.DeviceUtils;

import base.BaseActivity;

import app.fota.service.GalaxyWearableSettingClickListener;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.defaults.FotaRequestController;


public class GalaxyWearableSettingActivity extends BaseActivity {
    public static final int DEFAULT_CASE = 0;

    public View autoUpdateFrame;
    public TextView autoUpdateDescription;
    public View badgeDot;
    /**
     * Each row gets its own listener built with this activity and a distinct index, from 0 for
     * auto-update to 4 for contact us.
     */
    public final GalaxyWearableSettingClickListener autoUpdateListener = new GalaxyWearableSettingClickListener(this, 0);
    public final GalaxyWearableSettingClickListener permissionsListener = new GalaxyWearableSettingClickListener(this, 1);
    public final GalaxyWearableSettingClickListener notificationsListener = new GalaxyWearableSettingClickListener(this, 2);
    public final GalaxyWearableSettingClickListener aboutListener = new GalaxyWearableSettingClickListener(this, 3);
    public final GalaxyWearableSettingClickListener contactUsListener = new GalaxyWearableSettingClickListener(this, 4);

    @Override
    public boolean onSupportNavigateUp() {
        // The event is sent before finish so that leaving through the up arrow is recorded.
        SamsungAnalyticsUtil.sendEvent("1000", "DRAW010", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_GalaxyWearableSettingActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_galaxy_wearable_settings);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);
        autoUpdateFrame = findViewById(IdRes.layout_frame_for_auto_update);
        autoUpdateDescription = findViewById(IdRes.text_auto_update_description);
        findViewById(IdRes.layout_frame_for_contact_us);

        badgeDot = findViewById(IdRes.image_about_galaxy_wearable_badge_dot);

        findViewById(IdRes.layout_auto_update).setOnClickListener(autoUpdateListener);
        findViewById(IdRes.layout_permissions).setOnClickListener(permissionsListener);
        findViewById(IdRes.layout_notifications).setOnClickListener(notificationsListener);
        findViewById(IdRes.layout_about_galaxy_wearable).setOnClickListener(aboutListener);
        findViewById(IdRes.layout_contact_us).setOnClickListener(contactUsListener);

    }

    @Override
    public void onResume() {
        Log.i("Zenith_GalaxyWearableSettingActivity", "onResume()");
        super.onResume();
        SamsungAnalyticsUtil.sendPage("DRAW010");

        updateAutoUpdateVisibility();
        // The flag is stored per Bluetooth address and defaults to false when absent.
        boolean existedNewVersion = BaseScreen.getBooleanPreferenceFor("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false);
        // 0 is View.VISIBLE and 8 is View.GONE.
        badgeDot.setVisibility(existedNewVersion ? 0 : 8);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger2.logValue("onWindowFocusChanged() : ", "Zenith_GalaxyWearableSettingActivity", hasFocus);
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Rechecks when focus returns, because the package state can change while another
            // window covers this one.
            updateAutoUpdateVisibility();
        }
    }

    /**
     * Auto-update counts as supported only when the package is installed, background work is
     * allowed, and the package's manifest meta-data holds the flag as true; getBoolean gives false
     * when the key is missing. Any Throwable, such as a package-not-found error or null metaData,
     * is logged and also gives false, so the row is hidden instead of the screen crashing. For
     * example, an installed and allowed package without the key leaves the frame GONE. The
     * description text is updated in every case.
     */
    public final void updateAutoUpdateVisibility() {
        boolean isSupported = false;
        try {
            if (DeviceUtils.isPackageInstalled(UhmFwUtil.getUhmPackageName()) && DeviceUtils.isBackgroundAllowed()) {
                Bundle metaData = Application.instance.getPackageManager().getApplicationInfo(UhmFwUtil.getUhmPackageName(), PackageManager.GET_META_DATA).metaData;
                isSupported = metaData.getBoolean("com.samsung.android.app.watchmanager.BACKGROUND_AUTO_UPDATE");
            }
        } catch (Throwable th) {
            Log.w("Zenith_AutoUpdateUtil", "isSupported() : Exception : " + th.getMessage());
            isSupported = false;
        }
        Logger2.logValue("isSupportedAutoUpdate- value : ", "Zenith_AutoUpdateUtil", isSupported);
        autoUpdateFrame.setVisibility(isSupported ? 0 : 8);
        autoUpdateDescription.setText(FotaRequestController.getDisplayText(DeviceCheck.getDeviceName()));
    }
}
