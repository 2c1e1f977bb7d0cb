/*
 * Sends each click on an app settings screen to its destination. Each instance is built with the
 * owning activity and a fixed case index, and onSafeClick switches on that index. Depending on the
 * index it opens another screen, the platform notification settings for this app, or the contact
 * page. One class therefore serves several rows, and whoever constructs it picks the row through
 * the index.
 */
package app.fota.service;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutgalaxybuds.AboutGalaxyBudsActivity;
import com.samsung.accessory.hearablemgr.module.home.AppSettingsActivity;
import com.samsung.accessory.hearablemgr.module.home.PermissionActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.softwareupdate.AutoUpdateBudsUniteActivity;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.widget.SafeClickListener;

public final class AppSettingsClickListener extends SafeClickListener {
    /**
     * Fixed at construction. Values 0 to 3 select specific rows, and any other value, negatives
     * included, falls to the contact-page default.
     */
    public final int caseIndex;
    public final AppSettingsActivity activity;

    public AppSettingsClickListener(AppSettingsActivity appSettingsActivity, int i) {
        this.caseIndex = i;
        this.activity = appSettingsActivity;
    }

    @Override // common.SafeClickListener
    public final void onSafeClick(View view) {
        AppSettingsActivity appSettingsActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                e_2.s("Zenith_AppSettingsActivity", "mOnClickAutoUpdate");
                appSettingsActivity.startActivity(new Intent(appSettingsActivity, AutoUpdateBudsUniteActivity.class));
                return;
            case 1:
                appSettingsActivity.startActivity(new Intent(appSettingsActivity, PermissionActivity.class));
                return;
            // Case 2 records an analytics event, then asks the platform for the app notification
            // settings screen. It names this app's package in the extra so the screen opens for
            // this app.
            case 2:
                SamsungAnalyticsUtil.sendEvent("DRAW0018", "DRAW010", null, null);
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", appSettingsActivity.getPackageName());
                try {
                    appSettingsActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("Zenith_AppSettingsActivity", "can not find activity, intent[" + intent + "]");
                    return;
                }
            case 3:
                appSettingsActivity.startActivity(new Intent(appSettingsActivity, AboutGalaxyBudsActivity.class));
                return;
            default:
                HomeActivity.openContactUs(appSettingsActivity);
                return;
        }
    }
}
