/*
 * Dispatches clicks on a wearable settings screen. Each instance holds the owning activity and a
 * fixed case index, and onSafeClick sends an analytics event in every branch before opening the
 * matching target. Case 0 launches an activity inside the package returned by UhmFwUtil, case 2
 * opens the platform notification settings for this app, and the default opens the contact page.
 * Every branch returns right after its launch attempt, so at most one screen is started per click.
 */
package app.fota.service;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.galdafen.GaldaFenActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.GalaxyWearableSettingPermissionActivity;
import com.samsung.accessory.hearablemgr.module.home.GalaxyWearableSettingActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.widget.SafeClickListener;

public final class GalaxyWearableSettingClickListener extends SafeClickListener {
    /**
     * Fixed at construction. Values 0 to 3 pick a row, and every other value, negatives included,
     * reaches the default branch.
     */
    public final int caseIndex;
    public final GalaxyWearableSettingActivity activity;

    public GalaxyWearableSettingClickListener(GalaxyWearableSettingActivity galaxyWearableSettingActivity, int i) {
        this.caseIndex = i;
        this.activity = galaxyWearableSettingActivity;
    }

    @Override // common.SafeClickListener
    public final void onSafeClick(View view) {
        GalaxyWearableSettingActivity galaxyWearableSettingActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                SamsungAnalyticsUtil.sendEvent("DRAW0108", "DRAW010", null, null);
                try {
                    Intent intent = new Intent();
                    intent.setPackage(UhmFwUtil.getUhmPackageName());
                    // The class name depends on DeviceUtils.isVersionAtLeast(80000): the first
                    // name is used when it returns true and the second otherwise. Only the second
                    // path also sets the flag below. Both paths carry the same two extras, and the
                    // package is set explicitly so the intent targets that app alone.
                    intent.setClassName(UhmFwUtil.getUhmPackageName(), DeviceUtils.isVersionAtLeast(80000) ? "com.samsung.accessory.hearablemgr.WelcomeActivity" : "com.samsung.android.app.watchmanager.setupwizard.LaunchActivityFromPlugin");
                    intent.putExtra("isFromPlugin", true);
                    intent.putExtra("launchGWFragment", "isUpdateSetting");
                    if (!DeviceUtils.isVersionAtLeast(80000)) {
                        intent.setFlags(268435456);
                    }
                    galaxyWearableSettingActivity.startActivity(intent);
                    return;
                } catch (Throwable th) {
                    Log.e("Zenith_AutoUpdateUtil", "startGwAutoUpdateSetting() : Exception : " + th.getMessage());
                    return;
                }
            case 1:
                SamsungAnalyticsUtil.sendEvent("DRAW0103", "DRAW010", null, null);
                galaxyWearableSettingActivity.startActivity(new Intent(galaxyWearableSettingActivity, GalaxyWearableSettingPermissionActivity.class));
                return;
            case 2:
                SamsungAnalyticsUtil.sendEvent("DRAW0018", "DRAW010", null, null);
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent2.putExtra("android.provider.extra.APP_PACKAGE", galaxyWearableSettingActivity.getPackageName());
                try {
                    galaxyWearableSettingActivity.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("Zenith_GalaxyWearableSettingActivity", "can not find activity, intent[" + intent2 + "]");
                    return;
                }
            case 3:
                SamsungAnalyticsUtil.sendEvent("DRAW0007", "DRAW010", null, null);
                galaxyWearableSettingActivity.startActivity(new Intent(galaxyWearableSettingActivity, GaldaFenActivity.class));
                return;
            // Any index other than 0 to 3 sends two analytics events, in this order, before
            // opening the contact page.
            default:
                SamsungAnalyticsUtil.sendEvent("1030", "DRAW010", null, null);
                SamsungAnalyticsUtil.sendEvent("DRAW0006", "DRAW010", null, null);
                HomeActivity.openContactUs(galaxyWearableSettingActivity);
                return;
        }
    }
}
