// Stands in for outside code: Firebase instance-id's background sync task, which keeps the instance it syncs and the context it runs in.
package app.broadcast;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

public class SyncContextHolder {
    public final FirebaseInstanceId firebaseInstanceId;
    private final Context context;

    public SyncContextHolder(FirebaseInstanceId firebaseInstanceId, Context context) {
        this.firebaseInstanceId = firebaseInstanceId;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
