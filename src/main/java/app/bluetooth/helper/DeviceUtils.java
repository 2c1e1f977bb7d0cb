/*
 * Answers static questions about the phone for the rest of the app: the platform version read from
 * a system property, screen and input configuration, lock and user state, region from a country
 * ISO code or a sales code, network, call audio, the Bluetooth adapter and installed packages. It
 * also offers small helpers for broadcasts, notifications, bitmaps and text. Many calls read the
 * shared application instance rather than a passed context. The only mutable state is the last
 * seen locale, which shouldIgnoreConfigChange compares and replaces on each call, so its answer
 * depends on the call before it.
 */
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
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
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

    /**
     * The sales-code sets are matched through inSet, which upper-cases the input first, so "ctc"
     * and "CTC" both match; membership is exact, so a code with extra characters does not.
     */
    private static final Set<String> CHINA_SALES_CODES = new HashSet<>(Arrays.asList("CTC", "CHN", "CHM", "CHU", "CHC", "CBK"));
    private static final Set<String> KOREA_SALES_CODES = new HashSet<>(Arrays.asList("SKC", "KTC", "LUC", "KOO", "SKO", "KTO", "LUO"));
    private static final Set<String> US_SALES_CODES = new HashSet<>(Arrays.asList(
            "ATT", "AIO", "TMB", "TMK", "SPR", "BST", "VMU", "XAS", "VZW", "USC", "XAA", "XAR", "ACG", "LRA", "CCT", "CHA", "TFN", "DSH"));
    private static final Set<String> CANADA_SALES_CODES = new HashSet<>(Arrays.asList(
            "XAC", "BMC", "BWA", "TLS", "KDO", "RWC", "VMC", "FMC", "SPC", "GLW", "VTR", "ESK", "MTA", "SOL"));
    private static final Set<String> JAPAN_SALES_CODES = new HashSet<>(Arrays.asList("DCM", "KDI", "SBM", "XJP", "JCO", "RKT"));

    /**
     * The locale seen by the previous shouldIgnoreConfigChange call, null until the first call and
     * guarded by that synchronized method's class lock.
     */
    private static Locale sLastLocale;

    /**
     * Only static helpers, so the private constructor keeps the class from being instantiated.
     */
    private DeviceUtils() {
    }

    // Platform version: reads like 80000 for 8.0 and 60100 for 6.1.

    public static int getOneUiVersion() {
        // Any property value that is not a plain integer makes parseInt throw and yields -1, so
        // callers comparing against a positive version get false rather than an exception.
        try {
            return Integer.parseInt(CountryCodeUtil.getSystemProperty("ro.build.version.oneui"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isVersionAtLeast(int version) {
        // Compares in the same encoded form: a reading of 60100 against 80000 gives false, and the
        // -1 from a failed read is below every real version.
        return getOneUiVersion() >= version;
    }

    public static boolean isSemSupported() {
        // Only a positive reading counts, so both the -1 fallback and a zero reading mean the
        // platform extension is absent.
        return getOneUiVersion() > 0;
    }

    public static boolean isSemPopOverSupported() {
        try {
            // The reflective lookup only tests that the platform's Configuration declares the
            // method; it is not called here.
            Configuration.class.getMethod("semIsPopOver");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    // The maker's window state: the screen shows as a pop-over on a large display.
    public static boolean isPopOver(Configuration configuration) {
        try {
            // Calls the same method on the given configuration; a missing or inaccessible method
            // gives false, so the screen is treated as a normal window.
            return (Boolean) Configuration.class.getMethod("semIsPopOver").invoke(configuration);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isPinWidgetSupported() {
        // Pinned widgets need API 26 (O) or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isRenameSupported() {
        // Renaming needs API 31 (S) or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * The stored "version without dots:platform version" string differs from the current one after
     * an app or a platform update.
     */
    public static boolean isUpdateRequired(String savedVersion) {
        // Joins the app's version literal with its dots stripped, a colon and the platform version
        // property; a null saved value, or any saved string that differs, such as one stored
        // before a platform update, returns true.
        String current = "8.0.25112551".replace(".", "") + ":" + CountryCodeUtil.getSystemProperty("ro.build.version.oneui");
        return !current.equals(savedVersion);
    }

    public static void resetTipsState() {
        // Sets both tip flags back to true in the "manager" preferences so the tips show again.
        BaseScreen.putPreference("preference_tip_new_quick_control_for_earbuds", Boolean.TRUE, "manager", false);
        BaseScreen.putPreference("preference_tip_new_customized_listening_different_app", Boolean.TRUE, "manager", false);
    }

    // The phone itself

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static boolean isTablet() {
        String characteristics = CountryCodeUtil.getSystemProperty("ro.build.characteristics");
        // The build characteristics property is checked first, and any value containing "tablet"
        // decides without looking at the screen.
        if (characteristics.contains("tablet")) {
            return true;
        }
        // Otherwise the smallest screen width decides, with 600dp itself included: 800dp counts as
        // a tablet, 411dp does not.
        return Application.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean canAnchorDialog(Context context) {
        // Same 600dp threshold as isTablet, but read from the given context, so it follows that
        // context's configuration rather than the application's.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isKeyboardDevice() {
        Configuration configuration = Application.instance.getResources().getConfiguration();
        // Needs both a QWERTY keyboard and a hardware keyboard that is not hidden; a hidden QWERTY
        // keyboard gives false.
        return configuration.keyboard == Configuration.KEYBOARD_QWERTY
                && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    public static int getDimenPixel(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Only a locale change matters for the cached app names, so other configuration changes are
     * ignored.
     */
    public static synchronized boolean shouldIgnoreConfigChange() {
        // Returns true when the locale equals the one seen last time, and always stores the
        // current one. With en_US then en_US the second call returns true, a following ko_KR
        // returns false, and the very first call returns false since nothing was stored.
        Locale locale = Util.getLocale();
        boolean same = locale.equals(sLastLocale);
        sLastLocale = locale;
        return same;
    }

    public static boolean isUserUnlocked(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        // Without a UserManager the user is treated as unlocked.
        return userManager == null || userManager.isUserUnlocked();
    }

    public static boolean isInUserUse() {
        Context context = Application.instance;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing PowerManager counts as interactive and a missing KeyguardManager as unlocked,
        // so only a reported screen-off or lock makes this false.
        boolean interactive = powerManager == null || powerManager.isInteractive();
        boolean locked = keyguardManager != null && keyguardManager.isKeyguardLocked();
        return interactive && !locked;
    }

    public static boolean isRestrictedMode() {
        UserManager userManager = (UserManager) Application.instance.getSystemService(Context.USER_SERVICE);
        // True only when a user restriction forbids configuring Bluetooth; no UserManager means no
        // restriction.
        return userManager != null && userManager.hasUserRestriction(UserManager.DISALLOW_CONFIG_BLUETOOTH);
    }

    public static boolean isSupportAIAgent() {
        // The secure "assistant" setting must be non-empty; null or empty means no assistant is
        // set.
        return !TextUtils.isEmpty(Settings.Secure.getString(Application.instance.getContentResolver(), "assistant"));
    }

    public static boolean isDualSimEnabled() {
        TelephonyManager manager = (TelephonyManager) Application.instance.getSystemService(Context.TELEPHONY_SERVICE);
        // More than one phone slot reported by the TelephonyManager counts as dual SIM.
        return manager != null && manager.getPhoneCount() > 1;
    }

    public static String getDefaultPath() {
        // Prefers the app's external "log" files directory; when external storage is unavailable
        // that call returns null and a "log" folder under the internal files directory is used
        // instead.
        File dir = Application.instance.getExternalFilesDir("log");
        if (dir == null) {
            dir = new File(Application.instance.getFilesDir(), "log");
        }
        if (!dir.exists()) {
            // The directory and any missing parents are created on first use.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    // Region

    private static boolean inSet(Set<String> set, String code) {
        // Null never matches; upper-casing with Locale.ROOT keeps the conversion free of
        // locale-specific rules such as the Turkish dotted i.
        return code != null && set.contains(code.toUpperCase(Locale.ROOT));
    }

    /**
     * Accepts a country ISO code, a CSC country name or a sales code.
     */
    public static boolean isChinaRegion(String code) {
        // Matches the ISO code "CN" or the name "China" in any case, or any China sales code.
        return "CN".equalsIgnoreCase(code) || "China".equalsIgnoreCase(code) || inSet(CHINA_SALES_CODES, code);
    }

    public static boolean isChinaRegion() {
        // Checks the country ISO code reported by Util.
        return isChinaRegion(Util.getCountryIso());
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

    public static boolean isJapaneseRegion() {
        // True when either the country ISO code is JP or the sales code from the service agent is
        // in the Japan set, so a Japan sales code abroad still counts.
        return "JP".equalsIgnoreCase(Util.getCountryIso()) || inSet(JAPAN_SALES_CODES, SOAgentServiceUtil.getSalesCode());
    }

    public static boolean isNotificationAccessSupported(String code) {
        // Notification access is offered everywhere except the China region.
        return !isChinaRegion(code);
    }

    public static boolean isOptInCountry(String code) {
        // Turkey, as Util decides, or Korea by the ISO code "KR".
        return Util.isTurkey(code) || "KR".equalsIgnoreCase(code);
    }

    public static boolean requiresPrivacyConsent(Context context) {
        return Util.isGDPRCountry(Util.getCountryIso());
    }

    public static boolean requiresAdditionalConsent(Context context) {
        String iso = Util.getCountryIso();
        // Either an LGPD country or an opt-in country needs the extra consent.
        return Util.isLGPDCountry(iso) || isOptInCountry(iso);
    }

    // Network

    public static boolean isNetworkAvailable() {
        // Any non-negative result from Util.getActiveNetworkInfo counts as a network; only a
        // negative one means none.
        return Util.getActiveNetworkInfo() >= 0;
    }

    // Calls and audio

    public static boolean isCpCall() {
        AudioManager audioManager = (AudioManager) Application.instance.getSystemService(Context.AUDIO_SERVICE);
        // Only MODE_IN_CALL counts, so a VoIP call in communication mode does not.
        return audioManager != null && audioManager.getMode() == AudioManager.MODE_IN_CALL;
    }

    public static boolean isScoConnected() {
        AudioManager audioManager = (AudioManager) Application.instance.getSystemService(Context.AUDIO_SERVICE);
        // Reports whether audio is currently routed over the Bluetooth SCO link.
        return audioManager != null && audioManager.isBluetoothScoOn();
    }

    public static int requestAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener listener, int focusGain) {
        // Requests focus for the music stream with the caller's gain type and returns
        // AudioManager's request result code.
        return audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, focusGain);
    }

    // Accessibility: with a screen reader the rows, not the switches, take focus and clicks.

    // Bluetooth

    public static boolean canConnect() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A phone with no Bluetooth adapter, or with Bluetooth turned off, cannot connect.
        return adapter != null && adapter.isEnabled();
    }

    // Packages

    public static boolean isPackageInstalled(String packageName) {
        // Null or empty names return false without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 fetch only the basic package info; NameNotFoundException from this lookup is
            // what marks the package as absent.
            Application.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean supportsGwAutoUpdate() {
        // Depends solely on the package named by UhmFwUtil being installed.
        return isPackageInstalled(UhmFwUtil.getUhmPackageName());
    }

    public static boolean isBackgroundAllowed() {
        try {
            int state = Application.instance.getPackageManager().getApplicationEnabledSetting(UhmFwUtil.getUhmPackageName());
            // The default and explicitly enabled states both count as allowed; only a state
            // disabled by the system or by the user blocks.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        } catch (IllegalArgumentException e) {
            // An unknown package makes getApplicationEnabledSetting throw
            // IllegalArgumentException, which counts as not allowed.
            return false;
        }
    }

    public static int getPermissionGroupLabel(Context context, String permissionGroup) {
        try {
            PermissionGroupInfo info = context.getPackageManager().getPermissionGroupInfo(permissionGroup, 0);
            return info.labelRes;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "getPermissionGroupLabel() : " + e);
            // 0 is never a valid resource id, so callers can test for it when the group is
            // unknown.
            return 0;
        }
    }

    public static void killProcess(String packageName) {
        Log.i(TAG, "killProcess() : " + packageName);
        Process.killProcess(Process.myPid());
    }

    // Broadcasts and notifications

    public static void sendBroadcastSafely(Context context, Intent intent) {
        try {
            // Any exception from the permission-guarded broadcast is logged and swallowed, so the
            // caller carries on.
            Util.sendPermissionBroadcast(context, intent);
        } catch (Exception e) {
            Log.e(TAG, "sendBroadcastSafely() : " + e);
        }
    }

    public static void handleAction(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancels the notification posted with this id; without a NotificationManager nothing
            // happens.
            manager.cancel(notificationId);
        }
    }

    // Bitmaps

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned as is, so the caller must not recycle it while
        // the drawable is still in use.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain color, report -1; clamping to 1
        // gives a 1x1 bitmap instead of a failing createBitmap call.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the whole canvas makes the drawable fill the bitmap when drawn.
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
        // getDir creates the private directory if needed, and the file name repeats the package
        // name, so loadBitmap must be given that directory's path and the package name.
        File file = new File(context.getDir(packageName, Context.MODE_PRIVATE), packageName + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream in every case, and any failure is only logged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Log.e(TAG, "saveBitmapToCache() : " + e);
        }
    }

    public static Bitmap loadBitmap(String dirPath, String name) {
        File file = new File(dirPath, name + ".png");
        // A missing file returns null without decoding; decodeFile also returns null for a file it
        // cannot decode.
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    // Text

    public static String toLogString(Object value) {
        // String.valueOf turns null into the text "null" instead of throwing.
        return String.valueOf(value);
    }

    /**
     * Emoji and other symbols that a Bluetooth name cannot carry.
     */
    public static boolean containsInvalidChar(CharSequence text) {
        // Null has no characters to reject.
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int type = Character.getType(c);
            // Any surrogate half, which covers characters outside the basic plane such as most
            // emoji, any other-symbol character such as ©, and any control character reject the
            // text: "Buds\n" is rejected at the newline, while "Café" passes.
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL || type == Character.CONTROL) {
                return true;
            }
        }
        return false;
    }
}
