package com.samsung.accessory.hearablemgr.module;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

// For tests: another app bound to one of the app's messenger services; it keeps each reply.
public class BoundClient {
    public final List<Message> replies = new ArrayList<>();
    private final Messenger service;
    public final Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            replies.add(Message.obtain(message));
        }
    });

    public BoundClient(Class<? extends Service> serviceClass) {
        service = new Messenger(Robolectric.buildService(serviceClass).create().get().onBind(new Intent()));
    }

    // Sends the message to the service, with this client to answer to.
    public void send(Message message) throws RemoteException {
        message.replyTo = client;
        service.send(message);
    }
}
