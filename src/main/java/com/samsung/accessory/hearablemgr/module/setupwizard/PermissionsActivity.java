/*
 * Lists the permissions the app uses. onCreate runs once to hide or fill rows by platform level
 * and DeviceUtils version checks. onResume refreshes the title, the required-permissions text and
 * the notification-access row each time the screen returns to the foreground. Up navigation closes
 * the screen.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import ui.ViewUtils;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.Util;
import base.BaseActivity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;

public class PermissionsActivity extends BaseActivity {
    /**
     * Lowercases the earbuds_version string, substitutes it into eula_permissions_content17, and
     * passes the result through ViewUtils.formatText; being static, it can be called with any
     * Context.
     */
    public static String buildPermissionsText(Context context) {
        Object[] args = {context.getString(StringRes.earbuds_version).toLowerCase()};
        return ViewUtils.formatText(context.getString(StringRes.eula_permissions_content17, args));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        // Returning true marks the up navigation as handled after finishing.
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        e_2.s("Zenith_PermissionsActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_permissions);
        setToolbar((Toolbar) findViewById(IdRes.toolbar));
        // Below API 31 the nearby-device row is removed (8 is View.GONE); from API 31 on, its
        // description is filled by buildPermissionsText.
        if (Build.VERSION.SDK_INT < 31) {
            findViewById(IdRes.nearbydevice_layout).setVisibility(8);
        } else {
            ((TextView) findViewById(IdRes.nearbydevice_description)).setText(buildPermissionsText(this));
        }
        // A label id of 0 means no label was found, so the row falls back to
        // eula_permissions_content3.
        int labelRes = DeviceUtils.getPermissionGroupLabel(this, "android.permission-group.STORAGE");
        ((TextView) findViewById(IdRes.text_permissions_name_1))
                .setText(getString(labelRes == 0 ? StringRes.eula_permissions_content3 : labelRes));
        // When DeviceUtils.isVersionAtLeast(80000) holds, the storage and SMS rows are removed.
        if (DeviceUtils.isVersionAtLeast(80000)) {
            findViewById(IdRes.permission_storage_layout).setVisibility(8);
            findViewById(IdRes.permission_sms_layout).setVisibility(8);
        }
    }

    @Override
    public final void onResume() {
        e_2.s("Zenith_PermissionsActivity", "onResume()");
        super.onResume();
        e_2.s("Zenith_PermissionsActivity", "updateUI()");
        // The same version check decides whether device_name or galaxy_wearable is substituted
        // into the uses_these_permissions title.
        String title = DeviceUtils.isVersionAtLeast(80000) ? ViewUtils.formatText(getString(StringRes.uses_these_permissions, getString(StringRes.device_name))) : ViewUtils.formatText(getString(StringRes.uses_these_permissions, getString(StringRes.galaxy_wearable)));
        String string = getString(StringRes.required_permissions);
        ((TextView) findViewById(IdRes.text_title)).setText(title);
        ((TextView) findViewById(IdRes.text_description1)).setText(string);
        // The notification-access row is visible (0) only when the country code passes
        // isNotificationAccessSupported; otherwise it is set to View.GONE (8).
        findViewById(IdRes.layout_notification_access).setVisibility(DeviceUtils.isNotificationAccessSupported(Util.getCountryIso()) ? 0 : 8);
    }
}
