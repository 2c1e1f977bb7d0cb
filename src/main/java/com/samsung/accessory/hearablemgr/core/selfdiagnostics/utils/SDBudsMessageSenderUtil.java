/*
 * Turns a test request's int params into a byte payload and sends it to the earbuds as one
 * MsgSimpleArray through the core service; speaker and touch use fixed ids, and the other tests
 * pass theirs to sendTest.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;

/**
 * Sends the diagnostics client's test requests to the earbuds. A test is asked for with the same
 * message id its result comes back with.
 */
public final class SDBudsMessageSenderUtil {
    private static final String TAG = "SDBudsMessageSenderUtil";

    private SDBudsMessageSenderUtil() {
    }

    public static void sendSpeakerTest(int[] params) {
        sendTest((byte) -23, params);
    }

    public static void sendTouchTest(int[] params) {
        sendTest((byte) 45, params);
    }

    public static void sendTest(byte msgId, int[] params) {
        CoreService coreService = Application.getCoreService();
        if (coreService == null) {
            SDLog.e(TAG, "sendTest", "no core service, message " + msgId + " not sent");
            // Without a core service the request is dropped, not retried.
            return;
        }
        byte[] payload = new byte[params.length];
        for (int i = 0; i < params.length; i++) {
            // Only the low byte of each value is kept: 300 becomes 44, and 255 becomes -1.
            payload[i] = (byte) params[i];
        }
        SDLog.i(TAG, "sendTest", "msgId " + msgId + " payload length " + payload.length);
        coreService.sendSppMessage(new MsgSimpleArray(msgId, payload));
    }
}
