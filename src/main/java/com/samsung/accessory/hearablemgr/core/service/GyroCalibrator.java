/*
 * Shares one listener and one calibrated flag among synchronized methods, so SPP replies and start
 * or stop calls from other threads never interleave. Registering in the constructor makes every
 * SPP message pass through onSppMessage. A start stores the listener, sends the start request and
 * reports the start at once. The matching result notifies that listener once and clears it. stop
 * clears it and sends a cancel.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

import com.samsung.accessory.hearablemgr.core.service.message.Msg;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;
import com.samsung.sht.spp.SppSendHelper;

import app.calibration.CalibrationListener;
import app.core.service.BluetoothSocketConnector;
import calibration.CalibrationService;

/**
 * The earbuds' manual gyro calibration: start and cancel go to the earbuds as spatial audio
 * control messages, and the earbuds answer on the same message id with the control they answer
 * and its outcome: manual calibration (10) 1 calibrated, 0 failed; gyro bias (9), asked for once
 * the extended status of a connection arrives, 1 present.
 */
public class GyroCalibrator implements IGyroCalibrator, CalibrationService, CoreService.OnSppMessageListener {
    private static final String TAG = "Zenith_GyroCalibrator";
    private static final byte SPATIAL_AUDIO_CONTROL = -61;
    private static final byte EXTENDED_STATUS_UPDATED = 97;
    private static final byte GYRO_BIAS_EXISTENCE = 9;
    private static final byte MANUAL_GYROCAL_START = 10;

    private final CoreService coreService;
    private final SppSendHelper sppSendHelper = new SppSendHelper();
    /**
     * Non-null only while a manual calibration is pending; a second start replaces it, so only the
     * latest caller hears the result.
     */
    private CalibrationListener listener;
    /**
     * Last known outcome, set either by the bias query answer or by a manual result; false until
     * one arrives.
     */
    private boolean calibrated;

    public GyroCalibrator(CoreService coreService) {
        this.coreService = coreService;
        coreService.registerSppMessageListener(this);
    }

    private void send(int message) {
        // SppSendHelper supplies the id and data for the named message; the lambda wraps them in a
        // MsgSimpleArray for the core service to send.
        sppSendHelper.sendMessage((id, data) -> coreService.sendSppMessage(new MsgSimpleArray(id, data)), message);
    }

    @Override
    public synchronized void start(BluetoothSocketConnector callbackHolder) {
        Log.d(TAG, "start()");
        listener = callbackHolder;
        send(SppSendHelper.MSG_MANUAL_GYROCAL_START);
        // Reported straight after the request goes out, before the earbuds answer.
        callbackHolder.onCalibrationStarted();
    }

    @Override
    public synchronized void stop() {
        Log.d(TAG, "stop() : " + (listener != null));
        // A cancel is only sent while a calibration is pending, so a repeated stop sends nothing.
        if (listener != null) {
            listener = null;
            send(SppSendHelper.MSG_MANUAL_GYROCAL_CANCEL);
        }
    }

    @Override
    public synchronized boolean isCalibrated() {
        return calibrated;
    }

    @Override
    public synchronized void onSppMessage(Msg message) {
        // Checked before the body, so every extended status update triggers a fresh bias query
        // whatever its payload.
        if (message.msgId == EXTENDED_STATUS_UPDATED) {
            send(SppSendHelper.MSG_QUERY_GYRO_BIAS_EXISTENCE);
            return;
        }
        byte[] body = message.getBody();
        // A reply needs at least the control byte and the outcome byte; anything shorter is
        // ignored.
        if (message.msgId != SPATIAL_AUDIO_CONTROL || body == null || body.length < 2) {
            return;
        }
        if (body[0] == GYRO_BIAS_EXISTENCE) {
            calibrated = body[1] == 1;
            return;
        }
        if (body[0] != MANUAL_GYROCAL_START) {
            return;
        }
        Log.d(TAG, "onSppMessage() : manual gyro calibration result " + body[1]);
        calibrated = body[1] == 1;
        // The listener is taken and cleared before the callback, so a result with no pending start
        // still updates calibrated but notifies nobody.
        CalibrationListener finished = listener;
        listener = null;
        if (finished == null) {
            return;
        }
        if (calibrated) {
            finished.onCalibrationDone();
        } else {
            finished.onCalibrationError();
        }
    }
}
