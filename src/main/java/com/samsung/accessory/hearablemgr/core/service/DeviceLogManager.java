package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.util.WaitTimer;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.message.LogCoredumpDataMessage;

/**
 * The earbuds' device log. It collects the core dump they send (message 50 in parts, which
 * Message2.parse reads into LogCoredumpDataMessage; message 51 when it is complete) and saves it
 * under the app's files. isEnabled and counter are the receive state (counter is the length
 * received, so the next part must start there); isWaiting and state are a pending log request and
 * its type; mResponseTimer holds the log requests' response timers. extractionState is the dump
 * screen's: 1 from startDump until the screen sets it back to 0, and while it is set the core
 * service keeps the connection through profile drops.
 */
public class DeviceLogManager implements CoreService.OnSppMessageListener {
    private static final String TAG = "Zenith_DeviceLogMgr";
    private static final byte MSG_ID_LOG_COREDUMP_DATA = 50;
    private static final byte MSG_ID_LOG_COREDUMP_COMPLETE = 51;

    private static final String ACTION_COREDUMP_DATA = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA";
    private static final String ACTION_COREDUMP_COMPLETE = "com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_COREDUMP_COMPLETE";

    private final CoreService mCoreService;
    private final Context mContext;
    private final ByteArrayOutputStream mCoreDump = new ByteArrayOutputStream();
    public int extractionState = 0;
    public boolean isWaiting;
    public boolean isEnabled;
    public int counter;
    public int state;
    public final WaitTimer mResponseTimer = new WaitTimer(new Handler(Looper.getMainLooper()));

    // Either disconnect saves what has come in, answers a waiting request and resets the receive
    // state, so the next transfer starts at length 0.
    private final BroadcastReceiverUtil.Receiver mReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(IntentFilter filter) {
            filter.addAction(CoreService.ACTION_DEVICE_DISCONNECTED);
            filter.addAction(CoreService.ACTION_DEVICE_BACKGROUND_FOTA);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());
            synchronized (DeviceLogManager.this) {
                flushLog();
                if (isWaiting) {
                    sendLogState(DeviceLogManager.this, true, state);
                    isWaiting = false;
                }
                mResponseTimer.reset();
            }
        }
    };

    public DeviceLogManager(CoreService coreService) {
        mCoreService = coreService;
        mContext = coreService.mContext;
        mCoreService.registerSppMessageListener(this);
        BroadcastReceiverUtil.register(mContext, mReceiver);
    }

    public void destroy() {
        mCoreService.unregisterSppMessageListener(this);
        BroadcastReceiverUtil.unregister(mContext, mReceiver);
        mResponseTimer.reset();
    }

    public boolean getIsDeviceLogExtrationWorking() {
        return extractionState != 0;
    }

    public void startDump() {
        Log.d(TAG, "setDeviceLogExtractionState : 1");
        extractionState = 1;
    }

    public synchronized void stopExtraction() {
        Log.d(TAG, "stopExtraction()");
        resetLog(this);
    }

    /**
     * Saves what has come in, if anything, and ends the transfer.
     */
    public synchronized void flushLog() {
        if (mCoreDump.size() > 0) {
            saveCoreDump(mCoreDump.toByteArray());
        }
        resetLog(this);
    }

    /**
     * Drops what has come in and ends the transfer.
     */
    public static void resetLog(DeviceLogManager manager) {
        synchronized (manager) {
            manager.mCoreDump.reset();
            manager.isEnabled = false;
            manager.counter = 0;
        }
    }

    public static void startLogging(DeviceLogManager manager) {
        synchronized (manager) {
            manager.mCoreDump.reset();
            manager.counter = 0;
            manager.isEnabled = true;
        }
    }

    /**
     * The answer to a waiting log request of type state (1 issue tracker, 2 SM).
     */
    public static void sendLogState(DeviceLogManager manager, boolean result, int state) {
        Log.d(TAG, "sendLogState() : result=" + result + ", type=" + state);
    }

    @Override
    public synchronized void onSppMessage(@NonNull Msg message) {
        switch (message.msgId) {
            case MSG_ID_LOG_COREDUMP_DATA: {
                // Message2.parse gives a plain message for a part whose size it rejected.
                if (!(message instanceof LogCoredumpDataMessage)) {
                    return;
                }
                LogCoredumpDataMessage part = (LogCoredumpDataMessage) message;
                if (part.partialDataOffset != counter) {
                    Log.e(TAG, "coredump data : offset=" + part.partialDataOffset + ", received=" + counter);
                    return;
                }
                if (counter == 0) {
                    mCoreDump.reset();
                }
                isEnabled = true;
                mCoreDump.write(part.partialData, 0, part.partialDataSize);
                counter += part.partialDataSize;
                Util.sendPermissionBroadcast(mContext, new Intent(ACTION_COREDUMP_DATA));
                break;
            }
            case MSG_ID_LOG_COREDUMP_COMPLETE: {
                flushLog();
                Util.sendPermissionBroadcast(mContext, new Intent(ACTION_COREDUMP_COMPLETE));
                break;
            }
        }
    }

    private void saveCoreDump(byte[] data) {
        File dir = new File(mContext.getFilesDir(), "devicelog");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "saveCoreDump() : no directory " + dir);
            return;
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_coreDump_.bin";
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(data);
            Log.d(TAG, "saveCoreDump() : " + name + ", " + data.length + " bytes");
        } catch (IOException e) {
            Log.e(TAG, "saveCoreDump() : " + e);
        }
    }
}
