package app.bluetooth.helper;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.prefs.BaseScreen;
import app.system.CountryCodeUtil;

/**
 * Phone-side checks: platform version, region, network, calls, accessibility and packages.
 */
public final class DeviceUtils {
    private static final String TAG = "Zenith_DeviceUtils";

    private static final Set<String> CHINA_SALES_CODES = new HashSet<>(Arrays.asList("CTC", "CHN", "CHM", "CHU", "CHC", "CBK"));
    private static final Set<String> KOREA_SALES_CODES = new HashSet<>(Arrays.asList("SKC", "KTC", "LUC", "KOO", "SKO", "KTO", "LUO"));
    private static final Set<String> US_SALES_CODES = new HashSet<>(Arrays.asList(
            "ATT", "AIO", "TMB", "TMK", "SPR", "BST", "VMU", "XAS", "VZW", "USC", "XAA", "XAR", "ACG", "LRA", "CCT", "CHA", "TFN", "DSH"));
    private static final Set<String> CANADA_SALES_CODES = new HashSet<>(Arrays.asList(
            "XAC", "BMC", "BWA", "TLS", "KDO", "RWC", "VMC", "FMC", "SPC", "GLW", "VTR", "ESK", "MTA", "SOL"));
    private static final Set<String> JAPAN_SALES_CODES = new HashSet<>(Arrays.asList("DCM", "KDI", "SBM", "XJP", "JCO", "RKT"));

    private static Locale sLastLocale;

    private DeviceUtils() {
    }

    public static Context getAppContext() {
        return Application.instance;
    }

    // Platform version: reads like 80000 for 8.0 and 60100 for 6.1.

