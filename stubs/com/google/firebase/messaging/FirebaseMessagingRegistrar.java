// Stand-in for com.google.firebase.messaging.FirebaseMessagingRegistrar, outside code that no registry here serves: makes the messaging component for the component container.
package com.google.firebase.messaging;

public class FirebaseMessagingRegistrar {

    public static FirebaseMessaging a(Object componentDependencies) {
        return FirebaseMessaging.getInstance(null);
    }
}
