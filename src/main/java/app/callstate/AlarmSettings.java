package app.callstate;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothHeadsetStatic;
import com.samsung.accessory.hearablemgr.core.notification.NotificationListener;

import java.util.Arrays;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DebugLog;
import app.prefs.BaseScreen;

/**
 * What the earbuds read aloud, kept per earbuds: each item (an app package or a built-in item) is
 * "on" or "off" and read in "details" or as a "summary"; and the phone's state that limits reading.
 */
public final class AlarmSettings {

    public static final String TAG = "Zenith_NotificationUtil";

    private static final String PREFERENCE_STATE = "vn_enable_";
    private static final String PREFERENCE_TYPE = "preference_notification.type.";

    public static void setState(String key, String state) {
        BaseScreen.putStringPreference(PREFERENCE_STATE + key, state);
    }

    public static boolean getBooleanSetting(int userId, String key, boolean defValue) {
        String state = BaseScreen.getStringPreference(PREFERENCE_STATE + key, null);
        return state == null ? defValue : "on".equals(state);
    }

    public static boolean isNotificationEnabled(String key) {
        return getBooleanSetting(0, key, false);
    }

    // A second copy of an app (another user on the phone) is kept apart by its suffix.
    public static boolean isEnabledForApp(int userId, String packageName, boolean dual) {
        return isNotificationEnabled(dual ? packageName + "_DUAL" : packageName);
    }

    public static String getNotificationType(String key) {
        return BaseScreen.getStringPreference(PREFERENCE_TYPE + key, "details");
    }

    public static void setNotificationType(String key, String type) {
        BaseScreen.putStringPreference(PREFERENCE_TYPE + key, type);
    }

    public static boolean isSpecialApp(String key) {
        return key != null && Arrays.asList(AlarmConstants.keys).contains(key);
    }

    // Built-in items other than incoming calls and the alarm need a permission first.
    public static boolean isPermissionRequired(String key) {
        String[] keys = AlarmConstants.keys;
        return key != null && !key.equals(keys[0]) && !key.equals(keys[2]) && isSpecialApp(key);
    }

    public static boolean isAppExcluded(String packageName) {
        return AlarmConstants.ignoredPackage.equals(packageName) || AlarmConstants.otherIgnoredPackage.equals(packageName);
    }

    public static boolean isDualAppUser(int userId) {
        return userId != Process.myUserHandle().hashCode();
    }

    public static String getListenerClass() {
        return NotificationListener.class.getName();
    }

    public static boolean isNotificationListenerEnabled() {
        Context context = Application.instance;
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName());
    }

    // The app's runtime permissions, which its page in the phone's settings grants.
    public static boolean isSettingsPermissionGranted() {
        return com.bumptech.glide.d.D().length == 0;
    }

    // Without a secure lock screen anyone holding the earbuds would hear the notifications, so
    // reading stays limited to an unlocked phone.
    public static boolean isLockScreenEnabled() {
        KeyguardManager keyguardManager = Application.instance.getSystemService(KeyguardManager.class);
        return keyguardManager != null && !keyguardManager.isDeviceSecure();
    }

    // Do not disturb holds back what would be read.
    public static boolean isNotificationMuted() {
        NotificationManager notificationManager = Application.instance.getSystemService(NotificationManager.class);
        return notificationManager != null
                && notificationManager.getCurrentInterruptionFilter() > NotificationManager.INTERRUPTION_FILTER_ALL;
    }

    // The phone offers the caller-id reading setting.
    public static boolean isCallReadAllowed() {
        return Settings.Global.getInt(Application.instance.getContentResolver(), "call_read_caller_id", -1) != -1;
    }

    // Turns on the app's notification listener in the phone's settings, which only a phone that
    // lets the app write its secure settings allows.
    public static void enableNotificationService(boolean enable) {
        Context context = Application.instance;
        String component = new ComponentName(context, getListenerClass()).flattenToString();
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (listeners == null) {
            listeners = "";
        }
        boolean listed = listeners.contains(component);
        if (enable == listed) {
            return;
        }
        if (enable) {
            listeners = listeners.isEmpty() ? component : listeners + ":" + component;
        } else {
            listeners = listeners.replace(":" + component, "").replace(component + ":", "").replace(component, "");
        }
        try {
            Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", listeners);
        } catch (Throwable throwable) {
            DebugLog.logException(throwable);
        }
    }

    /**
     * A post is read aloud only when it would alert on the phone: the always-alerting apps do;
     * others need a sound, vibration or lights, and from channel importance 3 the channel decides.
     * A group member that its group keeps silent and a suppressed bubble do not.
     */
    public static boolean isAlarmNeed(Notification notification, String packageName, NotificationListenerService.Ranking ranking) {
        for (int i = 0; i < 4; i++) {
            if (AlarmConstants.alwaysAlertPackages[i].equals(packageName)) {
                return true;
            }
        }
        boolean vibrationEmpty = true;
        if (notification.vibrate != null) {
            for (long value : notification.vibrate) {
                if (value != 0L) {
                    vibrationEmpty = false;
                }
            }
        }
        int defaults = notification.defaults;
        boolean alertNeed = !(notification.sound == null && (defaults & 1) == 0
                && vibrationEmpty && (defaults & 2) == 0
                && notification.ledARGB == 0 && notification.ledOffMS == 0 && notification.ledOnMS == 0);
        try {
            NotificationChannel channel = ranking.getChannel();
            Uri sound = channel.getSound();
            boolean withGroup = notification.getGroup() != null && (notification.flags & 0x200) != 0 && notification.getGroupAlertBehavior() == 2;
            boolean withoutGroup = notification.getGroup() != null && (notification.flags & 0x200) == 0 && notification.getGroupAlertBehavior() == 1;
            if (channel.getImportance() >= 3) {
                alertNeed = !((sound == null || sound.toString().length() <= 0) && !channel.shouldVibrate());
            }
            if (withGroup || withoutGroup) {
                alertNeed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT > 29 && notification.getBubbleMetadata().isNotificationSuppressed()) {
                alertNeed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return alertNeed;
    }

    // Only the maker's Bluetooth stack reports the in-band ringtone of the headset.
    public static boolean isInBandRingtoneSupported() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // The earbuds' in-band ringtone setting goes to the phone's headset setting 200, which the
    // incoming-call reading checks.
    public static void setInBandRingtone(boolean enabled) {
        if (!isInBandRingtoneSupported()) {
            return;
        }
        BluetoothHeadset headset = BluetoothHeadsetStatic.getProxy();
        BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress());
        if (headset == null || device == null) {
            return;
        }
        try {
            BluetoothHeadset.class.getMethod("semSetHeadsetSetting", BluetoothDevice.class, int.class, int.class)
                    .invoke(headset, device, 200, enabled ? 1 : 0);
        } catch (Throwable throwable) {
            DebugLog.logException(throwable);
        }
    }

    // The phone is in use (screen on, unlocked, cover open): what it shows is not read aloud.
    public static boolean isDeviceActive(Context context, String key) {
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        NotificationCoreService service = Application.notificationCoreService;
        return powerManager != null && powerManager.isInteractive()
                && keyguardManager != null && !keyguardManager.isKeyguardLocked()
                && (service == null || service.coverOpened);
    }
}
