/*
 * Forwards posted notifications to the connected accessory as a broadcast carrying a
 * NotificationMessage and an audio usage value, but only while the core service reports a
 * connection. Each post passes through a chain of filters: ongoing, specific always-alert
 * packages, suspended apps, AlarmSettings rules, and alert-once updates. Text is built from the
 * notification's title and body. The class keeps a snapshot of active notifications so an update
 * to an already shown notification can be told apart from a new one. The static instance and its
 * connected flag let other classes request rebind or unbind of this listener.
 */
package com.samsung.accessory.hearablemgr.core.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.BudsLogManager;

import app.callstate.AlarmConstants;
import app.callstate.AlarmSettings;
import app.callstate.NotificationMessage;
import com.samsung.accessory.hearablemgr.common.util.Util;

import java.util.List;

import android.util.Log;

public class NotificationListener extends NotificationListenerService {
    private static final String TAG = "Zenith_NotificationListener";
    /**
     * Delay in milliseconds before the listener-access check scheduled in onDestroy runs.
     */
    private static final int DELAYED_TIME = 3000;

    /**
     * Snapshot of active notifications from the last refresh; hasAlertOnceFlag compares each new
     * post against it before refreshing it, and it stays null until a refresh succeeds.
     */
    public StatusBarNotification[] activeNotification = null;

    private Context mContext;

    private static NotificationListener sInstance;
    /**
     * Set and cleared by the listener connect and disconnect callbacks under this instance's lock,
     * and read through the static isConnected.
     */
    private boolean mConnected;