    public static int getOneUiVersion() {
        try {
            return Integer.parseInt(CountryCodeUtil.getSystemProperty("ro.build.version.oneui"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isOneUiAtLeast(int version) {
        return getOneUiVersion() >= version;
    }

    public static boolean isVersionAtLeast(int version) {
        return isOneUiAtLeast(version);
    }

    public static boolean checkVersion(int version) {
        return isOneUiAtLeast(version);
    }

    public static boolean trace(int version) {
        return isOneUiAtLeast(version);
    }

    public static boolean isFeatureSupported(int version) {
        return isOneUiAtLeast(version);
    }

    public static boolean setTimeoutMillis(int version) {
        return isOneUiAtLeast(version);
    }

    public static boolean isSupportedVersion(int version) {
        return isOneUiAtLeast(version);
    }

    public static boolean isVersionSupported(int version) {
        return isOneUiAtLeast(version);
    }

    public static boolean isSupported(int version) {
        return isOneUiAtLeast(version);
    }

    public static boolean isSemSupported() {
        return getOneUiVersion() > 0;
    }

    public static boolean canCheckVersion() {
        return isSemSupported();
    }

    public static boolean isHostSupported() {
        return isSemSupported();
    }

    public static boolean isSupportedPlatform() {
        return isSemSupported();
    }

    public static boolean isAnchorSupported() {
        return isSemSupported();
    }

    public static boolean isSemPopOverSupported() {
        try {
            Configuration.class.getMethod("semIsPopOver");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static int getSdkLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static int platformLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isPinWidgetSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isRenameSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * The stored "version without dots:platform version" string differs from the current one after
     * an app or a platform update.
     */
    public static boolean isUpdateRequired(String savedVersion) {
        String current = "8.0.25112551".replace(".", "") + ":" + CountryCodeUtil.getSystemPropertyValue("ro.build.version.oneui");
        return !current.equals(savedVersion);
    }

    public static void resetTipsState() {
        BaseScreen.putPreference("preference_tip_new_quick_control_for_earbuds", Boolean.TRUE, "manager", false);
        BaseScreen.putPreference("preference_tip_new_customized_listening_different_app", Boolean.TRUE, "manager", false);
    }

    // The phone itself

    public static boolean isSamsungDevice() {
        return Util.isSamsungDevice();
    }

    public static boolean isVendorDevice() {
        return Util.isSamsungDevice();
    }

    public static boolean isSupportedDevice() {
        return Util.isSamsungDevice();
    }

    public static boolean isDeviceSupported() {
        return Util.isSamsungDevice();
    }

    public static boolean shouldGenerateSecurityCode() {
        return Util.isSamsungDevice();
    }

    public static boolean isEmulator() {
        return Util.isEmulator();
    }

    public static boolean isDeviceReady() {
        return Util.isEmulator();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static boolean isTablet() {
        String characteristics = CountryCodeUtil.getSystemProperty("ro.build.characteristics");
        if (characteristics.contains("tablet")) {
            return true;
        }
        return Application.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLargeScreen() {
        return isTablet();
    }

    public static boolean useInlineDashboard() {
        return isTablet();
    }

    public static boolean canAnchorDialog(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isKeyboardDevice() {
        Configuration configuration = Application.instance.getResources().getConfiguration();
        return configuration.keyboard == Configuration.KEYBOARD_QWERTY
                && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    public static int getDimenPixel(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static Locale getLocale() {
        return Util.getLocale();
    }

    /**
     * Only a locale change matters for the cached app names, so other configuration changes are
     * ignored.
     */
    public static synchronized boolean shouldIgnoreConfigChange() {
        Locale locale = getLocale();
        boolean same = locale.equals(sLastLocale);
        sLastLocale = locale;
        return same;
    }

    public static boolean isUserUnlocked(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager == null || userManager.isUserUnlocked();
    }

    public static boolean isInUserUse() {
        Context context = Application.instance;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean interactive = powerManager == null || powerManager.isInteractive();
        boolean locked = keyguardManager != null && keyguardManager.isKeyguardLocked();
        return interactive && !locked;
    }

    public static boolean isRestrictedMode() {
        UserManager userManager = (UserManager) Application.instance.getSystemService(Context.USER_SERVICE);
        return userManager != null && userManager.hasUserRestriction(UserManager.DISALLOW_CONFIG_BLUETOOTH);
    }

    public static boolean isSupportAIAgent() {
        return !TextUtils.isEmpty(Settings.Secure.getString(Application.instance.getContentResolver(), "assistant"));
    }

    public static boolean isDualSimEnabled() {
        TelephonyManager manager = (TelephonyManager) Application.instance.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getPhoneCount() > 1;
    }

    public static String getDefaultPath() {
        File dir = Application.instance.getExternalFilesDir("log");
        if (dir == null) {
            dir = new File(Application.instance.getFilesDir(), "log");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    // Region

    public static String getSalesCode() {
        String salesCode = CountryCodeUtil.getSystemProperty("ro.boot.activatedid");
        if (TextUtils.isEmpty(salesCode)) {
            salesCode = CountryCodeUtil.getSystemProperty("ro.csc.sales_code");
        }
        if (TextUtils.isEmpty(salesCode)) {
            salesCode = CountryCodeUtil.getSystemProperty("ril.sales_code");
        }
        return salesCode;
    }

    public static String salesCode() {
        return getSalesCode();
    }

    public static String getCountryIso() {
        return Util.getCountryIso();
    }

    public static String getCountryCode() {
        return Util.getCountryIso();
    }

    public static String getRegionCode() {
        return Util.getCountryIso();
    }

    public static String getRegion() {
        return Util.getCountryIso();
    }

    private static boolean inSet(Set<String> set, String code) {
        return code != null && set.contains(code.toUpperCase(Locale.ROOT));
    }

    public static boolean isChinaModel() {
        return inSet(CHINA_SALES_CODES, getSalesCode());
    }

    /**
     * Accepts a country ISO code, a CSC country name or a sales code.
     */
    public static boolean isChinaRegion(String code) {
        return "CN".equalsIgnoreCase(code) || "China".equalsIgnoreCase(code) || inSet(CHINA_SALES_CODES, code);
    }

    public static boolean isChinaRegion() {
        return isChinaRegion(getCountryIso());
    }

    public static boolean isChina(String code) {
        return isChinaRegion(code);
    }

    public static boolean isChinaCountry(String code) {
        return isChinaRegion(code);
    }

    public static boolean isKoreaModel(String salesCode) {
        return inSet(KOREA_SALES_CODES, salesCode);
    }

    public static boolean isUsSalesCode(String salesCode) {
        return inSet(US_SALES_CODES, salesCode);
    }

    public static boolean isCanadaSalesCode(String salesCode) {
        return inSet(CANADA_SALES_CODES, salesCode);
    }

    public static boolean isFamilyAccountRegion(String salesCode) {
        return isUsSalesCode(salesCode);
    }

    public static boolean isJapaneseRegion() {
        return "JP".equalsIgnoreCase(getCountryIso()) || inSet(JAPAN_SALES_CODES, getSalesCode());
    }

    public static boolean isTermsRegion(String code) {
        return "US".equalsIgnoreCase(code);
    }

    public static boolean usesAgreeWording(String code) {
        return "KR".equalsIgnoreCase(code);
    }

    public static boolean isNotificationAccessSupported(String code) {
        return !isChinaRegion(code);
    }

    public static boolean isConsentCountry(String code) {
        return Util.isGDPRCountry(code);
    }

    public static boolean isOptInCountry(String code) {
        return Util.isTurkey(code) || "KR".equalsIgnoreCase(code);
    }

    public static boolean requiresPrivacyConsent(Context context) {
        return isConsentCountry(getCountryIso());
    }

    public static boolean requiresAdditionalConsent(Context context) {
        String iso = getCountryIso();
        return Util.isLGPDCountry(iso) || isOptInCountry(iso);
    }

    // Network

    public static boolean isNetworkAvailable() {
        return Util.getActiveNetworkInfo() >= 0;
    }

    public static int getNetworkState() {
        return Util.getActiveNetworkInfo();
    }

    public static int getNetworkStatus() {
        return Util.getActiveNetworkInfo();
    }

    public static int getNetworkType() {
        return Util.getActiveNetworkInfo();
    }

    public static int getActiveNetworkType() {
        return Util.getActiveNetworkInfo();
    }

    public static int getConnectionState() {
        return Util.getActiveNetworkInfo();
    }

    public static int getConnectionStatus() {
        return Util.getActiveNetworkInfo();
    }

    public static int getUpdateCheckResult() {
        return Util.getActiveNetworkInfo();
    }

    public static int getStatus() {
        return Util.getActiveNetworkInfo();
    }

    public static String getMccByNetwork() {
        return Util.getMccByNetwork();
    }

    public static String getMccBySim() {
        return Util.getMcc();
    }

    // Calls and audio

    public static boolean isInCall() {
        return Util.isCalling();
    }

    public static boolean isCallActive() {
        return Util.isCalling();
    }

    public static boolean isDuringCall() {
        return Util.isCalling();
    }

    public static boolean isSettingDisabled() {
        return Util.isCalling();
    }

    public static boolean isFeatureHidden() {
        return Util.isCalling();
    }

    public static boolean isDeviceConnected() {
        return Util.isCalling();
    }

    public static boolean isPlaybackRestricted() {
        return Util.isCalling();
    }

    public static boolean isCpCall() {
        AudioManager audioManager = (AudioManager) Application.instance.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.getMode() == AudioManager.MODE_IN_CALL;
    }

    public static boolean isScoConnected() {
        AudioManager audioManager = (AudioManager) Application.instance.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isBluetoothScoOn();
    }

    public static int requestAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener listener, int focusGain) {
        return audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, focusGain);
    }

    // Accessibility: with a screen reader the rows, not the switches, take focus and clicks.

    public static boolean isTalkBackEnabled() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isScreenReaderEnabled() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isAccessibilityEnabled() {
        return Util.isTalkBackEnabled();
    }

    public static boolean shouldHandleTextClick() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isSwitchLocked() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isSwitchDisabled() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isSwitchBarLocked() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isLocked() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isGamingModeLocked() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isReadOnlyMode() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isDeviceBusy() {
        return Util.isTalkBackEnabled();
    }

    // Bluetooth

    public static boolean canConnect() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    // Packages

    public static boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            Application.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName) {
        return isPackageInstalled(packageName);
    }

    public static boolean isInstalled(String packageName) {
        return isPackageInstalled(packageName);
    }

    public static boolean supportsGwAutoUpdate() {
        return isPackageInstalled(UhmFwUtil.getUhmPackageName());
    }

    public static boolean isBackgroundAllowed() {
        try {
            int state = Application.instance.getPackageManager().getApplicationEnabledSetting(UhmFwUtil.getUhmPackageName());
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static int getPermissionGroupLabel(Context context, String permissionGroup) {
        try {
            PermissionGroupInfo info = context.getPackageManager().getPermissionGroupInfo(permissionGroup, 0);
            return info.labelRes;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "getPermissionGroupLabel() : " + e);
            return 0;
        }
    }

    public static void killProcess(String packageName) {
        Log.i(TAG, "killProcess() : " + packageName);
        Process.killProcess(Process.myPid());
    }

    public static void terminatePackage(String packageName) {
        killProcess(packageName);
    }

    // Broadcasts and notifications

    public static void sendBroadcast(Context context, Intent intent) {
        Util.sendPermissionBroadcast(context, intent);
    }

    public static void sendEvent(Context context, Intent intent) {
        Util.sendPermissionBroadcast(context, intent);
    }

    public static void sendBroadcastSafely(Context context, Intent intent) {
        try {
            Util.sendPermissionBroadcast(context, intent);
        } catch (Exception e) {
            Log.e(TAG, "sendBroadcastSafely() : " + e);
        }
    }

    public static void handleAction(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    public static void notifyEvent(Context context, int notificationId) {
        handleAction(context, notificationId);
    }

    // Bitmaps

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Stored as <app dir named after the package>/<package>.png, where loadBitmap reads it.
     */
    public static void saveBitmapToCache(Context context, Bitmap bitmap, String packageName) {
        if (bitmap == null) {
            return;
        }
        File file = new File(context.getDir(packageName, Context.MODE_PRIVATE), packageName + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Log.e(TAG, "saveBitmapToCache() : " + e);
        }
    }

    public static Bitmap loadBitmap(String dirPath, String name) {
        File file = new File(dirPath, name + ".png");
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    // Text

    public static boolean isSame(String a, String b) {
        return Util.equalsIgnoreCase(a, b);
    }

    public static boolean areEqual(String a, String b) {
        return Util.equalsIgnoreCase(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return Util.equalsIgnoreCase(a, b);
    }

    public static boolean isEqualString(String a, String b) {
        return Util.equalsIgnoreCase(a, b);
    }

    public static boolean textEquals(String a, String b) {
        return Util.equalsIgnoreCase(a, b);
    }

    public static boolean isSameAddress(String a, String b) {
        return Util.equalsIgnoreCase(a, b);
    }

    public static boolean isSameDevice(String a, String b) {
        return Util.equalsIgnoreCase(a, b);
    }

    public static String describe(Object obj) {
        return Util.toSimpleString(obj);
    }

    public static String toStringOrNull(Object obj) {
        return Util.toSimpleString(obj);
    }

    public static String toLogString(Object value) {
        return String.valueOf(value);
    }

    /**
     * Emoji and other symbols that a Bluetooth name cannot carry.
     */
    public static boolean containsInvalidChar(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int type = Character.getType(c);
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL || type == Character.CONTROL) {
                return true;
            }
        }
        return false;
    }
}
