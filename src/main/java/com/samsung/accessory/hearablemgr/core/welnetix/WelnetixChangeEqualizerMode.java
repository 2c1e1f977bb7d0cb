/*
 * Handles a request to switch the earbuds' equalizer preset by name. It reads the name from the
 * bundle's parameter map, turns it into a preset number and compares that with the cached type in
 * EarBudsInfo. On a real change it sends MsgSetEqualizerType over SPP, updates the cache, records
 * analytics and broadcasts an update. It then answers the callback with a JSON result object.
 */
package com.samsung.accessory.hearablemgr.core.welnetix;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSetEqualizerType;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import java.util.HashMap;
import java.util.List;

import android.util.Log;

public class WelnetixChangeEqualizerMode {
    public static final String TAG = "Zenith_WelnetixChangeEqualizerMode";

    public void executeAction(Bundle bundle, ResponseCallback callback) {
        JsonObject sendJson = new JsonObject();
        // The "params" entry maps each key to a list of strings, and only the first element of
        // each list is read; every key is logged along the way.
        HashMap<String, List<String>> paramsMap = (HashMap<String, List<String>>) bundle.getSerializable("params");
        String value = null;
        int state = 0;

        if (paramsMap != null) {
            for (String key : paramsMap.keySet()) {
                Log.d(TAG, "key : " + key.toString() + " value : " + paramsMap.get(key).get(0));
                if (key.equals("equalizerMode")) {
                    value = paramsMap.get(key).get(0);
                }
            }
        } else {
            // Neither this return nor the one for a missing value below calls the callback, so the
            // caller gets no JSON reply.
            Log.e(TAG, "paramsMap == null");
            return;
        }

        if (value == null) {
            return;
        }

        // Names map to preset numbers 0 to 5 in the same order as the preset array in
        // WelnetixShowEQStatus. Any other name gives -1.
        switch(value){
            case "Normal":
                state = 0;
                break;
            case "BassBoost":
                state = 1;
                break;
            case "Soft":
                state = 2;
                break;
            case "Dynamic":
                state = 3;
                break;
            case "Clear":
                state = 4;
                break;
            case "TrebleBoost":
                state = 5;
                break;
            default:
                state = -1;
                break;
        }

        EarBudsInfo earBudsInfo = Application.getCoreService().getEarBudsInfo();

        // The already_set check runs before the unsupported check; for example, with a cached type
        // of 2, the name "Soft" gives failure with already_set and nothing is sent to the buds.
        if(earBudsInfo.equalizerType == state) {
            sendJson.addProperty("result", "failure");
            sendJson.addProperty("more_info", "already_set");
        } else if(state == -1){
            sendJson.addProperty("result", "failure");
            sendJson.addProperty("more_info", "not_supported");
        } else {
            // The buds are told first. Then the cached type is updated, so WelnetixShowEQStatus
            // reports the new preset.
            Application.getCoreService().sendSppMessage(new MsgSetEqualizerType((byte) state));

            earBudsInfo.equalizerType = state;

            // Records the new preset under analytics key "2329", using the detail string made from
            // the preset number.
            SamsungAnalyticsUtil.setStatusString("2329", SamsungAnalyticsUtil.equalizerTypeToDetail(state));

            sendJson.addProperty("result", "success");
            sendJson.addProperty("equalizerMode", value);

            // Broadcasts the equalizer-updated action only after the cache already holds the new
            // value.
            Util.sendPermissionBroadcast(Application.getContext(),
                    new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED"));
        }

        Log.d(TAG, sendJson.toString());

        callback.onComplete(sendJson.toString());
    }
}