    @Override
    public void onNotificationPosted(StatusBarNotification sBarNoti) {
        Log.d(TAG, "onNotificationPosted()::sbn.getPackageName() = " + sBarNoti.getPackageName());

        if (!Application.getCoreService().isConnected()) {
            Log.d(TAG, "onNotificationPosted():: Not connected");
            return;
        }

        // Ongoing notifications are dropped before any filtering or message building is scheduled.
        if (sBarNoti.isOngoing()) {
            Log.d(TAG, "This Notification is On-Going, let's skip it [ " + sBarNoti.getPackageName() + "]");
            return;
        }

        // The rest of the work is posted to the main looper, so filtering and the broadcast run on
        // the main thread rather than in this callback.
        new Handler(Looper.getMainLooper()).post(
            new Runnable() {
                public void run() {
                    sendAudioNotification(sBarNoti);
                }
            }
        );
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.d(TAG, "onNotificationRemoved()");

        try {
            // Refreshing the snapshot on removal means that if a notification with the same key is
            // posted again, it counts as new and is not suppressed by the alert-once check.
            activeNotification = this.getActiveNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Publishes this instance for the static getInstance, isConnected and tryToRequestUnbind.
        sInstance = this;
        mContext = Application.getContext();

        try {
            // Failures are caught, and the snapshot then stays null, so no post is treated as an
            // update until a later refresh succeeds.
            activeNotification = this.getActiveNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "onDestroy()");

        // The instance is cleared only if it is still this one, so a newer instance created in the
        // meantime is not dropped.
        if (sInstance == NotificationListener.this) {
            sInstance = null;
        }

        /* After 3 seconds, the accessibility will be checked */
        Handler handler = new Handler();
        // The check runs three seconds after destruction on the looper of the thread calling
        // onDestroy, and it captures mContext from this instance.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (AlarmSettings.isNotificationListenerEnabled()) {
                    return;
                }

                // Non-Samsung devices, and any device on API 27 or higher, get a notification
                // asking the user to grant listener access; the next branch covers exactly the
                // remaining case.
                if (!Util.isSamsungDevice() || Build.VERSION.SDK_INT >= 27) {
                    makeNotification4Permission(mContext);
                    return;
                }

                // On a Samsung device below API 27, the service is re-enabled directly through
                // AlarmSettings instead of asking the user.
                if (Util.isSamsungDevice() && Build.VERSION.SDK_INT < 27) {
                    AlarmSettings.enableNotificationService(true);
                }
            }
        }, DELAYED_TIME);
    }

    public static void makeNotification4Permission(Context context) {
        Log.d(TAG, "makeNotification4Permission");

        // Channel id passed to the builder; the notification id is fixed at 0, so each call
        // replaces the previous permission prompt.
        String id = "010_general_notifications";
        try {
            if (context == null) {
                Log.d(TAG, "makeNotification4Permission - context is null");
                return;
            }

            android.app.NotificationManager nm = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
            String title = context.getString(R.string.sbn_notification_access);
            String text = context.getString(R.string.sbn_notification_access_desc);
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setSmallIcon(R.drawable.ic_notify);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
            builder.setColor(ContextCompat.getColor(context, R.color.color_primary));

            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            Intent explicitIntent = convertImplicitToExplicitForActivity(context, intent);
            // The explicit intent is null when no activity resolves the settings action.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, explicitIntent, PendingIntent.FLAG_IMMUTABLE);

            builder.setDefaults(Notification.DEFAULT_ALL);
            /* if you click, notification will be canceled */
            builder.setAutoCancel(true);
            /* Intent when you click the notification */
            builder.setContentIntent(pendingIntent);

            // Any NullPointerException thrown while building or posting is logged and swallowed,
            // so callers never see a failure.
            nm.notify(0, builder.build());

        } catch (NullPointerException e) {
            Log.d(TAG, e.toString());
        }
    }

    public static Intent convertImplicitToExplicitForActivity(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        // Returns null when nothing resolves; otherwise the first match is used, even if several
        // activities qualify.
        List<ResolveInfo> list = pm.queryIntentActivities(implicitIntent, 0);

        if (list == null || list.size() == 0) {
            return null;
        }

        // Intent를 처리할 수 있는 Activity name을 ResolveInfo 리스트에서 가져오기
        ResolveInfo resolveInfo = list.get(0);
        String packageName = resolveInfo.activityInfo.packageName;
        String className = resolveInfo.activityInfo.name;

        // ComponentName 객체 설정
        ComponentName componentName = new ComponentName(packageName, className);

        // intent로부터 Activity를 실행시킬 수 있는 explicit intent 생성
        Intent explicitIntent = new Intent(implicitIntent);
        // The copy keeps the action, data and extras of the implicit intent and adds only the
        // target component.
        explicitIntent.setComponent(componentName);

        return explicitIntent;
    }

    private void sendAudioNotification(StatusBarNotification sbn) {
        Log.d(TAG, "sendAudioNotification()");

        String pkgName;
        int usage = 0;

        Log.d(TAG, "uid = " + sbn.getUser().hashCode());
        // The hash code of the user handle is passed as the user identifier, and a dual-app user
        // gets the "_DUAL" suffix, so later settings lookups treat that profile's app as a
        // separate package.
        if (AlarmSettings.isDualAppUser(sbn.getUser().hashCode())) {
            pkgName = sbn.getPackageName() + "_DUAL";
        } else {
            pkgName = sbn.getPackageName();
        }

        // Notifications from the packages at indexes 2 and 3 of alwaysAlertPackages are never
        // forwarded.
        if (AlarmConstants.alwaysAlertPackages[3].equals(pkgName) || AlarmConstants.alwaysAlertPackages[2].equals(pkgName)) {
            return;
        }

        Ranking ranking = null;
        // Ranking exists only on API 26 and higher; below that, usage stays 0 and a null ranking
        // is passed to isAlarmNeed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ranking = new Ranking();
            getCurrentRanking().getRanking(sbn.getKey(), ranking);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && ranking.isSuspended()) {
                Log.d(TAG, pkgName + " is suspended");
                return;
            }

            try {
                // A channel without audio attributes throws here, and usage then keeps its default
                // of 0.
                usage = ranking.getChannel().getAudioAttributes().getUsage();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d(TAG, "Usage = " + usage);
        }

        if (!AlarmSettings.isAlarmNeed(sbn.getNotification(), pkgName, ranking)) {
            return;
        }

        /* Needless to send the notification for excluded apps. */
        if (AlarmSettings.isAppExcluded(pkgName)) {
            return;
        }

        if (!AlarmSettings.isNotificationEnabled(pkgName)) {
            return;
        }

        // This check refreshes the active snapshot, and it runs only after the earlier filters
        // pass, so notifications rejected earlier do not update the snapshot at this point.
        if (hasAlertOnceFlag(sbn)) {
            Log.d(TAG, "has FLAG_ONLY_ALERT_ONCE");
            return;
        }

        NotificationMessage message = makeNotificationTTSMessage(sbn, pkgName);
        if (message == null) return;

        Intent intent = new Intent("com.samsung.accessory.zenithmgr.service.UPDATE_VN_EVENT");
        intent.putExtra("vn_extra_msg", message);
        intent.putExtra("vn_extra_usage", usage);

        // Only receivers that hold the signature permission get the message and usage extras.
        mContext.sendBroadcast(intent, "com.samsung.accessory.zenithmgr.permission.SIGNATURE");
    }

    private boolean hasAlertOnceFlag(StatusBarNotification sbn) {
        boolean contains = false;

        // Membership is checked against the snapshot taken before this post. For example, the
        // first post of key K is not found, so it returns false, and the refresh then adds K. A
        // later update of K with FLAG_ONLY_ALERT_ONCE is found and returns true.
        if (activeNotification != null) {
            for (StatusBarNotification barNoti : activeNotification) {
                if (barNoti.getKey().equals(sbn.getKey())) {
                    contains = true;
                    break;
                }
            }
        }

        try {
            activeNotification = this.getActiveNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!contains) {
            return false;
        }

        // A repost of an existing key is suppressed only if it carries FLAG_ONLY_ALERT_ONCE, and a
        // first post always passes even with the flag.
        return (sbn.getNotification().flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0;
    }

    public NotificationMessage makeNotificationTTSMessage(StatusBarNotification sbn, String pkgName) {
        Log.d(TAG, "makeNotificationTTSMessage()");

        Notification notification = sbn.getNotification();

        PackageManager pm = mContext.getApplicationContext().getPackageManager();
        ApplicationInfo ai;
        String appName;
        long postTime = sbn.getPostTime();

        try {
            // The lookup uses the real package name, not the "_DUAL" suffixed one.
            ai = pm.getApplicationInfo(sbn.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ai = null;
        }

        if (AlarmConstants.emailPackage.equals(pkgName)) {
            Log.d(TAG, "email package name on Z should be switch -email");
            appName = mContext.getResources().getString(R.string.notification_email);
        } else {
            try {
                // When ai is null because the lookup failed, this call throws, and the catch falls
                // through to the blank-label fallback.
                appName = pm.getApplicationLabel(ai).toString();
            } catch (Exception e) {
                e.printStackTrace();
                appName = null;
            }

            // A missing or empty label becomes a single space, so the message never carries a null
            // app name.
            if (appName == null || appName.equals("")) {
                appName = " ";
            }
        }

        Log.d(TAG, "appName = " + appName);
        Log.d(TAG, "pkgName = " + pkgName);
        Log.d(TAG, "postTime = " + postTime);

        String text = parseBundle(notification, sbn.getPackageName());
        if (text != null) {
            Log.d(TAG, " ticker string length is " + text.length());
        }

        String details = AlarmSettings.getNotificationType(pkgName);
         // With the "summary" type, only the app name is sent and the notification text is
         // dropped.
         if (details.equals("summary")) {
            Log.d(TAG, "NOTIFICATION_TYPE_SUMMARY");
            text = null;
        } else {
            Log.d(TAG, "NOTIFICATION_TYPE_DETAIL");
        }

        return new NotificationMessage(4869, pkgName, appName, text, null, postTime);
    }

    /**
     * Joins the title and body as "title, body"; for example, the title "Mom" with the body "Hi"
     * gives "Mom, Hi", and an empty title with the body "Hi" gives ", Hi".
     */
    private String parseBundle(Notification notification, String pkgName) {
        Log.d(TAG, "parseBundle()");

        String text = "";
        String subtext = "";

        try {
            Bundle extras = notification.extras;

            if (extras.containsKey(Notification.EXTRA_TITLE)) {
                CharSequence cs = extras.getCharSequence(Notification.EXTRA_TITLE);
                if (cs != null) {
                    text = cs.toString();
                }
            }

            if (extras.containsKey(Notification.EXTRA_TEXT)) {
                CharSequence cs = extras.getCharSequence(Notification.EXTRA_TEXT);
                if (cs != null) {
                    subtext = cs.toString();
                }
            }

            // Only for titleFormatPackage is the title rewritten by arrangeCaller, which spaces
            // out the digits of a number.
            if (AlarmConstants.titleFormatPackage.equals(pkgName)) {
                text = arrangeCaller(text);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading the extras yields an empty string, not the ticker text.
            return "";
        }

        // When both parts are empty, the ticker text is returned, or null if there is none;
        // makeNotificationTTSMessage passes that null on as the message text.
        if (text.equals("") && subtext.equals("")) {
            Log.d(TAG, "text is null");
            return notification.tickerText != null ? notification.tickerText.toString() : null;
        } else {
            return text + ", " + subtext;
        }
    }

    /**
     * Drops a hyphen that has a digit on both sides and a plus sign before a digit, and puts a
     * space after every digit. For example, "+1-234" becomes "1 2 3 4 ", with a trailing space.
     */
    public String arrangeCaller(String text) {
        Log.d(TAG, "arrangeCaller()");

        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);

                // A hyphen or plus sign as the last character makes the lookahead throw, and the
                // catch then returns the text unchanged.
                if (c == '-' && i > 0) {
                    if (Character.isDigit(text.charAt(i - 1))) {
                        if (Character.isDigit(text.charAt(i + 1))) {
                            continue;
                        }
                    }
                    sb.append(c);
                } else if (c == '+'){
                    if (Character.isDigit(text.charAt(i + 1))) {
                        continue;
                    }
                    sb.append(c);
                } else {
                    sb.append(c);
                    if (Character.isDigit(c)) {
                        sb.append(' ');
                    }
                }
            }

            text = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Log.d(TAG, "onListenerConnected()");

        // The flag is set before ensureServiceState runs, so that call sees the listener as
        // connected.
        synchronized (this) {
            mConnected = true;
        }

        BudsLogManager.sendLog(7, "onListenerConnected()");

        Application.getNotificationCoreService().ensureServiceState();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        Log.d(TAG, "onListenerDisconnected()");

        synchronized (this) {
            mConnected = false;
        }

        BudsLogManager.sendLog(7, "onListenerDisconnected()");
    }

    public static synchronized NotificationListener getInstance() {
        return sInstance;
    }

    public static synchronized boolean isConnected() {
        // True only while an instance is published and has connected without disconnecting since.
        return (getInstance() != null) && (getInstance().mConnected);
    }

    public static void tryToRequestUnbind() {
        // The unbind is requested only while connected, and any throwable is logged instead of
        // propagated.
        if (isConnected()) {
            Log.d(TAG, "tryToRequestUnbind()");

            try {
                NotificationListener.getInstance().requestUnbind();
            } catch (Throwable t) {
                Log.e(TAG, "tryToRequestUnbind() : Exception : " + t.getMessage());
            }
        } else {
            Log.e(TAG, "tryToRequestUnbind() : isConnected() == false");
        }
    }

    /**
     * Sends the request only while unbound. The component comes from the class name
     * AlarmSettings returns.
     */
    public static void tryToRequestRebind(Context context) {
        if (!isConnected()) {
            Log.d(TAG, "tryToRequestRebind()");

            // Any throwable from the rebind request is logged and not propagated.
            try {
                NotificationListenerService.requestRebind(new ComponentName(context, AlarmSettings.getListenerClass()));
            } catch (Throwable t) {
                Log.e(TAG, "tryToRequestRebind() : Exception : " + t.getMessage());
            }
        } else {
            Log.e(TAG, "tryToRequestRebind() : isConnected() == true");
        }
    }
}
