package com.samsung.accessory.hearablemgr.core.service;

import androidx.annotation.NonNull;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;

import app.message.ByteStatusMessage;

/**
 * Passes the usage counters the earbuds report (message 64, read by Message2.parse) on to
 * analytics. The earbuds get 0 back for a report read in full and 1 when its length does not match
 * the count.
 */
public class EarBudsUsageReporter implements CoreService.OnSppMessageListener {
    private static final byte MSG_ID_USAGE_REPORT = 64;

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
        if (!(message instanceof ByteStatusMessage) || message.msgId != MSG_ID_USAGE_REPORT) {
            return;
        }
        // Message2.parse has read the entries into extras (key to unsigned value) and set value to
        // 0, or to 1 when the length did not match the count.
        ByteStatusMessage report = (ByteStatusMessage) message;
        for (Object key : report.extras.keySet()) {
            SamsungAnalyticsUtil.sendEvent((String) key, null, (Long) report.extras.get(key));
        }
        mCoreService.sendSppMessage(new MsgSimple(MSG_ID_USAGE_REPORT, true, report.value));
    }
}
