package app.callstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.notification.NotificationListenerBindManagerV2;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.android.sdk.cover.ScoverManager;

import app.receiver.MultiEventReceiver;
import app.task.DispatchRunnable;
import compat.ReceiverCompat;

/**
 * Reads notifications, alarms and calls aloud on the earbuds: takes the messages the notification
 * listener, the alarm receiver and the call state send, and hands them to the text-to-speech queue.
 */
public final class NotificationCoreService {

    private static final String TAG = "Zenith_NotificationCoreService";

    public final Context context;
    public final AlarmQueue alarmQueue;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TelephonyManager telephonyManager;
    public PhoneCallListener phoneCallListener;
    public CallStateCallback callStateCallback;
    public final ScoverManager coverManager;
    public final CoverStateListener coverStateListener = new CoverStateListener(this);
    // Follows the phone's cover; a phone without one counts as open.
    public boolean coverOpened = true;
    // Who is calling, kept from the ringing until the call ends.
    public String caller = "";
    public final NotificationListenerBindManagerV2 bindManager;

    // Messages to read, and the earbuds going away.
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CoreService.ACTION_DEVICE_DISCONNECTED.equals(intent.getAction())) {
                handler.post(new ServiceActionRunnable(NotificationCoreService.this, 0));
            } else {
                sendEvent(NotificationCoreService.this, intent);
            }
        }
    };

    // The clock app's alarm starting and stopping.
    public final MultiEventReceiver statusReceiver = new MultiEventReceiver(-1);

    // Apps installed or removed: the list of apps to read is loaded again.
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NotificationManager2.hasInstance()) {
                NotificationManager2.getInstance(context).listDirty = true;
            }
        }
    };

    // A work profile added or removed changes the second copies of apps in the list.
    public final BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NotificationManager2.hasInstance()) {
                NotificationManager2.getInstance(context).listDirty = true;
            }
        }
    };

    // Notification access granted or taken back.
    public final ContentObserver secureSettingsObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange) {
            ensureServiceState();
        }
    };

    public NotificationCoreService(Context context) {
        this.context = context;
        alarmQueue = new AlarmQueue(context);

        IntentFilter notificationFilter = new IntentFilter("com.samsung.accessory.zenithmgr.service.UPDATE_VN_EVENT");
        notificationFilter.addAction(CoreService.ACTION_DEVICE_DISCONNECTED);
        ReceiverCompat.registerReceiver(context, notificationReceiver, notificationFilter, Util.SIGNATURE_PERMISSION, 4);

        IntentFilter statusFilter = new IntentFilter("com.samsung.sec.android.clockpackage.alarm.ALARM_STARTED_IN_ALERT");
        statusFilter.addAction("com.samsung.sec.android.clockpackage.alarm.ALARM_STOPPED_IN_ALERT");
        ReceiverCompat.registerReceiver(context, statusReceiver, statusFilter, null, 2);

        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        ReceiverCompat.registerReceiver(context, packageReceiver, packageFilter, null, 4);

        IntentFilter userFilter = new IntentFilter(Intent.ACTION_MANAGED_PROFILE_ADDED);
        userFilter.addAction(Intent.ACTION_MANAGED_PROFILE_REMOVED);
        ReceiverCompat.registerReceiver(context, userReceiver, userFilter, null, 4);

        context.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor("enabled_notification_listeners"), false, secureSettingsObserver);

        telephonyManager = context.getSystemService(TelephonyManager.class);
        refresh();

        coverManager = new ScoverManager(context);
        coverManager.registerListener(coverStateListener);

        bindManager = new NotificationListenerBindManagerV2(context);
    }

    /**
     * Starts following calls if that has not started yet; called again once the phone permission
     * is granted.
     */
    public void refresh() {
        if (telephonyManager == null || callStateCallback != null || phoneCallListener != null) {
            return;
        }
        // Without the phone permission calls are not followed.
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                CallStateCallback callback = new CallStateCallback(new StreamReader(this));
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                callStateCallback = callback;
            } else {
                PhoneCallListener listener = new PhoneCallListener(this);
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                phoneCallListener = listener;
            }
        } catch (SecurityException e) {
            Log.e(TAG, "call state : " + e);
        }
    }

    public void ensureServiceState() {
        bindManager.ensureServiceState();
    }

    /**
     * Reads the message the intent carries: an alarm or a ringing call at once, anything else
     * through the queue, and only while no call is on and the phone is not in use.
     */
    public static void sendEvent(NotificationCoreService service, Intent intent) {
        NotificationMessage message = (NotificationMessage) intent.getSerializableExtra("vn_extra_msg");
        if (message == null || !Application.getCoreService().isConnected()) {
            return;
        }
        AlarmQueue queue = service.alarmQueue;
        switch (message.type) {
            case 4864:
                service.handler.post(new TtsRunnable(service, queue.callState, message, 0));
                break;
            case 4866:
                service.handler.post(new TtsRunnable(service, queue.callState, message, 1));
                break;
            default:
                if (queue.callState != TelephonyManager.CALL_STATE_IDLE
                        || AlarmSettings.isDeviceActive(service.context, message.pkgName)) {
                    return;
                }
                queue.enqueue(message);
                queue.start(service.context, false);
                break;
        }
    }

    /**
     * A ringing call is read with the caller; when it stops ringing the reading ends, and a call
     * that was never answered is read as missed.
     */
    public static void handleCallState(NotificationCoreService service, int state, String number) {
        AlarmQueue queue = service.alarmQueue;
        int previous = queue.callState;
        queue.callState = state;
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            service.caller = callerName(service.context, number);
            service.handler.post(new DispatchRunnable(27, service, service.caller, false));
        } else if (previous == TelephonyManager.CALL_STATE_RINGING) {
            service.handler.post(new ServiceActionRunnable(service, 1));
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                service.handler.post(new DispatchRunnable(28, new MissedCallHandler(service), service.caller, false));
            }
        }
    }

    // The contact's name when the number is in the contacts and may be read, else the number.
    private static String callerName(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        if (ReceiverCompat.checkPermission(context, "android.permission.READ_CONTACTS") == 0) {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return number;
    }

    public void onDestroy() {
        e_2.s(TAG, "onDestroy()");
        context.unregisterReceiver(notificationReceiver);
        context.unregisterReceiver(statusReceiver);
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(userReceiver);
        context.getContentResolver().unregisterContentObserver(secureSettingsObserver);
        if (callStateCallback != null) {
            telephonyManager.unregisterTelephonyCallback(callStateCallback);
        }
        if (phoneCallListener != null) {
            telephonyManager.listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
        }
        coverManager.unregisterListener(coverStateListener);
        bindManager.destroy();
        alarmQueue.stop(context, true);
    }
}
