package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.ConnectionStateManager;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler.SDClientMessageHandler;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import java.util.ArrayList;

/**
 * State shared by the self diagnostics service while a client is bound: whether results are
 * passed on, the clients' reply messengers, the handlers for the client's requests and for the
 * earbuds' results, and the tests that wait for the earbuds to connect.
 */
public final class SDInstanceHolder {
    private static final String TAG = "SDInstanceHolder";

    public static SDInstanceHolder instance;

    public boolean isReceivingMessages;
    // The clients' reply messengers (each request's replyTo); results go to each of them.
    public final ArrayList<Messenger> registry = new ArrayList<>();
    public SDClientMessageHandler clientMessageHandler;
    public ConnectionStateManager connectionStateManager;
    public ClientRequestFormat speakerTestRequest;
    public ClientRequestFormat touchTestRequest;
    private Handler budsMessageHandler;

    public static synchronized SDInstanceHolder getInstance() {
        if (instance == null) {
            instance = new SDInstanceHolder();
        }
        return instance;
    }

    // Passes each result bundle on to the bound client.
    public Handler getBudsMessageHandler(Context context) {
        if (budsMessageHandler == null) {
            budsMessageHandler = new Handler(context.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (registry.isEmpty()) {
                        SDLog.i(TAG, "handleMessage", "no client messenger, result dropped");
                        return;
                    }
                    for (Messenger client : registry) {
                        Message reply = Message.obtain();
                        reply.setData(msg.getData());
                        try {
                            client.send(reply);
                        } catch (RemoteException e) {
                            SDLog.e(TAG, "handleMessage", "send failed: " + e.getMessage());
                        }
                    }
                }
            };
        }
        return budsMessageHandler;
    }

    // The services pass false; one manager is kept per holder either way.
    public ConnectionStateManager getConnectionStateManager(boolean flag) {
        if (connectionStateManager == null) {
            connectionStateManager = new ConnectionStateManager();
        }
        return connectionStateManager;
    }

    // A fresh set of values for one settings row; the values are never shared between writes.
    public ContentValues getContentValues(boolean shared) {
        return new ContentValues();
    }
}
