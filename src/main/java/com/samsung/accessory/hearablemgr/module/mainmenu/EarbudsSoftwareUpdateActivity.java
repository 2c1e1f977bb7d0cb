/*
 * Shows the earbuds software update screen: two new-version badges of which at most one is
 * visible, when the update was last checked, and a summary of the auto-update setting, plus rows
 * that open the download/install and auto-update actions through EarbudsUpdateClickListener.
 * onCreate binds the views and fills them once. onResume fills the badges, summary and
 * last-checked text again and, once per instance, schedules a delayed action for a launch from
 * search. getAutoUpdateSummaryResId is static and reads state only through CommonUtils2 and the
 * country code, so onResume and setRadioChecks share it.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import launcher.AmbientVolumeLauncher;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import base.BaseActivity;
import core.AppContext;
import dialog.AlertDialogHolder;
import fota.FotaStatus;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.prefs.BaseScreen;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.system.CommonUtils2;
import app.fota.ui.EarbudsUpdateClickListener;
import modes.AutoUpdateModes;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.n_2;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

public class EarbudsSoftwareUpdateActivity extends BaseActivity {

    public static final int defaultValue;
    public TextView lastCheckedText;

    public static int getAutoUpdateSummaryResId() {
        int resId;
        // The stored state is mapped through AutoUpdateModes.ordinal; regionCode only picks
        // between region-specific wordings.
        int state = CommonUtils2.getAutoUpdateState();
        String regionCode = Util.getCountryIso();
        int mode = AutoUpdateModes.ordinal(state);
        // 0: never, 1: Wi-Fi only, 2: mobile data
        if (mode != 0) {
            switch (mode) {
                case 2:
                    // Example: mode 2 with a China region code yields auto_update_mobile_chn and
                    // elsewhere auto_update_mobile; mode 1 splits the same way between the WLAN
                    // and Wi-Fi wordings.
                    if (DeviceUtils.isChinaRegion(regionCode)) {
                        resId = StringRes.auto_update_mobile_chn;
                    } else {
                        resId = StringRes.auto_update_mobile;
                    }
                    return resId;
                case 1:
                    if (DeviceUtils.isChinaRegion(regionCode)) {
                        resId = StringRes.auto_update_wlan_only_chn;
                    } else {
                        resId = StringRes.auto_update_wifi_only;
                    }
                    return resId;
                // Any mode other than 1 or 2 falls back to the never summary, as mode 0 does.
                default:
                    return StringRes.auto_update_never;
            }
        } else {
            return StringRes.auto_update_never;
        }
    }

    public boolean searchIntentHandled = false;
    public TextView badgeNotification;
    public TextView badgeNotificationNew;
    public AlertDialogHolder downloadDialog;
    public TextView autoUpdateDesc;
    public RadioButton radioAutoUpdateMobile;
    public RadioButton radioAutoUpdateNever;
    public RadioButton radioAutoUpdateWifiOnly;

    @Override
    public final boolean onSupportNavigateUp() {
        // Screen id "700" is sent before finishing.
        SamsungAnalyticsUtil.sendEvent("1000", "700", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * The caller decides which radios are checked; the summary is then derived from the stored
     * state, not from these arguments.
     */
    public final void setRadioChecks(boolean never, boolean wifiOnly, boolean mobile) {
        this.radioAutoUpdateNever.setChecked(never);
        this.radioAutoUpdateWifiOnly.setChecked(wifiOnly);
        this.radioAutoUpdateMobile.setChecked(mobile);
        this.downloadDialog.cancel();
        this.autoUpdateDesc.setText(getAutoUpdateSummaryResId());
    }

    public final void updateLastCheckedText() {
        // The last check time is stored per device, keyed by the last Bluetooth address, and is 0
        // when none is stored.
        final long time = BaseScreen.getLongPreference(0L, "preference_device_sw_version.last_version_check_time", BaseScreen.getLastBtAddress());
        e_2.s("Zenith_FotaUtil", "getLatestSWVersionDownloadUrl(): " + time);
        // Only a positive time is formatted, as last_checked followed by the locale's long date; 0
        // or a negative value shows download_update_manually_content1 instead.
        if (time > 0) {
            final String longDate = DateFormat.getLongDateFormat(Application.getContext()).format(Long.valueOf(time));
            lastCheckedText.setText(getString(StringRes.last_checked) + " " + longDate);
        } else {
            lastCheckedText.setText(getString(StringRes.download_update_manually_content1));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Zenith_EarbudsSoftwareUpdateActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_earbuds_software_update);
        badgeNotification = (TextView) findViewById(IdRes.badge_notification);
        // When a new version waits, exactly one badge is visible, chosen by whether the version is
        // at least 80000. Otherwise neither badge is visible.
        badgeNotification.setVisibility(FotaStatus.isNewVersionAvailable() && !DeviceUtils.isVersionAtLeast(80000) ? View.VISIBLE : View.GONE);
        badgeNotificationNew = (TextView) findViewById(IdRes.badge_notification_new);
        badgeNotificationNew.setVisibility(FotaStatus.isNewVersionAvailable() && DeviceUtils.isVersionAtLeast(80000) ? View.VISIBLE : View.GONE);
        lastCheckedText = (TextView) findViewById(IdRes.download_update_last_checked_on_content);
        ((TextView) findViewById(IdRes.download_update_request_using_wifi)).setVisibility(AppContext.isWifiDownloadRequested() ? View.VISIBLE : View.GONE);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        // Must come after lastCheckedText is looked up above, since it writes into that view.
        updateLastCheckedText();
        autoUpdateDesc = (TextView) findViewById(IdRes.textview_auto_update_desc);
        findViewById(IdRes.layout_download_install).setOnClickListener(new EarbudsUpdateClickListener(this,0));
        findViewById(IdRes.layout_auto_update).setOnClickListener(new EarbudsUpdateClickListener(this,1));
        // Reset so a launch from search is handled at most once per instance.
        searchIntentHandled = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("Zenith_EarbudsSoftwareUpdateActivity", "onResume()");
        // Summary, badges and last-checked text are computed again on every resume because they
        // read state held outside this activity.
        autoUpdateDesc.setText(getAutoUpdateSummaryResId());
        badgeNotification.setVisibility(FotaStatus.isNewVersionAvailable() && !DeviceUtils.isVersionAtLeast(80000) ? View.VISIBLE : View.GONE);
        badgeNotificationNew.setVisibility(FotaStatus.isNewVersionAvailable() && DeviceUtils.isVersionAtLeast(80000) ? View.VISIBLE : View.GONE);
        updateLastCheckedText();
        // Once the first resume from search sets the flag, later resumes take the else branch and
        // only log.
        if (!searchIntentHandled && AmbientVolumeLauncher.isFromSearch(getIntent())) {
            searchIntentHandled = true;
            // n_2(18, this) runs one second later on a Handler bound to the calling thread's
            // looper.
            new Handler().postDelayed(new n_2(18,this), 1000L);
        } else {
            e_2.s("Zenith_EarbudsSoftwareUpdateActivity", "onResume : Intent is not from the search Activity");
        }
    }

    static {
        defaultValue = 0;
    }
}
