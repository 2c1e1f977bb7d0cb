package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.util.WaitTimer;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;

import app.adapter.ComponentHandler;
import app.message.DiagnosticsMsgDefault;
import app.message.DiagnosticsMsgFlag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.message.LogCoredumpDataMessage;

/**
 * The earbuds' device log. startDump opens a log session (message 55); the earbuds answer it, then
 * send their core dump (52 its size, 50 in parts, which Message2.parse reads into
 * LogCoredumpDataMessage, 51 when it is complete) and their trace (57 its start, 53 in parts, 58
 * when it is complete, 56 when the earbuds switch roles); the trace complete closes the session
 * (59). Each log is saved under the app's files, and each message is announced to the dump screen.
 * ComponentHandler (kind 5) acts on 55 to 59 and on the response timers. isEnabled and counter are
 * the receive state (counter is the length received, so the next part must start there);
 * isWaiting and state are a pending log request and its type. extractionState is the dump
 * screen's: 1 from startDump until the screen sets it back to 0, and while it is set the core
 * service keeps the connection through profile drops.
 */
public class DeviceLogManager implements CoreService.OnSppMessageListener {
    private static final String TAG = "Zenith_DeviceLogMgr";
    private static final byte MSG_ID_LOG_COREDUMP_DATA = 50;
    private static final byte MSG_ID_LOG_COREDUMP_COMPLETE = 51;
    private static final byte MSG_ID_LOG_COREDUMP_DATA_SIZE = 52;
    private static final byte MSG_ID_LOG_TRACE_DATA = 53;
    private static final byte MSG_ID_LOG_TRACE_START = 57;
    private static final byte MSG_ID_LOG_TRACE_COMPLETE = 58;
    private static final byte MSG_ID_LOG_SESSION_CLOSE = 59;

    // The dump screen's action for each log message, by id from 50 (54 is none of them).
    private static final String[] ACTIONS = {"ACTION_MSG_ID_LOG_COREDUMP_DATA", "MSG_ID_LOG_COREDUMP_COMPLETE",
            "ACTION_MSG_ID_LOG_COREDUMP_DATA_SIZE", "ACTION_MSG_ID_LOG_TRACE_DATA", null, "ACTION_MSG_ID_LOG_SESSION_OPEN",
            "ACTION_MSG_ID_LOG_TRACE_ROLE_SWITCH", "ACTION_MSG_ID_LOG_TRACE_START", "MSG_ID_LOG_TRACE_COMPLETE",
            "ACTION_MSG_ID_LOG_SESSION_CLOSE"};

    private final CoreService mCoreService;
    private final Context mContext;
    private final ByteArrayOutputStream mCoreDump = new ByteArrayOutputStream();
    public int extractionState = 0;
    public boolean isWaiting;
    public boolean isEnabled;
    public int counter;
    public int state;
    private final ComponentHandler mHandler = new ComponentHandler(this, Looper.getMainLooper(), 5);
    public final WaitTimer mResponseTimer = new WaitTimer(mHandler);
    // Whether the log coming in is the trace rather than the core dump.
    private boolean mTrace;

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
        mCoreService.sendSppMessage(new DiagnosticsMsgDefault());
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
        int id = message.msgId;
        if (id < MSG_ID_LOG_COREDUMP_DATA || id > MSG_ID_LOG_SESSION_CLOSE || ACTIONS[id - MSG_ID_LOG_COREDUMP_DATA] == null) {
            return;
        }
        switch (id) {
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
                break;
            }
            case MSG_ID_LOG_COREDUMP_COMPLETE:
                flushLog();
                break;
            case MSG_ID_LOG_COREDUMP_DATA_SIZE:
                mTrace = false;
                break;
            case MSG_ID_LOG_TRACE_DATA:
                if (isEnabled) {
                    byte[] part = message.getBody();
                    mCoreDump.write(part, 0, part.length);
                    counter += part.length;
                }
                break;
            default:
                // 55 to 59: the session's open and close, and the trace's start, end and role switch.
                if (id == MSG_ID_LOG_TRACE_START) {
                    mTrace = true;
                }
                mHandler.dispatchMessage(mHandler.obtainMessage(id));
                break;
        }
        if (id == MSG_ID_LOG_TRACE_COMPLETE) {
            mCoreService.sendSppMessage(new DiagnosticsMsgFlag(MSG_ID_LOG_SESSION_CLOSE));
        }
        Util.sendPermissionBroadcast(mContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService." + ACTIONS[id - MSG_ID_LOG_COREDUMP_DATA]));
    }

    private void saveCoreDump(byte[] data) {
        File dir = new File(mContext.getFilesDir(), "devicelog");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "saveCoreDump() : no directory " + dir);
            return;
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + (mTrace ? "_trace_.bin" : "_coreDump_.bin");
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(data);
            Log.d(TAG, "saveCoreDump() : " + name + ", " + data.length + " bytes");
        } catch (IOException e) {
            Log.e(TAG, "saveCoreDump() : " + e);
        }
    }
}
