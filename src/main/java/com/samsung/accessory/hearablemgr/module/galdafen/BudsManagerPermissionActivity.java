/*
 * Shows why this app needs each permission, with rows matched to the Android version. onCreate
 * hides rows for permissions that older versions do not have, then fills labels only for the rows
 * it kept. Each label comes from showPermissionLabel, which reads the group's system label.
 */
package com.samsung.accessory.hearablemgr.module.galdafen;

import app.bluetooth.helper.DeviceUtils;
import app.res.IdRes;
import app.res.LayoutRes;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.PermissionsActivity;

import base.ToolbarActivity;

/**
 * The permissions screen tells the user why the application needs
 * the permissions.
 */
public class BudsManagerPermissionActivity extends ToolbarActivity {

    private static final String TAG = "Zenith_BudsManagerPermissionsActivity";

    @Override
    public final boolean onSupportNavigateUp() {

        finish();

        return true;
    }

    /**
     * Writes the system label of a permission group into the view with the given id. When the
     * lookup returns 0, the layout text stays.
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

        setContentView(LayoutRes.activity_buds_manager_permission);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);

        TextView text;
        CharSequence permissionsText;
        // The SDK level is read once and reused for every version test below.
        int version = Build.VERSION.SDK_INT;

        // Below Android 12 (S), both the nearby devices row and the permission_required view are
        // hidden. From S onward, PermissionsActivity builds the nearby reason text.
        if (version < Build.VERSION_CODES.S) {
            findViewById(IdRes.nearbydevice_layout).setVisibility(View.GONE);
            findViewById(IdRes.permission_required).setVisibility(View.GONE);
        } else {
            permissionsText = PermissionsActivity.buildPermissionsText(this);
            text = findViewById(IdRes.text_required_permissions_reason_7);
            text.setText(permissionsText);
        }

        // permission_notification
        if (version < Build.VERSION_CODES.TIRAMISU) {
            // The notification permission row is hidden below Android 13 (TIRAMISU).
            findViewById(IdRes.notification_layout).setVisibility(View.GONE);
        }
        // permission_callLogs
        if (version < Build.VERSION_CODES.P) {
            // The call log row is hidden below Android 9 (P).
            findViewById(IdRes.callLog_layout).setVisibility(View.GONE);
        }

        // Phone, contacts and calendar labels are filled on every version.
        showPermissionLabel(IdRes.text_required_permissions_name_2, Application.instance, "android.permission-group.PHONE");
        showPermissionLabel(IdRes.text_required_permissions_name_3, Application.instance, "android.permission-group.CONTACTS");
        showPermissionLabel(IdRes.text_required_permissions_name_5, Application.instance, "android.permission-group.CALENDAR");
        // Each label below uses the same version test that keeps its row visible, so no hidden row
        // is filled: call log from P, nearby devices from S and notifications from TIRAMISU.
        if (version >= Build.VERSION_CODES.P) {
            showPermissionLabel(IdRes.text_required_permissions_name_6, Application.instance, "android.permission-group.CALL_LOG");
        }
        if (version >= Build.VERSION_CODES.S) {
            showPermissionLabel(IdRes.text_required_permissions_name_7, Application.instance, "android.permission-group.NEARBY_DEVICES");
        }
        // permission_notification
        if (version >= Build.VERSION_CODES.TIRAMISU) {
            showPermissionLabel(IdRes.text_required_permissions_name_8, Application.instance, "android.permission-group.NOTIFICATIONS");
        }
    }
}
