/*
 * Routes each app launch to the right screen. onCreate records where the launch came from and the
 * requested launch mode, starts a cloud privacy-notice request, stores the device address and asks
 * the core service to connect, and refreshes tip flags when the stored software version string
 * changes. It then calls launchLogic, which either hands off to device selection, the setup
 * wizard, the tips list or a home screen and finishes, or, when getLaunchMode maps the static
 * launchMode to 0 or 1, keeps the activity open with a swipe or switch splash. onResume posts a
 * delayed runnable in splash modes, and onDestroy sends an internal broadcast unless state was
 * saved.
 */
package com.samsung.accessory.hearablemgr.module;

import window.WindowHelper;

import app.log.Logger2;

import res.AnimRes;
import res.DimenRes;
import res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.prefs.BaseScreen;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.ClientIdProvider;
import app.bluetooth.helper.DebugLog;
import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import helper.SessionManager;
import helper.SessionState;

import app.bluetooth.manager.AppUtils;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.d;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.AdultVerifyWebViewActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsListActivity;
import com.samsung.accessory.hearablemgr.module.home.customView.DeviceBar;
import com.samsung.wearable.cloudhelper.CloudHelper;
import com.samsung.wearable.cloudhelper.privacynotice.PrivacyNoticeRequest;

import app.dispatch.DispatchRunnable;

import oobe.PrivacyNoticeCallback;


import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.pelletia.SaLog;
import app.pelletia.SaUtil;

import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;

import com.samsung.accessory.hearablemgr.module.home.HomeActivityModel;

import app.system.CountryCodeUtil;

import uimode.UiModeHelper;

import collections.WeakSet;
import collections.WeakSetIterator;

import androidx.appcompat.app.AppCompatActivity;
import compat.NightModeDelegate;
import compat.NightModeDelegateImpl;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Lives only for one launch decision; most paths start another activity and finish inside
 * onCreate.
 */
public class LaunchActivity extends AppCompatActivity {
    private static final String TAG = "Zenith_LaunchActivity";

    /**
     * Taken from the "deviceid" extra and replaced by a fixed address on emulators; when empty, no
     * address is stored and no connection is requested.
     */
    public String deviceId = null;
    /**
     * Read from the "target_page" extra and may be null; launchLogic checks isEmpty before
     * comparing it with "tips".
     */
    public String targetPage = "";
    /**
     * Set only when the swipe splash is built; dots are added to it one per list entry.
     */
    public LinearLayout splashIndicatorLayout;
    public ImageView devicePreviewImage;
    public boolean pendingRequest = false;

    /**
     * Static, so every instance and the static getLaunchMode share it. It holds the raw
     * "launch_mode" extra, or -1 when no device is connected or the extra is absent, and the first
     * three branches of launchLogic reset it to -1.
     */
    public static int launchMode = -1;

    /**
     * Set by onSaveInstanceState and cleared in onCreate; onDestroy sends its broadcast only while
     * this is false.
     */
    public boolean stateSaved = false;

    static {
        new LinkedList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is applied on API 30 and above, before super.onCreate, so the window is
        // configured before any content is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowHelper.applyEdgeToEdge(getWindow());
        }
        
        Log.i(TAG, "onCreate() : versionCode=2025112551getRequestedOrientation: " + getRequestedOrientation());

