package androidx.datastore.preferences.protobuf;

import app.bluetooth.helper.WorkerHandler;

/**
 * Creates the named worker handler a service posts its messages to.
 */
public final class h_2 {
    private h_2() {
    }

    public static WorkerHandler b(String name) {
        return WorkerHandler.createWorkerHandler(name);
    }
}
