package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Process;

/**
 * Receiver registration, colours and permission checks that work the same on every SDK level.
 * Flags: 2 exported to other apps, 4 not exported (Context.RECEIVER_EXPORTED and
 * RECEIVER_NOT_EXPORTED); the flags reach the platform from SDK 33 on.
 */
public class ReceiverCompat {

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, null, flags);
        }
        return context.registerReceiver(receiver, filter, permission, null);
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return context.getColorStateList(colorRes);
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
