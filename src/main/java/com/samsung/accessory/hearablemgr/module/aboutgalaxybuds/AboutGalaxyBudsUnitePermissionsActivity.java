/*
 * Explains the permissions of the Buds Unite app, hiding rows that do not apply to the running
 * Android version and filling permission group names from the system. onCreate first sets row
 * visibility by SDK level, then calls showPermissionLabel once per group. That method writes a
 * label only when the lookup finds one.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxybuds;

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

/**
 * The permissions screen tells the user why the application needs
 * the permissions.
 */
public class AboutGalaxyBudsUnitePermissionsActivity extends BaseActivity {

    private static final String TAG = "Zenith_AboutGalaxyBudsUnitePermissionsActivity";

    @Override
    public final boolean onSupportNavigateUp() {
        finish();

        return true;
    }

    /**
     * Looks up the system label resource for a permission group. A result of 0 means no label was
     * found, and the view then keeps the text from the layout.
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

        setContentView(LayoutRes.activity_about_galaxy_buds_unite_permission);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);

        TextView text;
        CharSequence permissionsText;

        // Nearby devices permissions start at Android 12 (S). Below it the whole row is hidden;
        // otherwise PermissionsActivity builds the reason text for this context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            findViewById(IdRes.nearbydevice_layout).setVisibility(View.GONE);
        } else {
            permissionsText = PermissionsActivity.buildPermissionsText(this);
            text = findViewById(IdRes.text_required_permissions_reason_7);
            text.setText(permissionsText);
        }

        // From Android 13 (TIRAMISU) the storage row is hidden; below it the row is set visible
        // explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            findViewById(IdRes.storage_permission).setVisibility(View.GONE);
        } else {
            findViewById(IdRes.storage_permission).setVisibility(View.VISIBLE);
        }

        // The storage label is filled only below Android 13, matching the row's visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            showPermissionLabel(IdRes.text_required_permissions_name_1, Application.instance, "android.permission-group.STORAGE");
        showPermissionLabel(IdRes.text_required_permissions_name_2, Application.instance, "android.permission-group.PHONE");
        showPermissionLabel(IdRes.text_required_permissions_name_3, Application.instance, "android.permission-group.CONTACTS");
        showPermissionLabel(IdRes.text_required_permissions_name_5, Application.instance, "android.permission-group.CALENDAR");
        showPermissionLabel(IdRes.text_required_permissions_name_6, Application.instance, "android.permission-group.CALL_LOG");
        // This lookup runs on every version. Below S its row is already hidden, so any label set
        // there is not seen.
        showPermissionLabel(IdRes.text_required_permissions_name_7, Application.instance, "android.permission-group.NEARBY_DEVICES");
    }
}
