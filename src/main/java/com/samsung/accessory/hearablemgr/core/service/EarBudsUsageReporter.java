package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

import androidx.annotation.NonNull;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;

import java.nio.ByteBuffer;

/**
 * Passes the usage counters the earbuds report (message 64) on to analytics. A report holds a
 * count, then per entry a 5-byte key and a 4-byte unsigned value. The earbuds get 0 back for a
 * report read in full and 1 when its length does not match the count.
 */
public class EarBudsUsageReporter implements CoreService.OnSppMessageListener {
    private static final String TAG = "Zenith_EarBudsUsageReporter";
    private static final byte MSG_ID_USAGE_REPORT = 64;
    private static final int ENTRY_SIZE = 9;

    private final CoreService mCoreService;

    public EarBudsUsageReporter(CoreService coreService) {
        mCoreService = coreService;
        mCoreService.registerSppMessageListener(this);
    }

    public void destroy() {
        mCoreService.unregisterSppMessageListener(this);
    }

    @Override
    public void onSppMessage(@NonNull Msg message) {
        if (message.msgId != MSG_ID_USAGE_REPORT) {
            return;
        }
        ByteBuffer buffer = message.getBuffer();
        int count = buffer.get() & 0xff;
        byte result = 0;
        if (buffer.remaining() != ENTRY_SIZE * count) {
            Log.e(TAG, "usage report : buffer length error");
            result = 1;
        } else {
            for (int i = 0; i < count; i++) {
                byte[] key = new byte[5];
                buffer.get(key);
                int length = 0;
                while (length < key.length && key[length] != 0) {
                    length++;
                }
                long value = buffer.getInt() & 0xffffffffL;
                String eventId = new String(key, 0, length);
                Log.d(TAG, "key = " + eventId + ", value = " + value);
                SamsungAnalyticsUtil.sendEvent(eventId, null, value);
            }
        }
        mCoreService.sendSppMessage(new MsgSimple(MSG_ID_USAGE_REPORT, true, result));
    }
}
