// Stand-in for com.google.firebase.iid.FirebaseInstanceId, outside code that no registry here serves: instance ids without Play services; sync tasks run on the messaging stand-in's background timer and find no service.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch2.ByteWriter;

public class FirebaseInstanceId {

    /** Never set: no id store is kept here. */
    public static ByteWriter store;

    public static void enqueueTaskWithDelaySeconds(Object task, long delaySeconds) {
        FirebaseMessaging.b(task, delaySeconds);
    }
}
