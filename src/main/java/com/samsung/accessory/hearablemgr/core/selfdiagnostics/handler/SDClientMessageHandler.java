/*
 * Runs on the main looper and is where the diagnostics client's requests enter: handleMessage
 * records the sender, parses the JSON request, and then does one of three things. It sends a test
 * to the earbuds through SDBudsMessageSenderUtil, parks the request in SDInstanceHolder, or builds
 * a device information bundle for budsMessageHandler. Parked speaker and touch requests are
 * released by onConnected, which runs because the constructor adds this handler to the holder's
 * ConnectionStateManager listeners. Results reach the client through the holder's registry of
 * reply messengers, which handleMessage fills.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonParseException;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.interfaces.ConnectionStateListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDBudsMessageSenderUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDeviceInfoUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.service.CoreService;

/**
 * Takes the diagnostics client's requests from the service's Messenger. Each message carries a
 * ClientRequestFormat as JSON under KEY_CLIENT_REQUEST, and its replyTo joins the clients that get
 * the results. Speaker and touch tests asked for while the earbuds are disconnected are kept and
 * sent when they connect; a device information request is answered through the buds handler.
 */
public class SDClientMessageHandler extends Handler implements ConnectionStateListener {
    private static final String TAG = "SDClientMessageHandler";
    public static final String KEY_CLIENT_REQUEST = "CLIENT_REQUEST_MESSAGE";

    /**
     * Must be set before a device information request can be answered; while it is null,
     * sendDeviceInfo sends nothing.
     */
    public Handler budsMessageHandler;

    public SDClientMessageHandler() {
        super(Looper.getMainLooper());
        // Adding the handler here is what makes onConnected run. The manager is the holder's
        // single instance, so every handler created adds itself to the same list.
        SDInstanceHolder.getInstance().getConnectionStateManager(false).listeners.add(this);
    }

    @Override
    public void handleMessage(Message msg) {
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        // The sender is recorded before the request is parsed, so even a malformed request
        // registers its replyTo. The contains check keeps one entry per messenger, so a client
        // that sends several requests gets each result once.
        if (msg.replyTo != null && !holder.registry.contains(msg.replyTo)) {
            holder.registry.add(msg.replyTo);
        }
        ClientRequestFormat request;
        try {
            // A missing key gives a null string, which Gson turns into a null request; the check
            // below catches that, not this catch block.
            request = ClientRequestFormat.fromJson(msg.getData().getString(KEY_CLIENT_REQUEST));
        } catch (JsonParseException e) {
            SDLog.e(TAG, "handleMessage", "bad request: " + e.getMessage());
            return;
        }
        if (request == null || request.getRequestItem() == null) {
            SDLog.e(TAG, "handleMessage", "empty request");
            return;
        }
        SDLog.i(TAG, "handleMessage", "request " + request);
        CoreService coreService = Application.getCoreService();
        // Read once per message; with no core service the earbuds count as disconnected.
        boolean connected = coreService != null && coreService.isConnected();
        // Never null: missing request data or params give an empty array, so the test goes out
        // with an empty payload.
        int[] params = request.getRequestData().getParams();
        switch (request.getRequestItem()) {
            case ClientRequestFormat.TEST_ITEM_SPEAKER:
                if (connected) {
                    SDBudsMessageSenderUtil.sendSpeakerTest(params);
                } else {
                    // Only the latest speaker request is kept, so a second one before the earbuds
                    // connect replaces the first.
                    holder.speakerTestRequest = request;
                }
                break;
            case ClientRequestFormat.TEST_TOUCH:
                if (connected) {
                    SDBudsMessageSenderUtil.sendTouchTest(params);
                } else {
                    holder.touchTestRequest = request;
                }
                break;
            // These four tests are sent whatever the connection state; sendTest drops them only
            // when there is no core service.
            case ClientRequestFormat.TEST_MIC:
                SDBudsMessageSenderUtil.sendTest((byte) -22, params);
                break;
            case ClientRequestFormat.TEST_BATTERY:
                SDBudsMessageSenderUtil.sendTest((byte) -6, params);
                break;
            case ClientRequestFormat.TEST_CABLE_CHARGING:
                SDBudsMessageSenderUtil.sendTest((byte) -5, params);
                break;
            case ClientRequestFormat.TEST_WIRELESS_CHARGING:
                SDBudsMessageSenderUtil.sendTest((byte) -4, params);
                break;
            case ClientRequestFormat.DEVICE_INFO:
                sendDeviceInfo();
                break;
            default:
                SDLog.e(TAG, "handleMessage", "unknown request item " + request.getRequestItem());
        }
    }

    private void sendDeviceInfo() {
        if (budsMessageHandler == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The bundle reaches the clients through the buds handler, which copies it to every
        // registered messenger. Unlike SDUtil.sendMessageToBudsHandler, this path does not check
        // isReceivingMessages.
        bundle.putString("CLIENT_REQUEST_ITEM", ClientRequestFormat.DEVICE_INFO);
        bundle.putString("MODEL_NUMBER", SDDeviceInfoUtil.getModelNumber());
        bundle.putString("MODEL_NAME", SDDeviceInfoUtil.getModelName());
        bundle.putString("MODEL_FULL_NUMBER", SDDeviceInfoUtil.getModelFullNumber());
        bundle.putString("DEVICE_VERSION", SDDeviceInfoUtil.getDeviceVersion());
        bundle.putString("BUDS_BT_ADDRESS", SDDeviceInfoUtil.getBudsBtAddress());
        bundle.putString("SERIAL_LEFT", SDDeviceInfoUtil.getSerialLeft());
        bundle.putString("SERIAL_RIGHT", SDDeviceInfoUtil.getSerialRight());
        bundle.putString("CRADLE_SERIAL_NUMBER", SDDeviceInfoUtil.getCradleSerialNumber());
        bundle.putString("CRADLE_VERSION", SDDeviceInfoUtil.getCradleVersion());
        Message message = budsMessageHandler.obtainMessage();
        message.setData(bundle);
        budsMessageHandler.sendMessage(message);
    }

    @Override
    public void onConnected() {
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        if (holder.speakerTestRequest != null) {
            ClientRequestFormat request = holder.speakerTestRequest;
            // Cleared before sending so that each parked request goes out once, even if the
            // earbuds connect again.
            holder.speakerTestRequest = null;
            SDBudsMessageSenderUtil.sendSpeakerTest(request.getRequestData().getParams());
        }
        if (holder.touchTestRequest != null) {
            ClientRequestFormat request = holder.touchTestRequest;
            holder.touchTestRequest = null;
            SDBudsMessageSenderUtil.sendTouchTest(request.getRequestData().getParams());
        }
    }

    @Override
    public void onDisconnected() {
        SDLog.i(TAG, "onDisconnected", "tests asked for from now on wait for the earbuds");
    }
}
