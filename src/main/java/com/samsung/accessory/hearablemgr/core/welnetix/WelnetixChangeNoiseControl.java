/*
 * Handles a request to set the noise control mode by name: Off, Anc and AmbientSound map to 0, 1
 * and 2, and any other name is rejected as not supported. A mode equal to the cached
 * EarBudsInfo.noiseControls is rejected as already set. Otherwise the change goes through
 * NoiseControlUtil.setNoiseControl, whose boolean result picks between a success answer and a
 * failure answer that explains why. The JSON object is returned through the callback.
 */
package com.samsung.accessory.hearablemgr.core.welnetix;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlUtil;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import java.util.HashMap;
import java.util.List;

import android.util.Log;

public class WelnetixChangeNoiseControl {
    public static final String TAG = "Zenith_WelnetixChangeNoiseControl";

    public void executeAction(Bundle bundle, ResponseCallback callback) {
        JsonObject sendJson = new JsonObject();
        HashMap<String, List<String>> paramsMap = (HashMap<String, List<String>>) bundle.getSerializable("params");
        String value = null;
        int state = 0;

        if (paramsMap != null) {
            for (String key : paramsMap.keySet()) {
                Log.d(TAG, "key : " + key.toString() + " value : " + paramsMap.get(key).get(0));
                if (key.equals("noiseControlMode")) {
                    value = paramsMap.get(key).get(0);
                }
            }
        } else {
            Log.e(TAG, "paramsMap == null");
            // Like a missing mode value below, a null map ends the call without invoking the
            // callback.
            return;
        }

        if (value == null) {
            return;
        }

        switch (value) {
            case "Off":
                state = 0;
                break;
            case "Anc":
                state = 1;
                break;
            case "AmbientSound":
                state = 2;
                break;
            default:
                state = -1;
                break;
        }

        EarBudsInfo earBudsInfo = Application.getCoreService().getEarBudsInfo();

        if(earBudsInfo.noiseControls == state) {
            sendJson.addProperty("result", "failure");
            sendJson.addProperty("more_info", "already_set");
        } else if(state == -1) {
            sendJson.addProperty("result", "failure");
            sendJson.addProperty("more_info", "not_supported");
        } else {
            // Names the mode being left, from the cached value before the change: 2 gives
            // AmbientSound, 1 gives Anc, and any other value stays Off.
            String beforeMode = "Off";
            if (earBudsInfo.noiseControls == 2){
                beforeMode = "AmbientSound";
            } else if (earBudsInfo.noiseControls == 1) {
                beforeMode = "Anc";
            }

            if (NoiseControlUtil.setNoiseControl(state)) {
                sendJson.addProperty("result", "success");
                // Only a switch to Off reports the previous mode; for example, going from cached 1
                // to "Off" answers success with beforeMode "Anc".
                if (state == 0) {
                    sendJson.addProperty("beforeMode",beforeMode);
                }
                sendJson.addProperty("noiseControlMode", value);
            } else {
                sendJson.addProperty("result", "failure");
                sendJson.addProperty("galaxyBudsFeatureName", value);

                // A refused request for AmbientSound or Anc explains itself through the wearing
                // rule: not_wearing when one earbud is enough for noise controls, otherwise
                // not_both_wearing. A refused switch to Off gets no more_info.
                if (state == 2) {
                    if (earBudsInfo.noiseControlsWithOneEarbud) {
                        sendJson.addProperty("more_info", "not_wearing");
                    } else {
                        sendJson.addProperty("more_info", "not_both_wearing");
                    }
                } else if (state == 1) {
                    if (earBudsInfo.noiseControlsWithOneEarbud) {
                        sendJson.addProperty("more_info", "not_wearing");
                    } else {
                        sendJson.addProperty("more_info", "not_both_wearing");
                    }
                }
            }
        }

        Log.d(TAG, sendJson.toString());

        callback.onComplete(sendJson.toString());
    }
}
