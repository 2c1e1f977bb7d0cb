// Stand-in for braladex.android.app.SemKeyguardManager, outside code that no registry here serves: asks the keyguard to send a pending intent after unlock.
package braladex.android.app;

import android.app.ActivityThread;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;

public class SemKeyguardManager {

    private static final String TAG = "SemKeyguardManager";

    /**
     * Uses the keyguard's own semSetPendingIntentAfterUnlock where the framework has it. Elsewhere
     * the intent is sent at once when the keyguard is not locked, and dropped while it is.
     */
    public static void proxySemSetPendingIntentAfterUnlock(KeyguardManager keyguardManager, PendingIntent pendingIntent, Intent fillInIntent) {
        if (keyguardManager == null || pendingIntent == null) {
            return;
        }
        try {
            Method method = KeyguardManager.class.getMethod("semSetPendingIntentAfterUnlock", PendingIntent.class, Intent.class);
            method.invoke(keyguardManager, pendingIntent, fillInIntent);
            return;
        } catch (ReflectiveOperationException e) {
            Log.d(TAG, "semSetPendingIntentAfterUnlock not available: " + e);
        }
        if (keyguardManager.isKeyguardLocked()) {
            Log.d(TAG, "keyguard locked, pending intent dropped");
            return;
        }
        try {
            pendingIntent.send(ActivityThread.currentApplication(), 0, fillInIntent);
        } catch (PendingIntent.CanceledException e) {
            Log.w(TAG, "pending intent canceled: " + e);
        }
    }
}
