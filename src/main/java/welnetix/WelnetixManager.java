/*
 * Tracks whether voice wake-up on the earbuds can be offered and starts it through the voice
 * agent's wake-up service. The constructor makes two SettingObservers on a main-looper handler,
 * caches the support check in supported, publishes itself as the static instance, and registers
 * three EventReceivers for connection, package and bond-state broadcasts. The static checks
 * combine the earbuds' feature flag, the agent app's install state and the agent's own settings,
 * read through WelnetixHelper.readSetting. checkWakeupKeyword and onWelnetixUnavailable write
 * their results into the connected earbuds' EarBudsInfo, and onWelnetixUnavailable also clears
 * both flags and broadcasts ACTION_VOICE_WAKE_UP_UNAVAILABLE.
 */
package welnetix;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * Voice wake-up on the earbuds ("always on mic"): it follows the voice agent app's wake-up
 * keyword and language and tells the rest of the app whether the feature can be offered.
 */
public final class WelnetixManager {
    private static final String TAG = "Zenith_AomManager";
    public static final String AGENT_PACKAGE = "com.samsung.android.welnetix.agent";
    /**
     * Base of the agent's settings provider; LOCALE_URI and WAKEUP_PHRASE_URI append one setting
     * name each.
     */
    private static final String SETTINGS = "content://com.samsung.android.welnetix.agent.common.settings/";
    public static final Uri LOCALE_URI = Uri.parse(SETTINGS + "welnetix_locale");
    public static final Uri WAKEUP_PHRASE_URI = Uri.parse(SETTINGS + "wakeup_phrase");
    public static final String ACTION_VOICE_WAKE_UP_UNAVAILABLE = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_VOICE_WAKE_UP_EVENT";

    /**
     * The most recently constructed manager; isSupported uses its cached flag and checks afresh
     * only while no manager exists.
     */
    private static WelnetixManager sInstance;

    public final Context context;
    public final CoreService coreService;
    public final SettingObserver localeObserver;
    public final SettingObserver wakeupObserver;
    public final EventReceiver connectionReceiver;
    public final EventReceiver packageReceiver;
    public final EventReceiver bondStateReceiver;
    /**
     * Starts from isWelnetixSupported in the constructor and afterwards changes only through
     * setSupported, so it can lag behind later package changes.
     */
    public boolean supported;
    /**
     * False until setEnabled is called; checkEnabledWelnetix needs it together with supported.
     */
    public boolean enabled;
    /**
     * Last value read by checkWelnetixLocale; null until that runs or when the agent has no
     * locale.
     */
    public String locale;

