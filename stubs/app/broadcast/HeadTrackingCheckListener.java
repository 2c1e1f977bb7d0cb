// Stands in for outside code: Firebase messaging's token-sync task, which waits for a network before it runs again.
package app.broadcast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

/**
 * run makes one attempt and only logs an IOException; Firebase's sync task instead reschedules
 * with backoff.
 */
public final class HeadTrackingCheckListener implements Runnable {

    public final Object messaging;

    public HeadTrackingCheckListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) ((FirebaseMessaging) messaging).c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        try {
            ((FirebaseMessaging) messaging).a();
        } catch (IOException e) {
            Log.w("FirebaseMessaging", "Token retrieval failed: " + e.getMessage());
        }
    }
}
