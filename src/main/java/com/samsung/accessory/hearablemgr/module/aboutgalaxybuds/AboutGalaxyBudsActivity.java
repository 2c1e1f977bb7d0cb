/*
 * Shows the installed versions of the Buds Unite app and of this app, then reports whether an app
 * update is available. onCreate fills the version labels, shows a checking state and asks
 * PluginInfoManager for an update check with a callback built from this activity. onResume then
 * calls refreshUpdateState, which combines PluginInfoManager's flags, the network value and a
 * per-device preference into one of three states: update available, latest installed or check
 * failed. When the check fails, the update button's label switches to the retry text. Clicks go to
 * listener objects built from this activity and an index.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxybuds;

import app.about.click.AboutClickListener;
import app.adapter.DispatchAdapter;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.helper.TouchExpansion;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.fota.service.PluginInfoManager;
import app.prefs.BaseScreen;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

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
 * About screen showing the Buds Unite and plugin versions and the app update state.
 */
public class AboutGalaxyBudsActivity extends BaseActivity {

    private static final String TAG = "Zenith_AboutGalaxyBudsActivity";
    /**
     * Zero; it is the initial value of state and the second TouchExpansion argument for the info
     * icon.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate and read in onResume, which the Android lifecycle runs after onCreate,
     * so it is set before the visibility toggle reads it.
     */
    public ImageView appInfoImage;

    /**
     * These update-status views are looked up in onCreate, and showUpdateChecking,
     * showUpdateCheckFailed and refreshUpdateState all need them set first.
     */
    public TextView updateStateText;
    public FrameLayout appUpdateButton;
    public TextView appUpdateText;
    public int state = DEFAULT_VALUE;
    /**
     * Holds the result of the last refreshUpdateState call and stays false until that runs.
     */
    public boolean isVersionChecked = false;

    @Override
    public final boolean onSupportNavigateUp() {
        // Records the up navigation as an analytics event before the screen closes.
        SamsungAnalyticsUtil.sendEvent("1000", "237", null, null);

        finish();

        // Returning true tells the support action bar that up navigation was handled.
        return true;
    }

    /**
     * Hides the status text and button, shows the spinner and starts the check, passing a
     * DispatchAdapter built from index 16 and this activity as the callback.
     */
    public final void showUpdateChecking() {
        updateStateText.setVisibility(View.INVISIBLE);
        appUpdateButton.setVisibility(View.INVISIBLE);
        findViewById(IdRes.progress_app_update).setVisibility(View.VISIBLE);
        PluginInfoManager.requestUpdateCheck(new DispatchAdapter(16, this));
    }

    /**
     * In the failure state the button stays visible with the retry label, the status text reports
     * the failed check, and the spinner is hidden.
     */
    public final void showUpdateCheckFailed() {
        appUpdateButton.setVisibility(View.VISIBLE);
        updateStateText.setVisibility(View.VISIBLE);
        appUpdateText.setText(StringRes.retry);
        updateStateText.setText(StringRes.couldnt_check_for_app_update);
        findViewById(IdRes.progress_app_update).setVisibility(View.INVISIBLE);
    }

    /**
     * Example: with runtime update supported and updateAvailable false, the left term is false, so
     * the failed state shows whatever the network value is. With runtime update not supported and
     * a network value of 0, the check counts as done and the preference picks the text.
     */
    public final void refreshUpdateState() {
        e_2.s(TAG, "UhmInformation.isSuccessCheck : " + PluginInfoManager.updateAvailable);
        // The check counts as done unless it is still pending or the status is negative
        isVersionChecked = !(PluginInfoManager.isRuntimeUpdateSupported() && !PluginInfoManager.updateAvailable) && Util.getActiveNetworkInfo() >= 0;

        if (isVersionChecked) {
            // The new-version flag is stored per device, keyed by the last Bluetooth address. It
            // defaults to false, so a missing entry shows the latest-installed text.
            if (BaseScreen.getBooleanPreferenceFor("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false)) {
                updateStateText.setText(StringRes.update_available);
                updateStateText.setVisibility(View.VISIBLE);
                appUpdateButton.setVisibility(View.VISIBLE);
            } else {
                // The product name string fills the placeholder in the latest-installed message.
                String message = String.format(getString(StringRes.latest_buds_unite_and_apps_installed), getString(StringRes.galaxy_buds));
                updateStateText.setText(message);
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

        // The layout must be set before any of the findViewById calls below.
        setContentView(LayoutRes.activity_about_galaxy_buds);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);
        ViewUtils.setupToolbar(toolbar);

        updateStateText = findViewById(IdRes.text_update_state);
        appUpdateButton = findViewById(IdRes.button_app_update);
        appUpdateText = findViewById(IdRes.text_app_update);

        String pluginName = getString(StringRes.app_name);
        String pluginVersion = null;
        String budsuniteVersion = null;
        // One try block covers both lookups. If the Buds Unite package is absent, the exception
        // also skips the lookup of this app's own package, so both version labels show the prefix
        // followed by null.
        try {
            budsuniteVersion = Application.instance.getPackageManager().getPackageInfo("com.samsung.accessory.budsunitemgr", 0).versionName;
            pluginVersion = Application.instance.getPackageManager().getPackageInfo(Application.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView budsUniteVersionTextView = findViewById(IdRes.text_buds_unite_version);
        budsUniteVersionTextView.setText(getString(StringRes.download_update_version) + " " + budsuniteVersion);

        SpannableString spanString = new SpannableString(pluginName);
        // Underlines the whole app name, from index 0 to its length.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        TextView pluginTitleTextView = findViewById(IdRes.text_plugin_title);
        pluginTitleTextView.setText(spanString);

        TextView pluginVersionTextView = findViewById(IdRes.text_plugin_version);
        pluginVersionTextView.setText(getString(StringRes.download_update_version) + " " + pluginVersion);

        // Starts the check here. onResume, which follows onCreate, calls refreshUpdateState, and
        // that sets the status text and button again.
        showUpdateChecking();

        findViewById(IdRes.text_buds_unite_title).setOnClickListener(new DispatchClickListener(4, this));

        findViewById(IdRes.layout_plugin_name_version).setOnClickListener(new AboutClickListener(this, 0));

        appUpdateButton.setOnClickListener(new AboutClickListener(this, 1));

        appInfoImage = findViewById(IdRes.image_app_info);

        // The info icon is wrapped in a TouchExpansion, and its listener is attached through
        // expand2 rather than setOnClickListener.
        new TouchExpansion(appInfoImage, DEFAULT_VALUE).expand2(new AboutClickListener(this, 2));

        findViewById(IdRes.text_open_source_licenses).setOnClickListener(new AboutClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        e_2.s(TAG, "onResume");

        // The info icon is shown only when the package named by UhmFwUtil.getUhmPackageName is
        // installed. It is rechecked on every resume, so it follows installs made while the screen
        // was in the background.
        appInfoImage.setVisibility(DeviceUtils.isPackageInstalled(UhmFwUtil.getUhmPackageName()) ? View.VISIBLE : View.GONE);

        refreshUpdateState();
    }
}
