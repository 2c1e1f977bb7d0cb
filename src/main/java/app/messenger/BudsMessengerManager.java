/*
 * Keeps one process-wide manager that turns the core service's connection, battery, wearing and
 * noise control values into a JSON status. It delivers that status to registered Messenger clients
 * as message 2000, carrying a Bundle string. getInstance must be called first: it fixes the shared
 * static context and builds the singleton, which creates its broadcast receiver.
 * handleDeviceConnected wraps the status under msg_id "connected_device". It then either sends it
 * to all clients through sendMessage or sends it to one client, and afterwards remembers the
 * status it built.
 */
package app.messenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.fota.ui.ZenithBroadcastReceiver;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * Sends the earbuds' status to the apps bound to BudsControllerMessengerService, each time it
 * changes.
 */
public final class BudsMessengerManager {
    private static final String TAG = "Zenith_BudsControllerMessengerManager";
    public static final int WHAT_DEVICE_STATUS = 2000;

    public static Context context;
    private static BudsMessengerManager instance;

    public final ArrayList<Messenger> messengers = new ArrayList<>();
    public final HashSet<BroadcastReceiver> receivers = new HashSet<>();
    public final ZenithBroadcastReceiver receiver;
    public Object lastSentStatus;

    private BudsMessengerManager() {
        receiver = new ZenithBroadcastReceiver(7, this);
    }

    public static synchronized BudsMessengerManager getInstance(Context ctx) {
        if (instance == null) {
            // The application context is preferred whenever one exists; the first caller's context
            // is kept, and later callers' contexts are ignored.
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            instance = new BudsMessengerManager();
        }
        return instance;
    }

    public static JSONObject getDeviceStatus() {
        JSONObject status = new JSONObject();
        CoreService coreService = Application.coreService;
        EarBudsInfo settings = coreService.getEarBudsInfo();
        try {
            status.put("connected", coreService.isConnected());
            status.put("battery_left", settings.batteryL);
            status.put("battery_right", settings.batteryR);
            status.put("battery_case", settings.batteryCase);
            // Placement code 1 counts as worn; any other code gives false.
            status.put("wearing_left", settings.placementL == 1);
            status.put("wearing_right", settings.placementR == 1);
            status.put("noise_control", settings.noiseControls);
        } catch (JSONException e) {
            Log.e(TAG, "getDeviceStatus() : " + e);
        }
        return status;
    }

    /**
     * Sends to every bound client; a client that has gone away is dropped.
     */
    public synchronized void sendMessage(Message message) {
        // Iterates over a copy so that a dead client can be removed from the live list during the
        // loop.
        for (Messenger messenger : new ArrayList<>(messengers)) {
            try {
                // Each client gets its own copy from Message.obtain, and the passed message is
                // left as it is.
                messenger.send(Message.obtain(message));
            } catch (RemoteException e) {
                Log.w(TAG, "sendMessage() : client gone : " + e);
                messengers.remove(messenger);
            }
        }
    }

    /**
     * A newly connected device, or a newly bound client when one is given, gets the full status.
     */
    public void handleDeviceConnected(Messenger client) {
        JSONObject status = getDeviceStatus();
        JSONObject body = new JSONObject();
        try {
            body.put("msg_id", "connected_device");
            body.put("extra", status);
        } catch (JSONException e) {
            Log.e(TAG, "handleDeviceConnected() : " + e);
        }
        // The target handler is null because the message only travels through Messenger.send.
        Message message = Message.obtain(null, WHAT_DEVICE_STATUS);
        Bundle bundle = new Bundle();
        bundle.putString("string", body.toString());
        message.obj = bundle;
        // With no client given, the status goes to every registered messenger; a single client
        // that fails here is only logged and is not removed from the list.
        if (client == null) {
            sendMessage(message);
        } else {
            try {
                client.send(message);
            } catch (RemoteException e) {
                Log.w(TAG, "handleDeviceConnected() : " + e);
            }
        }
        // Stored even when sending failed, so it records the last status built rather than one
        // that was confirmed delivered.
        lastSentStatus = status;
    }
}
