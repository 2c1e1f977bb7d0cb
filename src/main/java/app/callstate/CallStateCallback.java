package app.callstate;

import android.telephony.TelephonyCallback;

import compat.ReceiverCompat;

public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final StreamReader owner;

    public CallStateCallback(StreamReader streamReader) {
        this.owner = streamReader;
    }

    public final void onCallStateChanged(int n) {
        NotificationCoreService sql = (NotificationCoreService) this.owner.source;
        // Zero is PackageManager.PERMISSION_GRANTED. Without the permission the state change is
        // dropped and nothing is reported.
        if (ReceiverCompat.checkPermission(sql.context, "android.permission.READ_PHONE_STATE") == 0) {
            String line1Number;
            try {
                line1Number = sql.telephonyManager.getLine1Number();
            } catch (Exception exception) {
                exception.printStackTrace();
                line1Number = "";
            }
            // The number is always reported once permission is granted; if reading it throws, an
            // empty string is sent instead.
            NotificationCoreService.handleCallState(sql, n, line1Number);
        }
    }
}
