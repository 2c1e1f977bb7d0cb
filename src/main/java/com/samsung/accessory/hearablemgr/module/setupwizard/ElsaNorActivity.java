/*
 * Shows the account sign-in step of setup, with skip and sign-in buttons whose listeners get index
 * 0 and 1. Two result launchers are registered as field initializers, each with its own
 * ElsaNorResultCallback mode. onCreate then adjusts the layout once, choosing a single branch:
 * when Util.isSamsungDevice() is false, the description is centered and the switching and find
 * rows are removed; on a China region or model only the find rows are removed; otherwise a tablet
 * gets tablet-specific find text.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;

import com.samsung.accessory.hearablemgr.common.util.Util;
import base.BaseActivity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.fragment.app.E_2;

import app.pelletia.SaLog;

import app.setupwizard2.ElsaNorClickListener;
import app.setupwizard2.ElsaNorResultCallback;

public class ElsaNorActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Registering in field initializers meets the AndroidX rule that result launchers be created
     * before the activity is started.
     */
    public final c_2 signInLauncher = registerForActivityResult(new E_2(false), new ElsaNorResultCallback(this, 0));
    public final c_2 accountLauncher = registerForActivityResult(new E_2(false), new ElsaNorResultCallback(this, 1));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SaLog.info("ElsaNorActivity", "onCreate()");
        setContentView(LayoutRes.activity_samsung_account_sign_in_suw);
        Button button = (Button) findViewById(IdRes.sa_suw_skip_button);
        button.setText(StringRes.sa_account_oobe_skip);
        button.setOnClickListener(new ElsaNorClickListener(this, 0));
        findViewById(IdRes.sa_suw_sign_in_button).setOnClickListener(new ElsaNorClickListener(this, 1));
        // Each branch returns early, so a device where isSamsungDevice() is false never reaches
        // the China or tablet checks.
        if (!Util.isSamsungDevice()) {
            SaLog.info("ElsaNorActivity", "Setting view for non-Northwind device.");
            TextView textView = (TextView) findViewById(IdRes.sa_suw_description);
            textView.setText(StringRes.sa_one_account_any_device_just_for_you);
            // Alignment 4 is View.TEXT_ALIGNMENT_CENTER, and the setVisibility(8) calls below use
            // View.GONE, so the removed rows take no layout space.
            textView.setTextAlignment(4);
            ((ImageView) findViewById(IdRes.sa_suw_switching_icon)).setVisibility(8);
            ((TextView) findViewById(IdRes.sa_suw_switching_description)).setVisibility(8);
            ((ImageView) findViewById(IdRes.sa_suw_find_icon)).setVisibility(8);
            ((TextView) findViewById(IdRes.sa_suw_find_description)).setVisibility(8);
            return;
        }
        if (DeviceUtils.isChinaRegion() || SOAgentServiceUtil.isChinaModel()) {
            SaLog.info("ElsaNorActivity", "Setting view for China region/model.");
            ((ImageView) findViewById(IdRes.sa_suw_find_icon)).setVisibility(8);
            ((TextView) findViewById(IdRes.sa_suw_find_description)).setVisibility(8);
            return;
        }
        // This log line runs whether or not the device is a tablet; only the text change depends
        // on isTablet().
        SaLog.info("ElsaNorActivity", "Setting view for Tablet");
        if (DeviceUtils.isTablet()) {
            ((TextView) findViewById(IdRes.sa_suw_find_description)).setText(StringRes.sa_find_your_lost_earbuds_even_when_theyre_not_connected_to_your_tablet);
        }
    }
}