        Log.i(TAG, "set dark mode version " + Build.VERSION.SDK_INT);
        // On API 31 and above the UI mode goes through UiModeManager. Below that, a local night
        // mode other than -1 is reset to -1 and every delegate still alive is asked to re-apply
        // night mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            UiModeHelper.applyUiMode((UiModeManager) Application.instance.getSystemService("uimode"));
        } else if (NightModeDelegate.localNightMode != -1) {
            NightModeDelegate.localNightMode = -1;
            // The lock is held so the shared weak set is not changed while it is walked; entries
            // whose referents were collected return null and are skipped.
            synchronized (NightModeDelegate.lock) {
                WeakSet activeDelegates = NightModeDelegate.activeDelegates;
                WeakSetIterator iterator = new WeakSetIterator(activeDelegates);
                while (iterator.hasNext()) {
                    NightModeDelegate nightModeDelegate = (NightModeDelegate) ((WeakReference) iterator.next()).get();
                    if (nightModeDelegate != null) {
                        ((NightModeDelegateImpl) nightModeDelegate).applyNightMode(true, true);
                    }
                }
            }
        }

        Intent mLaunchActivityIntent = getIntent();
        stateSaved = false;

        targetPage = mLaunchActivityIntent.getStringExtra("target_page");
        Log.i(TAG, "onCreate() : : Intent " + targetPage);

        // A missing "FROM" extra is stored as an empty string, so the preference always holds a
        // string.
        String launchFrom = getIntent().getStringExtra("FROM");
        if (launchFrom == null) {
            launchFrom = "";
        }
        Log.i(TAG, "onCreate() : : launchFrom " + launchFrom);
        BaseScreen.putStringPreference("preference_launch_from", launchFrom);
        // The Bluetooth-settings flag is rewritten on every launch, true only for
        // "BLUETOOTH_SETTING", so a value from an earlier launch never carries over.
        if ("BLUETOOTH_SETTING".equals(launchFrom)) {
            BaseScreen.putBooleanPreference("preference_launch_from_bluetooth_settings", true);
        } else {
            BaseScreen.putBooleanPreference("preference_launch_from_bluetooth_settings", false);
        }

        // super.onCreate runs only after the window and launch-source preferences are set.
        super.onCreate(savedInstanceState);
        printIntentExtras();

        // The requested mode is honoured only while a device is connected; otherwise -1 makes
        // getLaunchMode return -1 and no splash is shown.
        launchMode = DebugLog.isDeviceConnected() ? getIntent().getIntExtra("launch_mode", -1) : -1;

        deviceId = getIntent().getStringExtra("deviceid");
        String clientId = getApplicationContext().getString(StringRes.samsung_account_app_id);

        // Any exception from cloud initialization or the privacy-notice request is logged and
        // swallowed, so the launch goes on.
        try {
            CloudHelper.initialize(getApplicationContext(), clientId, true);
            Log.i(TAG, "XXX  CloudHelper.initialize done");

            Log.i("OOB:PrivacyNoticeInfoUtil", "XXX updatePrivacyNotice");
            String data = "buds-privacy-notice-files-6afd";
            PrivacyNoticeRequest request = new PrivacyNoticeRequest(data);
            request.setRequestIgnoreTime(2);
            request.setCallback(new PrivacyNoticeCallback());
            CloudHelper.executeRequest(request);
            Log.i(TAG, "XXX  updatePrivacyNotice done");

        } catch (Exception e) {
            Logger2.logException(e, "Exception e = ", TAG);
        }

        if (Util.isEmulator()) {
            deviceId = "00:00:00:00:00:00";
        }

        // Stores the address under "launch_activity.last_bt_address" in the "manager" store before
        // asking the core service to connect.
        if (TextUtils.isEmpty(deviceId)) {
            Log.e(TAG, "mDeviceId == null");
        } else {
            String address = deviceId;
            if (address.length() == 0) {
                Log.e("Zenith_UhmFwUtil", "setLastLaunchDeviceId() : address == null");
            } else {
                BaseScreen.putPreference("launch_activity.last_bt_address", address, "manager", false);
            }
            Application.coreService.connectToDevice();
        }
        DeviceUtils.isVersionAtLeast(80000);
        if (DeviceUtils.isSemSupported()) {
            // The saved version string defaults to "" when it was never written.
            String savedSwVersion = BaseScreen.getStringPreferenceFor("preference_tips_new_sw_version", "", "manager");
            // With no connected device, the current version string is stored and, when
            // isVersionAtLeast(80000) holds, both new-feature tip flags are cleared to false.
            if (!DebugLog.isDeviceConnected()) {
                Log.i(TAG, "first device connected");
                // The version key is the dotted app version with its dots removed, then a colon,
                // then the ro.build.version.oneui property; for example "1.2.3" with property "X"
                // gives "123:X".
                StringBuilder versionBuilder = new StringBuilder("8.0.25112551".replace(".", "")).append(":");
                String oneUiVersion = CountryCodeUtil.getSystemProperty("ro.build.version.oneui");
                BaseScreen.putPreference("preference_tips_new_sw_version", versionBuilder.append(oneUiVersion).toString(), "manager", false);
                if (DeviceUtils.isVersionAtLeast(80000)) {
                    Log.i(TAG, "checkUpdateAppOrOneUI oneUI8x true");
                    BaseScreen.putPreference("preference_tip_new_quick_control_for_earbuds", Boolean.FALSE, "manager", false);
                    BaseScreen.putPreference("preference_tip_new_customized_listening_different_app", Boolean.FALSE, "manager", false);
                }
            } else if (DeviceUtils.isUpdateRequired(savedSwVersion)) {
                Log.i(TAG, "checkUpdateAppOrOneUI true");
                boolean isVersionAtLeast = false;
                if (DeviceUtils.isVersionAtLeast(80000)) {
                    Log.i(TAG, "checkUpdateAppOrOneUI oneUI8x true");
                    BaseScreen.putPreference("preference_tip_new_quick_control_for_earbuds", Boolean.TRUE, "manager", false);
                    BaseScreen.putPreference("preference_tip_new_customized_listening_different_app", Boolean.TRUE, "manager", false);
                    isVersionAtLeast = true;
                }
                StringBuilder versionBuilder = new StringBuilder("8.0.25112551".replace(".", "")).append(":");
                String oneUiVersion = CountryCodeUtil.getSystemProperty("ro.build.version.oneui");
                BaseScreen.putPreference("preference_tips_new_sw_version", versionBuilder.append(oneUiVersion).toString(), "manager", false);
                if (isVersionAtLeast) {
                    DeviceUtils.resetTipsState();
                }
            }
        }

        // Runs last, so the extras, preferences and launchMode it reads are already settled.
        launchLogic();
    }

    /**
     * Builds the splash for getLaunchMode 0 (swipe) or 1 (switch); launchLogic calls it only when
     * the mode is not -1, so one of the two branches always applies.
     */
    private void setupSplashScreen() {
        if (getLaunchMode() == 0) {
            Log.i(TAG, "initViewSplash mode Swipe");
            setContentView(LayoutRes.activity_swipe_splash);

            LinearLayout linearLayoutFrameDeviceImage = findViewById(IdRes.splashSwipeIndicator);
            splashIndicatorLayout = linearLayoutFrameDeviceImage;
            Resources res = getResources();

            ImageView devicePreviewImage = findViewById(IdRes.devicePreviewImage);
            this.devicePreviewImage = devicePreviewImage;
            ArrayList list = new ArrayList<>();
            list.clear();
            // The list is filled from the last stored address, and e_2.A gives the position marked
            // as selected; if that position is outside 0 to size-1, no dot is selected.
            list.addAll(e_2.E(this, BaseScreen.getLastBtAddress()));
            int indexBudsInList = e_2.A(BaseScreen.getLastBtAddress(), list);
            Logger2.logValue("setIndicator indexBudsInList: ", TAG, indexBudsInList);

            for (int i = 0; i < list.size(); i++) {                
                ImageView dot = new ImageView(this);
                // Each dot is a square sized from a dimension resource, with left and right
                // margins only.
                int size = res.getDimensionPixelSize(DimenRes.main_viewpager_indicator_dot_size);
                int margin = res.getDimensionPixelSize(DimenRes.main_viewpager_indicator_dot_lr_margin);
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(margin, 0, margin, 0);
                dot.setLayoutParams(params);
                dot.setBackgroundResource(DrawableRes.main_indicator_circle);

                // Add the new dot to the layout at the specified index
                splashIndicatorLayout.addView(dot, i);
                Log.i(TAG, "addDotImageView: " + i);

                // Update the selected state based on the current position                
                dot.setSelected(i == indexBudsInList);
            }
            new DeviceBar(this, findViewById(IdRes.frame_device_bar));
            devicePreviewImage.setImageResource(HomeActivityModel.getDeviceImageResource(null));
        } else if (getLaunchMode() == 1) {
            Log.i(TAG, "initViewSplash mode Switch");
            setContentView(LayoutRes.activity_switch_splash);
            TextView deviceNameTextView = findViewById(IdRes.device_name_text);
            deviceNameTextView.setText(BluetoothUtil.getAlias(BaseScreen.getLastBtAddress()));
        }
    }

    private void launchLogic() {
        Intent intent;

        // Checks run in a fixed order: no stored address goes to device selection, no connected
        // device goes to the setup wizard, a "tips" target goes to the tips list, and everything
        // else goes home.
        if (TextUtils.isEmpty(BaseScreen.getLastBtAddress())) {
            launchMode = -1;
            UhmFwUtil.startDeviceSelection(this, false);
            finish();
        } else if (!DebugLog.isDeviceConnected()) {
            // Device not connected -> go directly to Setup Wizard
            launchMode = -1;
            // Without account sign-in the wizard starts at ElsaNorActivity; with sign-in it skips
            // to the terms screen.
            if (!SaUtil.isSignedIn(this)) {
                SaLog.debug(TAG, "showSetupWizardFirstScreen: moving to Samsung Account.");
                startActivity(new Intent(this, ElsaNorActivity.class));
            } else {
                SaLog.debug(TAG, "showSetupWizardFirstScreen: moving to Terms and Conditions.");
                startActivity(new Intent(this, TermsAndConditionsActivity.class));
            }
            finish();
        } else if (!TextUtils.isEmpty(targetPage) && targetPage.equals("tips")) {
            launchMode = -1;
            startActivity(new Intent(this, TipsListActivity.class));
            finish();
        } else {
            // The home class depends on isVersionAtLeast(80000); only the older home screen gets
            // FLAG_ACTIVITY_NEW_TASK.
            if (DeviceUtils.isVersionAtLeast(80000)) {
                intent = new Intent(this, HomeOneUI8xActivity.class);
            } else {
                intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (launchMode > -1) {
                int i = launchMode;
                // Codes 1002, 1003, 1006 and 1009 add the auto-connect extra. For example, 1006
                // also maps to the switch splash, so this intent is built but not started here and
                // the activity stays open.
                if (i == 1002 ||
                        i == 1003 ||
                        i == 1006 ||
                        i == 1009) {
                    intent.putExtra("HomeActivity.extra.AUTO_CONNECT", true);
                }
            }
            if (getLaunchMode() != -1) {
                setupSplashScreen();
            } else {
                startActivity(intent);
                finish();
            }
        }
        // getLaunchMode() return value:
        // 0 swipe
        // 1 switch
        // -1 no popup, just open page
    }

    /**
     * On API 34 and above with SEM support, the SEM variant fades in with no exit animation;
     * otherwise the standard call pairs fade-in with the fake fade-out.
     */
    public static void applyTransitionAnimation(LaunchActivity activity) {
        if (Build.VERSION.SDK_INT >= 34 && DeviceUtils.isSemSupported()) {
            e_2.s(TAG, "TransitionAnimation(): semOverridePendingTransition");
            activity.semOverridePendingTransition(AnimRes.activity_fade_in, 0);
            return;
        }
        e_2.s(TAG, "TransitionAnimation(): overridePendingTransition");
        activity.overridePendingTransition(AnimRes.activity_fade_in, AnimRes.activity_fake_fade_out);
    }

    /**
     * Maps the shared raw code to a splash mode: 1012 gives 0 (swipe), 1006 gives 1 (switch), and
     * any other value, -1 included, gives -1.
     */
    public static int getLaunchMode() {
        Logger2.appendAndLog(new StringBuilder("checkLaunchMode: "), launchMode, TAG);
        int i = launchMode;
        if (i == 1012) {
            return 0;
        }
        if (i == 1006) {
            return 1;
        }
        return -1;
    }

    /**
     * Logs every extra on its own line. Values of the three address keys pass through
     * formatAddress, and a null value is passed to it as null.
     */
    private void printIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.i(TAG, "printIntentExtras() : bundle == null");
            return;
        }
        Log.i(TAG, "printIntentExtras() :");
        for (String key : extras.keySet()) {
            int keyIndex = -1;
            // A hash match is confirmed with equals; a different key with the same hash keeps
            // keyIndex -1 and takes the default branch.
            switch (key.hashCode()) {
                case 192752574:
                    if (key.equals("bt_addr")) {
                        keyIndex = 0;
                        break;
                    }
                    break;
                case 831630091:
                    if (key.equals("device_address")) {
                        keyIndex = 1;
                        break;
                    }
                    break;
                case 1109192177:
                    if (key.equals("deviceid")) {
                        keyIndex = 2;
                        break;
                    }
                    break;
            }
            switch (keyIndex) {
                case 0:
                case 1:
                case 2:
                    Object value = extras.get(key);
                    String valueText = null;
                    if (value != null) {
                        valueText = value.toString();
                    }
                    Log.i(TAG, AppUtils.appendAll(new StringBuilder("    "), key, " = ").append(BluetoothAddressUtil.formatAddress(valueText)).toString());
                    break;
                default:
                    Log.i(TAG, AppUtils.appendAll(new StringBuilder("    "), key, " = ").append(extras.get(key)).toString());
                    break;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DeviceUtils.isVersionAtLeast(80000);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i(TAG, "onResume() sLaunchMode: " + launchMode);

        DeviceUtils.isVersionAtLeast(80000);

        // Splash modes post DispatchRunnable(8, this) after 200 ms on a Handler created on the
        // main thread during onResume.
        if (getLaunchMode() != -1) {
            new Handler().postDelayed(new DispatchRunnable(8, this), 200L);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The flag is set before super so that a later onDestroy skips the broadcast.
        stateSaved = true;
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onDestroy() {
        Log.i(TAG, "onDestroy()");
        // The broadcast goes out only when no state was saved since onCreate, for example after
        // finish() ends the activity.
        if (!stateSaved) {
            Log.i(TAG, "onDestroy() sendBroadcast2BudsUnite");
            SendBroadcastUtil.sendBroadcastInternal(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.ACTION_PLUGIN_SHOWED"));
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing zero for both animations turns off the transition that follows the pause.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        Log.i(TAG, "onBackPressed()");
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult() : requestCode=" + requestCode + ", resultCode=" + resultCode);

        Intent intent;

        // Request 0 with RESULT_OK (-1) marks this result OK and opens the newer home screen with
        // the auto-connect and from-setup-wizard extras before finishing.
        if (requestCode == 0 && resultCode == -1) {
            setResult(-1);
            Log.i(TAG, "startHomeActivity()");
            intent = new Intent(this, HomeOneUI8xActivity.class);
            intent.putExtra("HomeActivity.extra.AUTO_CONNECT", true);
            intent.putExtra("HomeActivity.extra.FROM_SETUPWIZARD", true);
            startActivity(intent);
            finish();
            finish();
        } else if (requestCode == AdultVerifyWebViewActivity.instanceId) {
            Logger2.logValue("REQUEST_CODE : Adult verify : ", TAG, resultCode);
            if (-1 == resultCode) {
                throw null;
            }
            d.a0(this);
            throw null;
        } else if (requestCode == ClientIdProvider.REQUEST_CODE_SA_KIDS) {
            Logger2.logValue("REQUEST_CODE : Samsung Account Kids : ", TAG, resultCode);
            if (-1 == resultCode) {
                throw null;
            }
            d.a0(this);
            throw null;
        } else if (requestCode == 0) {
            throw null;
        } else if (requestCode == 1000) {
            Log.i(TAG, "onActivityResult() REQUEST_CODE_SA_CHILD, resultCode : " + resultCode);
            if (-1 == resultCode) {
                Log.i(TAG, "result OK");
                SessionState.context = Application.instance;
                SessionState.loginState = 0;
                SessionManager.instance.reset();
                throw null;
            }
        } else if (requestCode == 1001) {
            Log.i(TAG, "onActivityResult() REQUEST_ID_GET_ACCESSTOKEN, resultCode : " + resultCode);
            if (-1 == resultCode) {
                Log.i(TAG, "result OK");
                throw null;
            } else {
                Log.i(TAG, "result FAIL");
            }
        }
    }
}