    public WelnetixManager(Context context, CoreService coreService) {
        this.context = context;
        this.coreService = coreService;
        // Both observers share one handler bound to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        this.localeObserver = new SettingObserver(this, handler, 0);
        this.wakeupObserver = new SettingObserver(this, handler, 1);
        this.supported = isWelnetixSupported();
        // Published before the receivers are registered, so isSupported already sees this manager
        // by the time any broadcast arrives.
        sInstance = this;

        IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        connectionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        connectionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        connectionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY");
        this.connectionReceiver = new EventReceiver(this, 0);
        // Exported, so broadcasts sent from outside the app also reach this receiver.
        context.registerReceiver(connectionReceiver, connectionFilter, Context.RECEIVER_EXPORTED);

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        packageFilter.addDataScheme("package");
        this.packageReceiver = new EventReceiver(this, 1);
        context.registerReceiver(packageReceiver, packageFilter, Context.RECEIVER_EXPORTED);

        this.bondStateReceiver = new EventReceiver(this, 2);
        context.registerReceiver(bondStateReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED), Context.RECEIVER_EXPORTED);
    }

    public void setSupported(boolean supported) {
        Log.i(TAG, "setSupported() : " + supported);
        this.supported = supported;
    }

    public void setEnabled(boolean enabled) {
        Log.i(TAG, "setEnabled() : " + enabled);
        this.enabled = enabled;
    }

    /**
     * Hands the earbuds' wake-up to the voice agent's external wake-up service, when the feature
     * is offered and a device is connected.
     */
    public void startWelnetix() {
        Log.i(TAG, "startWelnetix()");
        BluetoothDevice device = coreService.getConnectedDevice();
        // Re-checks support directly rather than using the cached supported field; device is null
        // while nothing is connected.
        if (!isWelnetixSupported() || device == null) {
            Log.i(TAG, "startWelnetix : not support!");
            return;
        }
        EarBudsInfo info = coreService.getEarBudsInfo();
        Intent intent = new Intent("samsung.intent.action.WAKEUP_COMMAND");
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra("samsung.android.voicewakeup.extra.AOM_DEVICE", "SM-R510");
        intent.putExtra("samsung.android.voicewakeup.extra.AOM_SEAMLESS", info.seamlessConnection);
        intent.putExtra("samsung.android.voicewakeup.extra.AOM_CHANNEL", "spp");
        // A welnetixKeyword of 0, which checkWakeupKeyword sets for the first of
        // WelnetixHelper.KEYWORDS, selects the first name; any other value selects the second.
        intent.putExtra("samsung.android.voicewakeup.extra.AOM_KEYWORD", info.welnetixKeyword == 0 ? "hibixby" : "welnetix");
        // Naming the component sends the intent only to that one service.
        intent.setComponent(new ComponentName("com.samsung.android.welnetix.wakeup", "com.samsung.android.welnetix.wakeup.ExternalWakeupService"));
        try {
            context.startService(intent);
        } catch (Exception e) {
            Log.e(TAG, "welnetix is disable! " + e);
        }
    }

    public boolean checkEnabledWelnetix() {
        // True only while both flags are set; onWelnetixUnavailable clears both.
        return supported && enabled;
    }

    // What can be offered

    /**
     * The earbuds model has the feature.
     */
    public static boolean isAomSupported() {
        return FeatureManager.has(Feature.WELNETIX_VOICE_WAKEUP);
    }

    /**
     * The phone has the voice agent app, enabled.
     */
    public static boolean isWelnetixAvailable() {
        try {
            PackageManager pm = Application.instance.getPackageManager();
            return pm.getApplicationInfo(AGENT_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWelnetixSupported() {
        return isAomSupported() && isWelnetixAvailable();
    }

    public static boolean isSupported() {
        WelnetixManager manager = sInstance;
        // Before any manager exists this checks the earbuds and the agent app live; afterwards it
        // returns the manager's cached flag.
        return manager != null ? manager.supported : isWelnetixSupported();
    }

    public static boolean isVersionSupported() {
        return DeviceUtils.isSemSupported();
    }

    public static boolean isKeywordSet() {
        // TextUtils.isEmpty treats null as empty, so a missing setting and a blank one both count
        // as not set.
        return !TextUtils.isEmpty(WelnetixHelper.readSetting(WAKEUP_PHRASE_URI));
    }

    public static boolean isLanguageSupported() {
        return !TextUtils.isEmpty(WelnetixHelper.readSetting(LOCALE_URI));
    }

    /**
     * Offered and set up in the agent app (provisioned, with a keyword and a language).
     */
    public static boolean isVoiceWakeUpAvailable() {
        // Evaluation stops at the first false, so the agent's settings provider is queried only
        // when the feature is supported and provisioned.
        return isSupported() && WelnetixHelper.isProvisioned() && isKeywordSet() && isLanguageSupported();
    }

    // Following the agent app

    public static void checkWelnetixLocale(WelnetixManager manager) {
        manager.locale = WelnetixHelper.readSetting(LOCALE_URI);
        Log.i(TAG, "checkWelnetixLocale() : " + manager.locale);
    }

    /**
     * The earbuds wake on the first of WelnetixHelper.KEYWORDS (0) or on the other one (1).
     */
    public static void checkWakeupKeyword(WelnetixManager manager) {
        String phrase = WelnetixHelper.readSetting(WAKEUP_PHRASE_URI);
        Log.i(TAG, "checkWakeupKeyword() : " + phrase);
        if (phrase != null) {
            EarBudsInfo settings = manager.coreService.getEarBudsInfo();
            // The comparison ignores case; any other phrase, including an empty one, selects 1. A
            // null phrase leaves the stored keyword unchanged.
            settings.welnetixKeyword = WelnetixHelper.KEYWORDS[0].equalsIgnoreCase(phrase) ? 0 : 1;
        }
    }

    public static void onWelnetixUnavailable(WelnetixManager manager) {
        Log.i(TAG, "onWelnetixUnavailable()");
        // Clears both flags first, so checkEnabledWelnetix returns false before listeners hear the
        // broadcast below.
        manager.setSupported(false);
        manager.setEnabled(false);
        EarBudsInfo settings = manager.coreService.getEarBudsInfo();
        settings.voiceWakeUp = false;
        Util.sendPermissionBroadcast(manager.context, new Intent(ACTION_VOICE_WAKE_UP_UNAVAILABLE));
    }
}
