/*
 * Turns off one earbud feature named by the "galaxyBudsFeatureName" parameter: noise controls (for
 * AmbientSound or Anc), SpeakEasy, GamingMode or Aom. Each case checks the matching cached flag in
 * EarBudsInfo. Only when the feature is on does it send an SPP message and clear the flag, and for
 * the last three it also records analytics and broadcasts an update action. A feature the device
 * does not support, or an unknown name, gets not_supported together with an available_feature list
 * built from the same support checks. Once a name has been read, the JSON answer always goes back
 * through the callback.
 */
package com.samsung.accessory.hearablemgr.core.welnetix;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.gamemode.GameModeManager;
import app.message.DiagnosticsMsgNoiseControl;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import java.util.HashMap;
import java.util.List;

import android.util.Log;

public class WelnetixTurnOffFeature {
    public static final String TAG = "Zenith_WelnetixTurnOffFeature";

    public void executeAction(Bundle bundle, ResponseCallback callback) {
        JsonObject sendJson = new JsonObject();
        HashMap<String, List<String>> paramsMap = (HashMap<String, List<String>>) bundle.getSerializable("params");
        String value = null;
        if (paramsMap != null) {
            for (String key : paramsMap.keySet()) {
                Log.d(TAG, "key : " + key.toString() + " value : " + paramsMap.get(key).get(0));
                if (key.equals("galaxyBudsFeatureName")) {
                    value = paramsMap.get(key).get(0);
                }
            }
        } else {
            Log.e(TAG, "paramsMap == null");
            // A null map, or no "galaxyBudsFeatureName" key below, returns without calling the
            // callback.
            return;
        }

        if (value == null) {
            return;
        }

        EarBudsInfo earBudsInfo = Application.getCoreService().getEarBudsInfo();

        switch(value) {
            case "AmbientSound":
            case "Anc":
                // AmbientSound and Anc share one off state: if noise controls are on in either
                // mode, both names switch them to 0, and the answer names the feature "Off" rather
                // than the one asked for.
                if (earBudsInfo.noiseControls == 0) {
                    sendJson.addProperty("result", "failure");
                    sendJson.addProperty("galaxyBudsFeatureName", value);
                    sendJson.addProperty("more_info", "already_off");
                } else {
                    // The noise control message carries 0 as its mode, matching the value written
                    // to the cache next.
                    Application.getCoreService().sendSppMessage(new DiagnosticsMsgNoiseControl((byte) 0, 0));

                    earBudsInfo.noiseControls = 0;

                    sendJson.addProperty("result", "success");
                    sendJson.addProperty("galaxyBudsFeatureName", "Off");
                }
                break;
            case "SpeakEasy":
                if (earBudsInfo.voiceDetect == false) {
                    sendJson.addProperty("result", "failure");
                    sendJson.addProperty("galaxyBudsFeatureName", value);
                    sendJson.addProperty("more_info", "already_off");
                } else {
                    // Sends the off command, then keeps the cached voiceDetect flag, analytics key
                    // "2382" and the conversation-detection broadcast in line with it.
                    Application.getCoreService().sendSppMessage(new MsgSimple((byte) 122, (byte) 0));

                    earBudsInfo.voiceDetect = false;

                    sendJson.addProperty("result", "success");
                    sendJson.addProperty("galaxyBudsFeatureName", value);

                    SamsungAnalyticsUtil.setStatusInt("2382", 0);

                    Util.sendPermissionBroadcast(Application.getContext(),
                            new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED"));
                }
                break;
            case "GamingMode":
                // Support is checked before the current state, so an unsupported device answers
                // not_supported whatever adjustSoundSync holds. The list leaves GamingMode out and
                // adds Aom only when the receiver manager reports support.
                if(GameModeManager.isSupportDevice() == false) {
                    sendJson.addProperty("result", "failure");
                    sendJson.addProperty("more_info", "not_supported");
                    JsonArray array = new JsonArray();
                    array.add("AmbientSound");
                    array.add("Anc");
                    if (Application.getReceiverManager().supported) {
                        array.add("Aom");
                    }
                    array.add("SpeakEasy");
                    sendJson.add("available_feature", array);
                } else if(earBudsInfo.adjustSoundSync) {
                    Application.getCoreService().sendSppMessage(new MsgSimple((byte) -123, (byte) 0));

                    earBudsInfo.adjustSoundSync = false;

                    // The flag was cleared on the line above, so this always records "0" under key
                    // "2339".
                    SamsungAnalyticsUtil.setStatusString("2339", earBudsInfo.adjustSoundSync ? "1" : "0");

                    sendJson.addProperty("result", "success");
                    sendJson.addProperty("galaxyBudsFeatureName", value);

                    Util.sendPermissionBroadcast(Application.getContext(),
                            new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED"));
                } else {
                    // When adjustSoundSync is already false, the answer is already_off and nothing
                    // is sent.
                    sendJson.addProperty("result", "failure");
                    sendJson.addProperty("galaxyBudsFeatureName", value);
                    sendJson.addProperty("more_info", "already_off");
                }
                break;
            case "Aom":
                // Mirrors the GamingMode case: the support check comes first, and the list offered
                // instead leaves Aom out and adds GamingMode only when the device supports it.
                if(!Application.getReceiverManager().supported) {
                    sendJson.addProperty("result", "failure");
                    sendJson.addProperty("more_info", "not_supported");
                    JsonArray array = new JsonArray();
                    array.add("AmbientSound");
                    array.add("Anc");
                    if (GameModeManager.isSupportDevice()) {
                        array.add("GamingMode");
                    }
                    array.add("SpeakEasy");
                    sendJson.add("available_feature", array);
                } else if(earBudsInfo.voiceWakeUp) {
                    Application.getCoreService().sendSppMessage(new MsgSimple((byte) -105, (byte) 0));

                    earBudsInfo.voiceWakeUp = false;

                    // Read after the flag is cleared, so key "2701" always receives 0.
                    SamsungAnalyticsUtil.setStatusInt("2701", earBudsInfo.voiceWakeUp ? 1 : 0);

                    // The AOM manager's Welnetix mic setting is cleared together with the wake-up
                    // flag.
                    Application.getReceiverManager().setEnabled(false);

                    sendJson.addProperty("result", "success");
                    sendJson.addProperty("galaxyBudsFeatureName", value);

                    Util.sendPermissionBroadcast(Application.getContext(),
                            new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED"));
                } else {
                    sendJson.addProperty("result", "failure");
                    sendJson.addProperty("galaxyBudsFeatureName", value);
                    sendJson.addProperty("more_info", "already_off");
                }
                break;
            // Any other name gets the full list in a fixed order; with both optional features
            // supported it is AmbientSound, Anc, Aom, GamingMode, SpeakEasy. As in the other
            // not_supported answers, no galaxyBudsFeatureName is added.
            default :
                sendJson.addProperty("result", "failure");
                sendJson.addProperty("more_info", "not_supported");
                JsonArray array = new JsonArray();
                array.add("AmbientSound");
                array.add("Anc");
                if (Application.getReceiverManager().supported) {
                    array.add("Aom");
                }
                if (GameModeManager.isSupportDevice()) {
                    array.add("GamingMode");
                }
                array.add("SpeakEasy");
                sendJson.add("available_feature", array);
                break;
        }

        Log.d(TAG, sendJson.toString());

        callback.onComplete(sendJson.toString());
    }
}
