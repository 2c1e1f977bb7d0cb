/*
 * Shows two tappable permission layouts and gives each one a PermissionClickListener built from
 * this activity. Index 0 goes to galaxy_wearable_permission_layout and index 1 to
 * buds_manager_permission_layout. onCreate sets the layout before it looks up the two views and
 * attaches their listeners.
 */
package com.samsung.accessory.hearablemgr.module.galdafen;

import app.galdafen.listeners.PermissionClickListener;
import app.res.IdRes;
import app.res.LayoutRes;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import base.ToolbarActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class GalaxyWearableSettingPermissionActivity extends ToolbarActivity {
    private static final String TAG = "Zenith_GalaxyWearableSettingPermissionActivity";
    public static final int DEFAULT_VALUE = 0;
    public View galaxyWearablePermissionLayout;
    public View budsManagerPermissionLayout;

    /**
     * These are fixed strings held as instance fields: a full activity class name and three key
     * names.
     */
    public final String launchActivityClassName = "com.samsung.android.app.watchmanager.setupwizard.LaunchActivityFromPlugin";
    public final String isFromPluginKey = "isFromPlugin";
    public final String launchGWFragmentKey = "launchGWFragment";
    public final String isGWPermissionKey = "isGWPermission";

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the same analytics event codes as the about screens, then closes.
        SamsungAnalyticsUtil.sendEvent("1000", "237", null, null);

        finish();

        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_galaxy_wearable_setting_permission);
        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);
        // Both views come from the layout set just above, so setContentView must run first.
        galaxyWearablePermissionLayout = findViewById(IdRes.galaxy_wearable_permission_layout);
        budsManagerPermissionLayout = findViewById(IdRes.buds_manager_permission_layout);

        galaxyWearablePermissionLayout.setOnClickListener(new PermissionClickListener(this, 0));

        budsManagerPermissionLayout.setOnClickListener(new PermissionClickListener(this, 1));
    }
}
