/*
 * Shows the installed versions of the wearable app named by UhmFwUtil and of this app, and reports
 * the app update state. onCreate fills the labels, shows the checking state and requests an update
 * check with an ItemClickHolder built from this activity. onResume sends an analytics page view
 * and calls refreshUpdateState, which combines PluginInfoManager's flags, the network value and a
 * per-device preference into one of three states. Clicks go to DispatchClickListener index 5 and
 * AboutActionClickListener indexes 0 to 3.
 */
package com.samsung.accessory.hearablemgr.module.galdafen;

import app.galdafen.listeners.AboutActionClickListener;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.helper.TouchExpansion;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.fota.service.PluginInfoManager;
import app.prefs.BaseScreen;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import holder.ItemClickHolder;

import oobe.DispatchClickListener;

import ui.ViewUtils;

import base.BaseActivity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
/**
 * About screen showing the Galaxy Wearable and plugin versions and the app update state.
 */
public class GaldaFenActivity extends BaseActivity {
    private static final String TAG = "Zenith_GaldaFenActivity";
    /**
     * Zero; it is the initial value of state and the TouchExpansion argument for the info icon.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate and read in onResume; the lifecycle order means it is assigned before it is
     * read.
     */
    public ImageView appInfoImage;

    /**
     * Looked up in onCreate before showUpdateChecking runs, which needs them.
     */
    public TextView updateStateText;
    public FrameLayout appUpdateButton;
    public TextView appUpdateText;
    public int state = DEFAULT_VALUE;
    /**
     * Holds the outcome of the last refreshUpdateState call and stays false until onResume runs
     * it.
     */
    public boolean isVersionChecked = false;


    @Override
    public final void onResume() {
        super.onResume();

        e_2.s(TAG, "onResume");

        // Shown only when the wearable package is installed, and rechecked on each resume.
        appInfoImage.setVisibility(DeviceUtils.isPackageInstalled(UhmFwUtil.getUhmPackageName()) ? View.VISIBLE : View.GONE);
        // Reports a page view each time the screen returns to the foreground.
        SamsungAnalyticsUtil.sendPage("237");
        refreshUpdateState();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Logs an analytics event before finishing.
        SamsungAnalyticsUtil.sendEvent("1000", "237", null, null);

        finish();

        return true;
    }

    /**
     * Switches to the checking state, shows the spinner and starts the check with an
     * ItemClickHolder wrapping this activity as the callback.
     */
    public final void showUpdateChecking() {
        updateStateText.setVisibility(View.INVISIBLE);
        appUpdateButton.setVisibility(View.INVISIBLE);
        findViewById(IdRes.progress_app_update).setVisibility(View.VISIBLE);
        PluginInfoManager.requestUpdateCheck(new ItemClickHolder(this));
    }

    /**
     * Puts the retry label on the button, shows the failure text and hides the spinner.
     */
    public final void showUpdateCheckFailed() {
        appUpdateButton.setVisibility(View.VISIBLE);
        updateStateText.setVisibility(View.VISIBLE);
        appUpdateText.setText(StringRes.retry);
        updateStateText.setText(StringRes.couldnt_check_for_app_update);
        findViewById(IdRes.progress_app_update).setVisibility(View.INVISIBLE);
    }

    /**
     * Example: runtime update supported with updateAvailable false gives false, so the failed
     * state shows. Runtime update not supported with a network value of 2 gives true, and the
     * preference then picks the text.
     */
    public final void refreshUpdateState() {
        e_2.s(TAG, "UhmInformation.isSuccessCheck : " + PluginInfoManager.updateAvailable);
        // The check counts as done unless it is still pending or the status is negative
        isVersionChecked = !(PluginInfoManager.isRuntimeUpdateSupported() && !PluginInfoManager.updateAvailable) && Util.getActiveNetworkInfo() >= 0;

        if (isVersionChecked) {
            // This flag is stored per device, keyed by the last Bluetooth address. If it is absent
            // it reads as false, which leads to the latest-installed text.
            if (BaseScreen.getBooleanPreferenceFor("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false)) {
                updateStateText.setText(StringRes.update_available);
                updateStateText.setVisibility(View.VISIBLE);
                appUpdateButton.setVisibility(View.VISIBLE);
            } else {
                // The text is set straight from the resource id, with no formatting.
                updateStateText.setText(StringRes.latest_gw_and_apps_installed);
                updateStateText.setVisibility(View.VISIBLE);
                appUpdateButton.setVisibility(View.INVISIBLE);
            }
        } else {
            showUpdateCheckFailed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        e_2.s(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        // The layout must be set before every findViewById call below.
        setContentView(LayoutRes.activity_about_galaxy_wearable);
        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);
        ViewUtils.setupToolbar(toolbar);

        updateStateText = findViewById(IdRes.text_update_state);
        appUpdateButton = findViewById(IdRes.button_app_update);
        appUpdateText = findViewById(IdRes.text_app_update);

        String pluginName = getString(StringRes.app_name);
        String pluginVersion = null;
        String uhmVersion = null;
        // Each lookup has its own try block. If the wearable package is missing, only its label
        // reads "null" after the version prefix.
        try {
            uhmVersion = Application.instance.getPackageManager().getPackageInfo(UhmFwUtil.getUhmPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            pluginVersion = Application.instance.getPackageManager().getPackageInfo(Application.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView uhmVersionTextView = findViewById(IdRes.text_uhm_version);
        // Shows the prefix plus the version. A failed lookup leaves uhmVersion null, which string
        // concatenation writes as null.
        uhmVersionTextView.setText(getString(StringRes.download_update_version) + " " + uhmVersion);

        SpannableString spanString = new SpannableString(pluginName);
        // Underlines the full name, from index 0 to its length.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        TextView pluginTitleTextView = findViewById(IdRes.text_plugin_title);
        pluginTitleTextView.setText(spanString);

        TextView pluginVersionTextView = findViewById(IdRes.text_plugin_version);
        pluginVersionTextView.setText(getString(StringRes.download_update_version) + " " + pluginVersion);

        // Runs before onResume, where refreshUpdateState later sets the status text and button
        // again.
        showUpdateChecking();

        findViewById(IdRes.text_uhm_title).setOnClickListener(new DispatchClickListener(5, this));
        findViewById(IdRes.layout_plugin_name_version).setOnClickListener(new AboutActionClickListener(this, 0));
        appUpdateButton.setOnClickListener(new AboutActionClickListener(this, 1));
        appInfoImage = findViewById(IdRes.image_app_info);
        // The info icon's listener is attached through TouchExpansion.expand2 instead of
        // setOnClickListener.
        new TouchExpansion(appInfoImage, DEFAULT_VALUE).expand2(new AboutActionClickListener(this, 2));

        findViewById(IdRes.text_open_source_licenses).setOnClickListener(new AboutActionClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
