/*
 * Exposes self-diagnostics to bound clients through a Messenger whose handler is kept in the
 * shared SDInstanceHolder. Binding opens the holder for messages, takes its
 * ConnectionStateManager, and creates the client message handler if needed, wiring in the buds
 * message handler before returning the binder. Unbinding first sends any pending speaker or touch
 * test, then resets the holder and unregisters the connection receiver. onUnbind reads
 * connectionStateManager, which an earlier onBind set.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import app.prefs.BaseScreen;


import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler.SDClientMessageHandler;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDBudsMessageSenderUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;

/**
 * Service for handling diagnostic related operations.
 * Manages service initialization and lifecycle.
 */
public class SelfDiagnosticsService extends Service {

    /**
     * Assigned in initialize during onBind; onUnbind uses it to clear the listeners and unregister
     * the receiver.
     */
    public ConnectionStateManager connectionStateManager = null;

    /**
     * initialize runs first, so the holder is marked as receiving before the handler is returned.
     * The handler is reused across binds until onUnbind clears it, but its buds handler is
     * assigned again on each bind.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        SDLog.trace("SelfDiagnosticsService", "onBind");
        initialize();
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        SDLog.trace("SDInstanceHolder", "SDClientMessageHandler");
        if (holder.clientMessageHandler == null) {
            SDLog.i("SDInstanceHolder", "getSDClientMessageHandler", "Create SDClientMessageHandler instance");
            holder.clientMessageHandler = new SDClientMessageHandler();
        }
        SDClientMessageHandler messageHandler = holder.clientMessageHandler;
        messageHandler.budsMessageHandler = SDInstanceHolder.getInstance().getBudsMessageHandler(getApplicationContext());
        return new Messenger(messageHandler).getBinder();
    }

    private void initialize() {
        SDLog.trace("SelfDiagnosticsService", "initialize");
        connectionStateManager = SDInstanceHolder.getInstance().getConnectionStateManager(false);

        //open for receiving messages
        SDInstanceHolder.getInstance().isReceivingMessages = true;
    }

    /**
     * Stores API version 1.0 as a preference for the last known Bluetooth address each time the
     * service is created.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        SDLog.trace("SelfDiagnosticsService", "onCreate");
        String deviceId = BaseScreen.getLastBtAddress();
        SDLog.i("SDUtil ", "saveApiVersionInfoInSharedPref", "deviceId " + deviceId);
        BaseScreen.putPreference("api_version_pref_key", "1.0", deviceId, false);
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed while started; the
     * intent is not read.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Pending tests are sent before the holder is reset, because doRemainingTask reads them
     * through getInstance and the reset below drops that instance.
     */
    @Override
    public final boolean onUnbind(Intent intent) {
        SDLog.trace("SelfDiagnosticsService", "onUnbind");
        doRemainingTask();

        //clear registry
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        holder.registry.clear();
        SDInstanceHolder.instance = null;
        // These lines run after the static reference is nulled, and they still act on the old
        // holder through the local variable.
        holder.clientMessageHandler = null;
        holder.isReceivingMessages = false;
        holder.connectionStateManager = null;

        //unregister the receiver.
        ConnectionStateManager manager = connectionStateManager;
        manager.listeners.clear();
        Application.getContext().unregisterReceiver(manager.connectedReceiver);

        // The default onUnbind returns false, so a later bind calls onBind again instead of
        // onRebind.
        return super.onUnbind(intent);
    }

    /**
     * Each pending request is read from the holder and cleared before it is sent, so it goes out
     * at most once, and its params are passed unchanged to the buds sender.
     */
    private void doRemainingTask() {

        //speaker request exists
        if (SDInstanceHolder.getInstance().speakerTestRequest != null) {
            ClientRequestFormat speakerTestRequestedJson = SDInstanceHolder.getInstance().speakerTestRequest;
            //clear the pending request
            SDInstanceHolder.getInstance().speakerTestRequest = null;
            SDLog.i("SelfDiagnosticsService", "doRemainingTask", "TEST_ITEM_SPEAKER speakerTestRequestedJson " + speakerTestRequestedJson.toString());
            SDBudsMessageSenderUtil.sendSpeakerTest(speakerTestRequestedJson.getRequestData().getParams());
        }

        //touch request exist
        if (SDInstanceHolder.getInstance().touchTestRequest != null) {
            ClientRequestFormat touchTestRequestedJson = SDInstanceHolder.getInstance().touchTestRequest;
            //clear the pending request
            SDInstanceHolder.getInstance().touchTestRequest = null;
            SDLog.i("SelfDiagnosticsService", "doRemainingTask", "TEST_TOUCH touchTestRequestJson " + touchTestRequestedJson.toString());
            SDBudsMessageSenderUtil.sendTouchTest(touchTestRequestedJson.getRequestData().getParams());
        }
    }

}
