package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.annotation.NonNull;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Collects the core dump the earbuds send (message 50, in parts: a 4-byte offset, a 2-byte size and
 * the data; message 51 when it is complete) and saves it under the app's files. While a dump is
 * coming in, extractionState is 1, and the core service keeps the connection through profile
 * drops.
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

    private final BroadcastReceiverUtil.Receiver mReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(IntentFilter filter) {
            filter.addAction(CoreService.ACTION_DEVICE_DISCONNECTED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());
            stopExtraction();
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
    }

    public boolean getIsDeviceLogExtrationWorking() {
        return extractionState != 0;
    }

    /**
     * Drops a dump that has not come in completely.
     */
    public synchronized void stopExtraction() {
        Log.d(TAG, "stopExtraction()");
        mCoreDump.reset();
        extractionState = 0;
    }

    @Override
    public synchronized void onSppMessage(@NonNull Msg message) {
        switch (message.msgId) {
            case MSG_ID_LOG_COREDUMP_DATA: {
                ByteBuffer buffer = message.getBuffer();
                int offset = buffer.getInt();
                short size = buffer.getShort();
                if (size < 0 || size > buffer.remaining() || offset != mCoreDump.size()) {
                    Log.e(TAG, "coredump data : offset=" + offset + ", size=" + size + ", received=" + mCoreDump.size());
                    return;
                }
                extractionState = 1;
                byte[] data = new byte[size];
                buffer.get(data);
                mCoreDump.write(data, 0, size);
                Util.sendPermissionBroadcast(mContext, new Intent(ACTION_COREDUMP_DATA));
                break;
            }
            case MSG_ID_LOG_COREDUMP_COMPLETE: {
                Log.d(TAG, "coredump complete : resCode=" + message.getBuffer().get());
                if (mCoreDump.size() > 0) {
                    saveCoreDump(mCoreDump.toByteArray());
                }
                mCoreDump.reset();
                extractionState = 0;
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
