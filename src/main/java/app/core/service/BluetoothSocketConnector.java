/*
 * Serves two roles through one untyped target field. As a calibration listener it relays
 * calibration events to a GyroCalibrationActivity as numbered state messages, and connect() opens
 * a BluetoothSocket with retries. The calibration callbacks need a CalibrationCallback in target
 * and connect() needs a BluetoothSocket; any other type makes the cast throw ClassCastException.
 */
package app.core.service;

import android.bluetooth.BluetoothSocket;

import app.bluetooth.helper.DebugLog;
import app.calibration.CalibrationListener;
import callback.CalibrationCallback;
import app.setupwizard.MessageTask;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

import java.io.IOException;

public final class BluetoothSocketConnector implements CalibrationListener {

    // Either a CalibrationCallback or a BluetoothSocket, depending on use
    public Object target;

    @Override
    public void onCalibrationError() {
        CalibrationCallback callback = (CalibrationCallback) this.target;
        DebugLog.d();
        GyroCalibrationActivity gyroCalibrationActivity = (GyroCalibrationActivity) callback.activity;
        // The error, done and cancel events all clear isCalibrating before reporting; the start
        // event leaves it unchanged.
        gyroCalibrationActivity.isCalibrating = false;
        gyroCalibrationActivity.sendStateMessage(7);
    }

    @Override
    public void onCalibrationStarted() {
        CalibrationCallback callback = (CalibrationCallback) this.target;
        DebugLog.d();
        ((GyroCalibrationActivity) callback.activity).sendStateMessage(5);
    }

    @Override
    public void onCalibrationDone() {
        CalibrationCallback callback = (CalibrationCallback) this.target;
        DebugLog.d();
        GyroCalibrationActivity gyroCalibrationActivity = (GyroCalibrationActivity) callback.activity;
        gyroCalibrationActivity.isCalibrating = false;
        gyroCalibrationActivity.sendStateMessage(6);
    }

    // Up to three attempts; a timeout thread runs alongside each blocking connect()
    public void connect() throws IOException {
        // The loop exits once a connect succeeds or after the third attempt. For example, fail,
        // wait, succeed ends with attempts at 2.
        boolean connected = false;
        int attempts = 0;
        do {
            attempts++;
            com.bumptech.glide.e_2.s(
                    "Zenith_BluetoothSocketConnector", "connect() : " + com.samsung.accessory.hearablemgr.core.service.BluetoothSocketConnector.toOrdinalNumber(attempts) + " attempt");
            // Every retry after the first waits 3 seconds. An interrupt during that wait is
            // printed and the attempt goes ahead anyway.
            if (attempts != 1) {
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // A fresh timeout thread is made for each attempt and fires its MessageTask after 7000
            // ms unless it is cancelled first.
            com.samsung.accessory.hearablemgr.core.service.BluetoothSocketConnector.TimeoutThread timeoutThread = new com.samsung.accessory.hearablemgr.core.service.BluetoothSocketConnector.TimeoutThread(7000L, new MessageTask(6, this));
            try {
                com.bumptech.glide.e_2.s(
                        "Zenith_BluetoothSocketConnector",
                        "connect() : " + com.samsung.accessory.hearablemgr.core.service.BluetoothSocketConnector.toOrdinalNumber(attempts) + " connect()");
                timeoutThread.start();
                ((BluetoothSocket) this.target).connect();
                connected = true;
            } catch (IOException e) {
                // Only the final failure propagates; earlier ones are printed and retried.
                if (attempts == 3) {
                    throw e;
                }
                e.printStackTrace();
            } finally {
                // Stops this attempt's timeout thread whether connect() succeeded or threw.
                timeoutThread.cancel();
                timeoutThread.interrupt();
            }
        } while (!connected && attempts < 3);
        com.bumptech.glide.e_2.s("Zenith_BluetoothSocketConnector", "connect()_end");
    }

    @Override
    public void onCalibrationCancelled() {
        CalibrationCallback callback = (CalibrationCallback) this.target;
        DebugLog.d();
        GyroCalibrationActivity gyroCalibrationActivity = (GyroCalibrationActivity) callback.activity;
        gyroCalibrationActivity.isCalibrating = false;
        gyroCalibrationActivity.sendStateMessage(4);
    }
}
