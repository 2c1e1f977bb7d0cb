// Stand-in for C6.q_2, a Firebase messaging task under its shrunk name (kind 0, the only one built, fetches the token): it completes the source with the token or with the failure. Without Play services the fetch fails with SERVICE_NOT_AVAILABLE.
package C6;

import com.google.firebase.messaging.FirebaseMessaging;

import y5.h;

public final class q_2 implements Runnable {
    private final FirebaseMessaging messaging;
    private final h<String> source;

    public q_2(FirebaseMessaging messaging, int kind, h<String> source) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(messaging.a());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
