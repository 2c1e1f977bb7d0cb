/*
 * Explains the permissions of the wearable app, with rows matched to the Android version. onCreate
 * shows or hides rows by SDK level, then fills each permission group label through
 * showPermissionLabel. That method keeps the layout text when the system has no label.
 */
package com.samsung.accessory.hearablemgr.module.galdafen;

import app.bluetooth.helper.DeviceUtils;
import app.res.IdRes;
import app.res.LayoutRes;

import base.BaseActivity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.PermissionsActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
/**
 * The permissions screen tells the user why the application needs
 * the permissions.
 */
public class GaldaFenPermissionsActivity extends BaseActivity {

    private static final String TAG = "Zenith_GaldaFenPermissionsActivity";

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends an analytics event before the screen closes.
        SamsungAnalyticsUtil.sendEvent("1000", "237", null, null);

        finish();

        return true;
    }

    /**
     * Finds the label resource for a permission group. A result of 0 means none, and the view is
     * then left unchanged.
     */
    public final void showPermissionLabel(int id, Context context, String permissionGroup) {
        int resId = DeviceUtils.getPermissionGroupLabel(context, permissionGroup);
        if (resId != 0) {
            TextView text = findViewById(id);
            text.setText(getString(resId));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        e_2.s(TAG, "onCreate()");

        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_about_galaxy_wearable_permissions);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);

        TextView text;
        CharSequence permissionsText;

        // Below Android 12 (S) the nearby devices row is hidden; from S onward PermissionsActivity
        // builds its reason text.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            findViewById(IdRes.nearbydevice_layout).setVisibility(View.GONE);
        } else {
            permissionsText = PermissionsActivity.buildPermissionsText(this);
            text = findViewById(IdRes.text_required_permissions_reason_7);
            text.setText(permissionsText);
        }

        // Android 13 (TIRAMISU) replaces the single storage row with separate music and audio and
        // photo and video rows. Each branch sets all three views, so both states are explicit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            findViewById(IdRes.storage_permission).setVisibility(View.GONE);
            findViewById(IdRes.music_and_audio).setVisibility(View.VISIBLE);
            findViewById(IdRes.photo_video_permission).setVisibility(View.VISIBLE);
        } else {
            findViewById(IdRes.storage_permission).setVisibility(View.VISIBLE);
            findViewById(IdRes.music_and_audio).setVisibility(View.GONE);
            findViewById(IdRes.photo_video_permission).setVisibility(View.GONE);
        }

        // The storage label is filled only below Android 13, where its row is visible.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            showPermissionLabel(IdRes.text_required_permissions_name_1, Application.instance, "android.permission-group.STORAGE");
        showPermissionLabel(IdRes.text_required_permissions_name_2, Application.instance, "android.permission-group.PHONE");
        showPermissionLabel(IdRes.text_required_permissions_name_3, Application.instance, "android.permission-group.CONTACTS");
        // This screen also fills the SMS group label, which the other permission screens here do
        // not.
        showPermissionLabel(IdRes.text_required_permissions_name_4, Application.instance, "android.permission-group.SMS");
        showPermissionLabel(IdRes.text_required_permissions_name_5, Application.instance, "android.permission-group.CALENDAR");
        showPermissionLabel(IdRes.text_required_permissions_name_6, Application.instance, "android.permission-group.CALL_LOG");
        // Runs on all versions. Below S the row is hidden, so any text set there is not visible.
        showPermissionLabel(IdRes.text_required_permissions_name_7, Application.instance, "android.permission-group.NEARBY_DEVICES");
    }
}
