package app.callstate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.Telephony;
import android.telecom.TelecomManager;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

/**
 * The items the notification reader knows: the built-in ones (calls, alarm, schedule, messages,
 * email) and the phone's apps behind them, looked up on the phone.
 */
public final class AlarmConstants {

    public static final String TAG = "Zenith_NotificationUtil";

    /**
     * The built-in items. Incoming calls and the alarm need no permission, missed calls and the
     * schedule need runtime permissions, messages and email need notification access.
     */
    public static final String[] keys = {"incoming call", "missed call", "alarm", "schedule", "message", "email"};

    public static final int[] labelIds = {
            R.string.notification_incoming_call,
            R.string.notification_missed_call,
            R.string.notification_alarm,
            R.string.oobe_permission_calendar_title,
            R.string.oobe_permission_sms_title,
            R.string.notification_email
    };

    // The permission group each built-in item asks for.
    public static final int[] permissionNameRes = {
            R.string.oobe_permission_phone_title,
            R.string.oobe_permission_calllog_title,
            R.string.oobe_permission_phone_title,
            R.string.oobe_permission_calendar_title,
            R.string.oobe_permission_sms_title,
            R.string.oobe_permission_storage_title
    };

    public static final String alarmType = keys[2];

    // The user whose app icons are shown.
    public static final Number[] iconSizes = {0};

    public static final String ignoredPackage;
    public static final String otherIgnoredPackage = "android";
    public static final String emailPackage;
    public static final String titleFormatPackage;
    public static final String[] alwaysAlertPackages;

    static {
        Context context = Application.instance;
        ignoredPackage = context != null ? context.getPackageName() : "";
        emailPackage = resolve(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        titleFormatPackage = context != null ? String.valueOf(Telephony.Sms.getDefaultSmsPackage(context)) : "";
        alwaysAlertPackages = new String[]{
                defaultDialer(context),
                titleFormatPackage,
                resolve(context, new Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI)),
                resolve(context, new Intent(AlarmClock.ACTION_SHOW_ALARMS))
        };
    }

    private static String defaultDialer(Context context) {
        if (context == null) {
            return "";
        }
        TelecomManager telecomManager = context.getSystemService(TelecomManager.class);
        return telecomManager != null ? String.valueOf(telecomManager.getDefaultDialerPackage()) : "";
    }

    // The package of the app that handles the intent, "" when none does.
    private static String resolve(Context context, Intent intent) {
        if (context == null) {
            return "";
        }
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info != null && info.activityInfo != null ? info.activityInfo.packageName : "";
    }
}
