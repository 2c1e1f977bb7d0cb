// Stand-in for com.google.firebase.iid.FirebaseInstanceId, outside code that no registry here serves: instance ids without Play services; sync tasks run on the messaging stand-in's background timer and find no service.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch2.ByteWriter;

public class FirebaseInstanceId {

    /** Never set: no id store is kept here. */
    public static ByteWriter store;

    /** Asks for a fresh token through messaging's token sync; without Play services it fails and is logged. */
    public void refreshToken() {
        FirebaseMessaging.getInstance(null).f(0L);
    }

    public static void enqueueTaskWithDelaySeconds(Object task, long delaySeconds) {
        FirebaseMessaging.b(task, delaySeconds);
    }
}
