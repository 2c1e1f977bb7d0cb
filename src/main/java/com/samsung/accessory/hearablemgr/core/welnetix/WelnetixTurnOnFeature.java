/*
 * Turns on one earbud feature named in a request bundle and answers with a JSON string given to
 * the callback. The feature name comes from the "galaxyBudsFeatureName" entry of the bundle's
 * "params" map, and a switch picks the branch. Each branch first checks the flag in EarBudsInfo
 * and replies "already_on" if it is set. Otherwise it either sends an SPP message, sets the flag,
 * records a status value and broadcasts an update intent, or it hands the change to
 * NoiseControlUtil. Unsupported or unknown names get "not_supported" plus the list of features
 * that may be asked for.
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
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlUtil;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.util.Log;

public class WelnetixTurnOnFeature {
    public static final String TAG = "Zenith_WelnetixTurnOnFeature";

    public void executeAction(Bundle bundle, final ResponseCallback callback) {
        Map<String, List<String>> paramsMap;
        String paramValue = null;
        // The params map is expected to map each key to a list of strings, and only the first
        // element of each list is read.
        HashMap map = (HashMap) bundle.getSerializable("params");
        JsonObject rtn = new JsonObject();
        if (map != null) {
            paramsMap = (Map<String, List<String>>) map;
            // Keys other than the feature name are only logged.
            for (String key : paramsMap.keySet()) {
                Log.d(TAG, "key : " + key.toString() + " value : " + (String) paramsMap.get(key).get(0));
                if (key.equals("galaxyBudsFeatureName")) {
                    paramValue = (String) paramsMap.get(key).get(0);
                }
            }
        } else {
            Log.e(TAG, "paramsMap == null");
        }
        // When no feature name is given, it is answered like an unknown feature name.
        if (paramValue == null)
            paramValue = "";
        // Flags are written directly on this object, so it reflects the new state as soon as a
        // branch succeeds.
        EarBudsInfo info = Application.getCoreService().getEarBudsInfo();
        JsonArray available_feature;
        // Matching is case-sensitive, so "anc" falls to the default branch and gets a
        // not_supported reply.
        switch (paramValue) {
            case "Aom":
                if (Application.getReceiverManager().supported) {
                    if (info.voiceWakeUp) {
                        rtn.addProperty("result", "failure");
                        rtn.addProperty("galaxyBudsFeatureName", paramValue);
                        rtn.addProperty("more_info", "already_on");
                    } else {
                        // The message is sent before the local flag is set, and nothing here waits
                        // for the earbuds to confirm.
                        Application.getCoreService().sendSppMessage((new MsgSimple((byte)-105, (byte)1)));
                        info.voiceWakeUp = true;
                        // This always records 1 here, because the flag was just set to true.
                        SamsungAnalyticsUtil.setStatusInt("2701", info.voiceWakeUp ? 1 : 0);
                        rtn.addProperty("result", "success");
                        rtn.addProperty("galaxyBudsFeatureName", paramValue);
                        Util.sendPermissionBroadcast(Application.getContext(), new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED"));
                    }
                } else {
                    rtn.addProperty("result", "failure");
                    rtn.addProperty("more_info", "not_supported");
                    // Failure replies for unsupported features carry no galaxyBudsFeatureName.
                    // Instead they list the other features that can be requested, for example
                    // ["AmbientSound","Anc","SpeakEasy"] when game mode is not supported.
                    available_feature = new JsonArray();

                    available_feature.add("AmbientSound");
                    available_feature.add("Anc");
                    if (GameModeManager.isSupportDevice())
                            available_feature.add("GamingMode");
                    available_feature.add("SpeakEasy");
                    rtn.add("available_feature", available_feature);
                }
                break;
            case "Anc":
                // Anc is tested as noiseControls == 1, and the same value is passed to
                // setNoiseControl below.
                if (info.noiseControls == 1) {
                    rtn.addProperty("result", "failure");
                    rtn.addProperty("galaxyBudsFeatureName", paramValue);
                    rtn.addProperty("more_info", "already_on");
                } else if (NoiseControlUtil.setNoiseControl(1)) {
                    rtn.addProperty("result", "success");
                    rtn.addProperty("galaxyBudsFeatureName", paramValue);
                } else {
                    rtn.addProperty("result", "failure");
                    rtn.addProperty("galaxyBudsFeatureName", paramValue);
                    if (info.noiseControlsWithOneEarbud) {
                        rtn.addProperty("more_info", "not_wearing");
                    } else {
                        rtn.addProperty("more_info", "not_both_wearing");
                    }
                }
                break;
            case "AmbientSound":
                // AmbientSound follows the Anc logic but uses the value 2.
                if (info.noiseControls == 2) {
                    rtn.addProperty("result", "failure");
                    rtn.addProperty("galaxyBudsFeatureName", paramValue);
                    rtn.addProperty("more_info", "already_on");
                } else if (NoiseControlUtil.setNoiseControl(2)) {
                    rtn.addProperty("result", "success");
                    rtn.addProperty("galaxyBudsFeatureName", paramValue);
                } else {
                    rtn.addProperty("result", "failure");
                    rtn.addProperty("galaxyBudsFeatureName", paramValue);
                    if (info.noiseControlsWithOneEarbud) {
                        rtn.addProperty("more_info", "not_wearing");
                    } else {
                        rtn.addProperty("more_info", "not_both_wearing");
                    }
                }
                break;
            case "GamingMode":
                if (GameModeManager.isSupportDevice()) {
                    if (info.adjustSoundSync) {
                        rtn.addProperty("result", "failure");
                        rtn.addProperty("galaxyBudsFeatureName", paramValue);
                        rtn.addProperty("more_info", "already_on");
                    } else {
                        // The flag is set right after sending, so a second request in the same
                        // session gets "already_on".
                        Application.getCoreService().sendSppMessage((new MsgSimple((byte)-123, (byte)1)));
                        info.adjustSoundSync = true;
                        // Unlike the Aom branch, this status is recorded as a string.
                        SamsungAnalyticsUtil.setStatusString("2339", info.adjustSoundSync ? "1" : "0");
                        rtn.addProperty("result", "success");
                        rtn.addProperty("galaxyBudsFeatureName", paramValue);
                        Util.sendPermissionBroadcast(Application.getContext(), new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED"));
                    }
                } else {
                    rtn.addProperty("result", "failure");
                    rtn.addProperty("more_info", "not_supported");
                    // The list leaves out GamingMode and adds Aom only when the receiver manager
                    // reports support.
                    available_feature = new JsonArray();

                    available_feature.add("AmbientSound");
                    available_feature.add("Anc");
                    if (Application.getReceiverManager().supported)
                            available_feature.add("Aom");
                    available_feature.add("SpeakEasy");
                    rtn.add("available_feature", available_feature);
                }
                break;
            case "SpeakEasy":
                // SpeakEasy has no support check, so it is listed in every available_feature
                // array.
                if (info.voiceDetect) {
                    rtn.addProperty("result", "failure");
                    rtn.addProperty("galaxyBudsFeatureName", paramValue);
                    rtn.addProperty("more_info", "already_on");
                } else {
                    Application.getCoreService().sendSppMessage((new MsgSimple((byte)122, (byte)1)));
                    info.voiceDetect = true;
                    rtn.addProperty("result", "success");
                    rtn.addProperty("galaxyBudsFeatureName", paramValue);
                    SamsungAnalyticsUtil.setStatusInt("2382", 1);
                    Util.sendPermissionBroadcast(Application.getContext(), new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED"));
                }
                break;
            // This also handles an absent feature name, which was turned into "". With both
            // optional features supported, the list is
            // ["AmbientSound","Anc","Aom","GamingMode","SpeakEasy"].
            default:
                rtn.addProperty("result", "failure");
                rtn.addProperty("more_info", "not_supported");
                available_feature = new JsonArray();
                available_feature.add("AmbientSound");
                available_feature.add("Anc");
                if (Application.getReceiverManager().supported)
                    available_feature.add("Aom");
                if (GameModeManager.isSupportDevice())
                    available_feature.add("GamingMode");
                available_feature.add("SpeakEasy");
                rtn.add("available_feature", available_feature);
                break;
        }
        Log.d(TAG, rtn.toString());
        // The result is passed as a serialized JSON string, not as the JsonObject.
        callback.onComplete(rtn.toString());
    }
}
