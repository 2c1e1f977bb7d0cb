/*
 * Reports the current equalizer preset name from the cached EarBudsInfo, always with a success
 * result.
 */
package com.samsung.accessory.hearablemgr.core.welnetix;

import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import android.util.Log;

public class WelnetixShowEQStatus {
    public static final String TAG = "Zenith_WelnetixShowEQStatus";
    /**
     * The index is the equalizer type number, and the order must match the state numbers in
     * WelnetixChangeEqualizerMode.
     */
    String[] preset = new String[] {
            "Normal",
            "BassBoost",
            "Soft",
            "Dynamic",
            "Clear",
            "TrebleBoost"
    };

    public void executeAction(ResponseCallback callback) {
        JsonObject sendJson = new JsonObject();

        EarBudsInfo earBudsInfo = Application.getCoreService().getEarBudsInfo();
        sendJson.addProperty("result", "success");
        // The cached type is used directly as an index, so it must lie in 0 to 5; for example,
        // type 3 answers "Dynamic".
        sendJson.addProperty("equalizerMode", preset[earBudsInfo.equalizerType]);

        Log.d(TAG, sendJson.toString());

        callback.onComplete(sendJson.toString());
    }
}
