package app.ipc;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Provides bit flags for constructing PendingIntent.
 */
public abstract class PendingIntentFlags {
    /**
     * FLAG_MUTABLE on Android 12 and its previews, otherwise 0.
     */
    public static final int pendingIntentFlags;

    static {
        // API 31 and up gets FLAG_MUTABLE, and so does API 30 when the codename is a single letter
        // from S to Z.
        pendingIntentFlags = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (Build.VERSION.CODENAME.length() == 1) && ('S' <= Build.VERSION.CODENAME.charAt(0)) && (Build.VERSION.CODENAME.charAt(0) <= 'Z')) ? PendingIntent.FLAG_MUTABLE : 0));
    }
}
