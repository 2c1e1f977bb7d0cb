/*
 * Toggles the earbuds' voice-detect setting: doAction stores the boolean in the core service's
 * earbud info, sends it over SPP, records it as an analytics status, then notifies the UI
 * listener, while getData reads the stored flag back. setOnUIUpdate must run before doAction,
 * which calls the listener unconditionally.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;

import android.util.Log;

public class VoiceDetectController implements Controller{
    private static final String TAG = "Zenith_VoiceDetectController";
    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object data, int requestid) {
        ShtLog.i(TAG, "doAction() value : " + data + ", index : " + requestid);
        try {
            // A null or non-Boolean value throws here and is caught below, so nothing is stored or
            // sent.
            boolean value = (boolean) data;
            Application.getCoreService().getEarBudsInfo().voiceDetect = value;
            Application.getCoreService().sendSppMessage(new MsgSimple((byte) 122, value ? (byte)1 : (byte)0));
            if(value) {
                SamsungAnalyticsUtil.setStatusInt("2382", 1);
            } else {
                SamsungAnalyticsUtil.setStatusInt("2382", 0);
            }
        } catch (Throwable e) {
            Log.e(TAG, "doAction() : Exception : " + e);
        }
        // Runs even after a caught failure, always reporting success as true.
        uiUpdateListener.onUIUpdate(1002, requestid, true);
    }

    @Override
    public Object getData(Object data) {
        ShtLog.i(TAG, "getData()");
        return Application.getCoreService().getEarBudsInfo().voiceDetect;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener listener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = listener;
    }
}
