/*
 * Runs one of two unrelated jobs, chosen by the kind field given to the constructor. Kind 0 stores
 * a ForegroundInfo for a work item that is still running, starts a service with an intent built
 * from that item's WorkSpec, and completes a ResultCompleter with null or with the Throwable that
 * stopped it. Any other kind first checks the core service connection, then maps the action name
 * to an index and reads the first value of each Bundle parameter list. It then tests or changes
 * fields of the shared EarBudsInfo, sends device commands and broadcasts, and answers through
 * ResponseCallback.onResult with JSON text. That text holds a result key and, on most failures, a
 * more_info reason.
 */
package app.welnetix.action;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.log.Logger2;
import app.message.DiagnosticsMsgNoiseControl;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;
import app.prefs.ForegroundInfo;
import R2.WorkLookup;
import app.work.schedule.ScheduleHolder;
import app.work.model.WorkSpec;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.bluetooth.manager.AppUtils;
import futures.CancelledState;
import futures.ResultCompleter;
import welnetix.WelnetixManager;
import k7.ActionHolder;
import n9.ResponseCallback;
import com.samsung.accessory.hearablemgr.core.gamemode.GameModeManager;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import equalizer.EqualizerPreferences;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.samsung.accessory.hearablemgr.common.util.Util;
import android.content.Intent;

/**
 * Runnable whose meaning depends on kind. For kind 0, owner is a WorkForegroundUpdater, holder a
 * ResultCompleter, key the work UUID, extra a ForegroundInfo and callback a Context. For any other
 * kind, owner is a CapsuleProvider, holder an ActionHolder, key the Welnetix action name, extra a
 * Bundle with "params" and callback an n9.ResponseCallback. The casts in run() rely on this
 * pairing.
 */
public final class WelnetixActionTask implements Runnable {
    public final int kind; // 0 = foreground update of a work item, otherwise Welnetix capsule action
    /**
     * The five payload slots are typed Object so that one class can carry either job. run() casts
     * them by kind, so a wrong pairing surfaces as a ClassCastException when the task runs, not
     * when it is built.
     */
    public final Object owner;
    public final Object holder;
    public final Object key;
    public final Object extra;
    public final Object callback;

    /**
     * The arguments are stored without checks. kind is the last parameter but the first field, so
     * callers must pass it sixth.
     */
    public WelnetixActionTask(Object owner, Object holder, Object key, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.key = key;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Both branches do all their work on the thread that calls run(). No result is returned;
        // each job reports only through its completer or its response callback.
        switch (kind) {
            case 0: {
                // Every Throwable from the lookup, the casts or startService is caught below and
                // passed to this completer. A caller waiting on the future therefore sees the
                // failure instead of an uncaught exception on the executor thread.
                ResultCompleter rc = (ResultCompleter) holder;
                try {
                    // When the completer is already in a cancelled state, the update and the
                    // service start are skipped, but set(null) below still runs.
                    if (!(rc.state instanceof CancelledState)) {
                        // The WorkSpec lookup and the foreground-info store below both use the
                        // UUID's string form as the key.
                        String workIdStr = ((java.util.UUID) key).toString();
                        WorkSpec spec = ((WorkForegroundUpdater) owner).workDatabase.workSpecDao().getWorkSpec(workIdStr);
                        // A missing spec, or a spec whose state is finished, means the worker has
                        // already returned its Result. Throwing here sends that error to
                        // rc.setException, and no service is started.
                        if (spec == null || spec.state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // The foreground info is stored under the work id before the intent is
                        // sent. The intent is built from the callback Context, a value derived
                        // from the spec, and the same ForegroundInfo.
                        WorkLookup workLookup = (WorkLookup) ((WorkForegroundUpdater) owner).taskExecutor;
                        ForegroundInfo fgInfo = (ForegroundInfo) extra;
                        workLookup.putForegroundInfo(workIdStr, fgInfo);
                        android.content.Intent intent = ScheduleHolder.createIntent((android.content.Context) callback, com.bumptech.glide.d.w(spec), (ForegroundInfo) extra);
                        ((android.content.Context) callback).startService(intent);
                    }
                    // Reached after a successful start and also after the cancelled check skips
                    // the work, so the future completes with null in both cases.
                    rc.set(null);
                } catch (Throwable t) {
                    rc.setException(t);
                }
                break;
            }
            default: { // Welnetix capsule action routing
                // The results of getContext() and of the getClass() call below are discarded.
                // Calling getClass() on a null holder throws NullPointerException before any
                // action runs.
                CapsuleProvider provider = (CapsuleProvider) owner;
                provider.getContext();
                ((ActionHolder) holder).getClass();
                String actionName = (String) key;
                com.bumptech.glide.e_2.s("Zenith_WelnetixActionHandler", "Action name : " + actionName);
                JsonObject responseObj = new JsonObject();
                // The connection is checked before the action name is looked at. An unknown action
                // while disconnected therefore gets not_connected rather than not_supported.
                boolean coreConnected = Application.coreService.isConnected();
                // Declared outside the action switch with not_connected as its default. Only the
                // Both branch of ShowBatteryStatus reads it, and it overwrites the value only when
                // a right-side battery figure exists.
                String rightResult = "not_connected";
                n9.ResponseCallback responseCallback = (n9.ResponseCallback) callback;
                // When disconnected, the reply is sent at once and break leaves the outer default
                // branch, so no action code and no device command runs.
                if (!coreConnected) {
                    responseObj.addProperty("result", "failure");
                    responseObj.addProperty("more_info", "not_connected");
                    responseCallback.onResult(responseObj.toString());
                    break;
                }
                int actionIndex;
                switch (actionName) { // "ChangeNoiseControl"=1, "ChangeEqualizerMode"=5, "ShowEQStatus"=7, "TurnOnFeature"=3, "TurnOffFeature"=0, "LockTouchPad"=6, "UnLockTouchPad"=2, "ShowBatteryStatus"=4
                    case "TurnOffFeature":      actionIndex = 0; break;
                    case "ChangeNoiseControl":   actionIndex = 1; break;
                    case "UnLockTouchPad":        actionIndex = 2; break;
                    case "TurnOnFeature":         actionIndex = 3; break;
                    case "ShowBatteryStatus":    actionIndex = 4; break;
                    case "ChangeEqualizerMode":   actionIndex = 5; break;
                    case "LockTouchPad":           actionIndex = 6; break;
                    case "ShowEQStatus":          actionIndex = 7; break;
                    // Names that match none of these get -1 and reach the default branch at the
                    // end, which replies not_supported.
                    default:                         actionIndex = -1; break;
                }
                // Actions that read parameters expect a serializable HashMap under the key params.
                // The touchpad actions and ShowEQStatus never read this Bundle.
                Bundle extras = (Bundle) extra;
                // Label l2 lets an inner branch that has already sent its own reply jump past the
                // shared reply at the end of its case. Without that jump the caller would get two
                // replies.
                l2:
                switch (actionIndex) {
                    case 0: { // TurnOffFeature
                        // With no callback there is nowhere to reply, so the action does nothing,
                        // not even the device command.
                        if (responseCallback == null) break;
                        JsonObject resp = new JsonObject();
                        // Welnetix passes parameters as a serialized HashMap from name to a list of
                        // values. Only the first value of each list is read.
                        Map paramsMap = (HashMap) extras.getSerializable("params");
                        String featureName = null;
                        if (paramsMap != null) {
                            // Every entry is logged as it is read. get(0) expects each value list
                            // to be non-empty, and an empty list throws IndexOutOfBoundsException
                            // out of run().
                            for (String key2 : (Set<String>) paramsMap.keySet()) {
                                com.bumptech.glide.e_2.s("Zenith_WelnetixTurnOffFeature", "key : " + key2.toString() + " value : " + (String) ((List) paramsMap.get(key2)).get(0));
                                if (key2.equals("galaxyBudsFeatureName")) {
                                    featureName = (String) ((List) paramsMap.get(key2)).get(0);
                                }
                            }
                        } else {
                            Log.e("Zenith_WelnetixTurnOffFeature", "paramsMap == null");
                        }
                        // A missing params map or a missing galaxyBudsFeatureName entry leaves
                        // featureName null, and the action ends here with no reply.
                        if (featureName == null) break;
                        CoreService core = Application.coreService;
                        // settings is the EarBudsInfo object held by the core service. The
                        // branches below both test its flags and write them right after sending a
                        // command, so the flag changes without waiting for any answer from the
                        // device.
                        EarBudsInfo settings = core.getEarBudsInfo();
                        int fi;
                        switch (featureName) {
                            case "GamingMode":       fi = 0; break;
                            case "Anc":               fi = 1; break;
                            case "Aom":               fi = 2; break;
                            case "SpeakEasy":         fi = 3; break;
                            case "AmbientSound":      fi = 4; break;
                            default:                   fi = -1; break;
                        }
                        // The nested labels act as a dispatch on fi. GamingMode (0) is the outer
                        // else branch. Anc (1) and AmbientSound (4) both reach the shared
                        // noise-control code. Aom (2) is the inner else branch, SpeakEasy (3) has
                        // its own branch, and anything else gets not_supported. break l4 or l5
                        // goes to the shared reply.
                        l4: {
                            if (fi != 0) {
                                l5: {
                                    if (fi != 1) {
                                        if (fi != 2) {
                                            if (fi == 3) {
                                                // SpeakEasy is judged already off only from the
                                                // local voiceDetect flag. No device query is made.
                                                if (!settings.voiceDetect) {
                                                    resp.addProperty("result", "failure");
                                                    resp.addProperty("galaxyBudsFeatureName", featureName);
                                                    resp.addProperty("more_info", "already_off");
                                                    break l4;
                                                }
                                                // The command is sent before the flag is cleared.
                                                // TurnOnFeature sends the same command byte with
                                                // value 1 instead of 0.
                                                AppUtils.sendSppCommand((byte) 0x7A, (byte) 0, core);
                                                settings.voiceDetect = false;
                                                resp.addProperty("result", "success");
                                                resp.addProperty("galaxyBudsFeatureName", featureName);
                                                SamsungAnalyticsUtil.setStatusInt("2382", 0);
                                                Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED"));
                                                break l4;
                                            }
                                            // fi is not 0 to 4 here, so the name was not
                                            // recognised. The reply always lists AmbientSound, Anc
                                            // and SpeakEasy, and adds Aom and GamingMode only when
                                            // their support checks pass.
                                            if (fi != 4) {
                                                resp.addProperty("result", "failure");
                                                resp.addProperty("more_info", "not_supported");
                                                JsonArray arr = new JsonArray();
                                                arr.add("AmbientSound");
                                                arr.add("Anc");
                                                WelnetixManager bm = Application.getReceiverManager();
                                                // getClass() on the manager throws if
                                                // getReceiverManager returned null. isAomSupported
                                                // is then called statically, not through that
                                                // instance.
                                                bm.getClass();
                                                if (WelnetixManager.isAomSupported()) arr.add("Aom");
                                                if (GameModeManager.isSupportDevice()) arr.add("GamingMode");
                                                arr.add("SpeakEasy");
                                                resp.add("available_feature", arr);
                                                break l4;
                                            }
                                        } else {
                                            WelnetixManager bm = Application.getReceiverManager();
                                            bm.getClass();
                                            // An unsupported Aom request builds and sends its own
                                            // reply, and then leaves through l2. Its feature list
                                            // omits Aom, the feature just rejected.
                                            if (!WelnetixManager.isAomSupported()) {
                                                resp.addProperty("result", "failure");
                                                resp.addProperty("more_info", "not_supported");
                                                JsonArray arr = new JsonArray();
                                                arr.add("AmbientSound");
                                                arr.add("Anc");
                                                if (GameModeManager.isSupportDevice()) arr.add("GamingMode");
                                                arr.add("SpeakEasy");
                                                resp.add("available_feature", arr);
                                                com.bumptech.glide.e_2.s("Zenith_WelnetixTurnOffFeature", resp.toString());
                                                responseCallback.onResult(resp.toString());
                                                break l2;
                                            }
                                            // Aom counts as already off when the local aomEnabled
                                            // flag is false. break l5 skips the noise-control code
                                            // and goes straight to the shared reply.
                                            if (!settings.aomEnabled) {
                                                resp.addProperty("result", "failure");
                                                resp.addProperty("galaxyBudsFeatureName", featureName);
                                                resp.addProperty("more_info", "already_off");
                                                break l5;
                                            }
                                            AppUtils.sendSppCommand((byte) 0x97, (byte) 0, Application.coreService);
                                            // The local flag is cleared before setEnabled reads
                                            // it back, so the manager receives false.
                                            settings.aomEnabled = false;
                                            // Analytics and the broadcast that follows run only on
                                            // the success path, after the command and the flag
                                            // change.
                                            SamsungAnalyticsUtil.setStatusInt("2701", 0);
                                            WelnetixManager bm2 = Application.getReceiverManager();
                                            bm2.setEnabled(settings.aomEnabled);
                                            resp.addProperty("result", "success");
                                            resp.addProperty("galaxyBudsFeatureName", featureName);
                                            Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED"));
                                            break l5;
                                        }
                                    }
                                    // Reached for both Anc and AmbientSound, and both turn noise
                                    // control fully off. For example, asking to turn off Anc while
                                    // AmbientSound is active (noiseControls 2) still sends mode 0
                                    // and succeeds. Only a current value of 0 gives already_off.
                                    if (settings.noiseControls == 0) {
                                        resp.addProperty("result", "failure");
                                        resp.addProperty("galaxyBudsFeatureName", featureName);
                                        resp.addProperty("more_info", "already_off");
                                    } else {
                                        // The message is sent before noiseControls is set to 0
                                        // locally. The reply names Off as the feature, not the
                                        // requested name, because either request leaves noise
                                        // control off.
                                        core.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) 0, 0));
                                        settings.noiseControls = 0;
                                        resp.addProperty("result", "success");
                                        resp.addProperty("galaxyBudsFeatureName", "Off");
                                    }
                                }
                            } else {
                                // GamingMode support is checked before the flag. An unsupported
                                // device replies at once through l2, with a feature list that
                                // leaves out GamingMode.
                                if (!GameModeManager.isSupportDevice()) {
                                    resp.addProperty("result", "failure");
                                    resp.addProperty("more_info", "not_supported");
                                    JsonArray arr = new JsonArray();
                                    arr.add("AmbientSound");
                                    arr.add("Anc");
                                    WelnetixManager bm = Application.getReceiverManager();
                                    bm.getClass();
                                    if (WelnetixManager.isAomSupported()) arr.add("Aom");
                                    arr.add("SpeakEasy");
                                    resp.add("available_feature", arr);
                                    com.bumptech.glide.e_2.s("Zenith_WelnetixTurnOffFeature", resp.toString());
                                    responseCallback.onResult(resp.toString());
                                    break l2;
                                }
                                // adjustSoundSync is the local flag for this feature. When it is
                                // already false, no command is sent.
                                if (!settings.adjustSoundSync) {
                                    resp.addProperty("result", "failure");
                                    resp.addProperty("galaxyBudsFeatureName", featureName);
                                    resp.addProperty("more_info", "already_off");
                                } else {
                                    // The order matches the other features: command first, then
                                    // the local flag, analytics, reply fields and the broadcast.
                                    AppUtils.sendSppCommand((byte) 0x85, (byte) 0, Application.coreService);
                                    settings.adjustSoundSync = false;
                                    SamsungAnalyticsUtil.setStatusString("2339", "0");
                                    resp.addProperty("result", "success");
                                    resp.addProperty("galaxyBudsFeatureName", featureName);
                                    Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED"));
                                }
                            }
                        }
                        // This is the shared reply for every TurnOffFeature branch that left
                        // through l4 or l5. Branches that already replied used break l2 instead.
                        com.bumptech.glide.e_2.s("Zenith_WelnetixTurnOffFeature", resp.toString());
                        responseCallback.onResult(resp.toString());
                        break;
                    }
                    case 1: { // ChangeNoiseControl
                        // Like TurnOffFeature, this action does nothing without a callback and
                        // replies nothing when noiseControlMode is missing.
                        if (responseCallback == null) break;
                        JsonObject resp = new JsonObject();
                        Map paramsMap2 = (HashMap) extras.getSerializable("params");
                        String noiseMode = null;
                        if (paramsMap2 != null) {
                            for (String key2 : (Set<String>) paramsMap2.keySet()) {
                                com.bumptech.glide.e_2.s("Zenith_WelnetixChangeNoiseControl", "key : " + key2.toString() + " value : " + (String) ((List) paramsMap2.get(key2)).get(0));
                                if (key2.equals("noiseControlMode")) {
                                    noiseMode = (String) ((List) paramsMap2.get(key2)).get(0);
                                }
                            }
                        } else {
                            Log.e("Zenith_WelnetixChangeNoiseControl", "paramsMap == null");
                        }
                        if (noiseMode == null) break;
                        noiseMode.hashCode();
                        int modeVal;
                        // These codes match EarBudsInfo.noiseControls as this file reads it: 0
                        // Off, 1 Anc, 2 AmbientSound.
                        switch (noiseMode) {
                            case "Off":           modeVal = 0; break;
                            case "Anc":           modeVal = 1; break;
                            case "AmbientSound":  modeVal = 2; break;
                            default:                modeVal = -1; break;
                        }
                        EarBudsInfo settings2 = Application.coreService.getEarBudsInfo();
                        int currentAnc = settings2.noiseControls;
                        // already_set is tested before the unknown-name check. For example,
                        // current 1 with a request for Anc replies already_set, while an unknown
                        // name maps to -1 and goes to not_supported.
                        if (currentAnc == modeVal) {
                            resp.addProperty("result", "failure");
                            resp.addProperty("more_info", "already_set");
                        } else if (modeVal == -1) {
                            resp.addProperty("result", "failure");
                            resp.addProperty("more_info", "not_supported");
                        } else {
                            // This name is used only for beforeMode. Any current code other than 1
                            // or 2 reads as Off.
                            String currentModeStr = "Off";
                            if (currentAnc == 2) currentModeStr = "AmbientSound";
                            else if (currentAnc == 1) currentModeStr = "Anc";
                            // Only the boolean result of d.Y(modeVal) picks success or failure
                            // here. This case does not write settings2.noiseControls itself.
                            if (com.bumptech.glide.d.Y(modeVal)) {
                                resp.addProperty("result", "success");
                                // beforeMode is added only when switching to Off. For example,
                                // going from AmbientSound (2) to Off reports beforeMode
                                // AmbientSound.
                                if (modeVal == 0) {
                                    resp.addProperty("beforeMode", currentModeStr);
                                }
                                resp.addProperty("noiseControlMode", noiseMode);
                            } else {
                                resp.addProperty("result", "failure");
                                resp.addProperty("galaxyBudsFeatureName", noiseMode);
                                // A reason is given only for Anc or AmbientSound. A failed switch
                                // to Off replies with no more_info.
                                if (modeVal == 2) {
                                    // With noise controls allowed on one earbud the reason is
                                    // not_wearing, otherwise not_both_wearing.
                                    if (settings2.noiseControlsWithOneEarbud) {
                                        resp.addProperty("more_info", "not_wearing");
                                    } else {
                                        resp.addProperty("more_info", "not_both_wearing");
                                    }
                                } else if (modeVal == 1) {
                                    if (settings2.noiseControlsWithOneEarbud) {
                                        resp.addProperty("more_info", "not_wearing");
                                    } else {
                                        resp.addProperty("more_info", "not_both_wearing");
                                    }
                                }
                            }
                        }
                        com.bumptech.glide.e_2.s("Zenith_WelnetixChangeNoiseControl", resp.toString());
                        responseCallback.onResult(resp.toString());
                        break;
                    }
                    case 2: { // UnLockTouchPad
                        // The touchpad actions need no parameters, so the Bundle is never read
                        // here.
                        if (responseCallback == null) break;
                        JsonObject resp = new JsonObject();
                        CoreService core2 = Application.coreService;
                        EarBudsInfo settings3 = core2.getEarBudsInfo();
                        // The reply depends only on the local touchControls flag. The flag
                        // is updated before the command is sent, so a repeated request replies
                        // failure.
                        if (settings3.touchControls) {
                            resp.addProperty("result", "failure");
                            resp.addProperty("more_info", "already_on_touch_controls");
                        } else {
                            // The flag is set before the message goes out, and the message carries
                            // the same true value. LockTouchPad sends false.
                            settings3.touchControls = true;
                            core2.sendSppMessage(new MsgLockTouchpad(true));
                            resp.addProperty("result", "success");
                        }
                        com.bumptech.glide.e_2.s("Zenith_WelnetixUnLockTouchpad", resp.toString());
                        responseCallback.onResult(resp.toString());
                        break;
                    }
                    case 3: { // TurnOnFeature
                        // A missing params map or feature name does not end this action silently.
                        // The name becomes empty below and reaches the not_supported reply.
                        if (responseCallback == null) break;
                        JsonObject resp = new JsonObject();
                        Map paramsMap3 = (HashMap) extras.getSerializable("params");
                        String featureName2 = null;
                        if (paramsMap3 != null) {
                            for (String key2 : (Set<String>) paramsMap3.keySet()) {
                                com.bumptech.glide.e_2.s("Zenith_WelnetixTurnOnFeature", "key : " + key2.toString() + " value : " + (String) ((List) paramsMap3.get(key2)).get(0));
                                if (key2.equals("galaxyBudsFeatureName")) {
                                    featureName2 = (String) ((List) paramsMap3.get(key2)).get(0);
                                }
                            }
                        } else {
                            Log.e("Zenith_WelnetixTurnOnFeature", "paramsMap == null");
                        }
                        if (featureName2 == null) featureName2 = "";
                        CoreService core3 = Application.coreService;
                        EarBudsInfo settings4 = core3.getEarBudsInfo();
                        int fi2;
                        // These are the same feature codes as in TurnOffFeature. An empty or
                        // unknown name gets -1.
                        switch (featureName2) {
                            case "GamingMode":       fi2 = 0; break;
                            case "Anc":               fi2 = 1; break;
                            case "Aom":               fi2 = 2; break;
                            case "SpeakEasy":         fi2 = 3; break;
                            case "AmbientSound":      fi2 = 4; break;
                            default:                   fi2 = -1; break;
                        }
                        // Inside this switch a plain break leaves only the switch, which also ends
                        // the l4 block, so it acts the same as break l4. break l2 is used only
                        // where a reply was already sent.
                        l4:
                        {
                            switch (fi2) {
                                case 0: {
                                    // An unsupported device replies at once and leaves through l2,
                                    // skipping the shared reply at the end of the case.
                                    if (!GameModeManager.isSupportDevice()) {
                                        resp.addProperty("result", "failure");
                                        resp.addProperty("more_info", "not_supported");
                                        JsonArray arr = new JsonArray();
                                        arr.add("AmbientSound");
                                        arr.add("Anc");
                                        WelnetixManager bm = Application.getReceiverManager();
                                        bm.getClass();
                                        if (WelnetixManager.isAomSupported()) arr.add("Aom");
                                        arr.add("SpeakEasy");
                                        resp.add("available_feature", arr);
                                        com.bumptech.glide.e_2.s("Zenith_WelnetixTurnOnFeature", resp.toString());
                                        responseCallback.onResult(resp.toString());
                                        break l2;
                                    }
                                    // GamingMode counts as already on from the local
                                    // adjustSoundSync flag alone.
                                    if (settings4.adjustSoundSync) {
                                        resp.addProperty("result", "failure");
                                        resp.addProperty("galaxyBudsFeatureName", featureName2);
                                        resp.addProperty("more_info", "already_on");
                                        break;
                                    }
                                    // The command byte is the one TurnOffFeature sends, here with
                                    // value 1. The flag, analytics value and broadcast then follow
                                    // in the same order as the off path.
                                    AppUtils.sendSppCommand((byte) 0x85, (byte) 1, Application.coreService);
                                    settings4.adjustSoundSync = true;
                                    SamsungAnalyticsUtil.setStatusString("2339", "1");
                                    resp.addProperty("result", "success");
                                    resp.addProperty("galaxyBudsFeatureName", featureName2);
                                    Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED"));
                                }
                                break;
                                // Anc is switched on through d.Y with code 1, and AmbientSound
                                // below with code 2, not through a direct command.
                                // settings4.noiseControls is not written in this case.
                                case 1: {
                                    // already_on is tested only against noise code 1. A current
                                    // AmbientSound (2) still goes on to the switch attempt.
                                    if (settings4.noiseControls == 1) {
                                        resp.addProperty("result", "failure");
                                        resp.addProperty("galaxyBudsFeatureName", featureName2);
                                        resp.addProperty("more_info", "already_on");
                                        break l4;
                                    }
                                    if (com.bumptech.glide.d.Y(1)) {
                                        resp.addProperty("result", "success");
                                        resp.addProperty("galaxyBudsFeatureName", featureName2);
                                        break l4;
                                    }
                                    resp.addProperty("result", "failure");
                                    resp.addProperty("galaxyBudsFeatureName", featureName2);
                                    // The failure reason has the same rule as ChangeNoiseControl:
                                    // not_wearing when noise control is allowed with one earbud,
                                    // otherwise not_both_wearing.
                                    if (settings4.noiseControlsWithOneEarbud) {
                                        resp.addProperty("more_info", "not_wearing");
                                    } else {
                                        resp.addProperty("more_info", "not_both_wearing");
                                    }
                                }
                                break;
                                case 2: {
                                    WelnetixManager bm = Application.getReceiverManager();
                                    bm.getClass();
                                    // An unsupported Aom request replies at once through l2. Its
                                    // list leaves out Aom and includes GamingMode only when that
                                    // device check passes.
                                    if (!WelnetixManager.isAomSupported()) {
                                        resp.addProperty("result", "failure");
                                        resp.addProperty("more_info", "not_supported");
                                        JsonArray arr = new JsonArray();
                                        arr.add("AmbientSound");
                                        arr.add("Anc");
                                        if (GameModeManager.isSupportDevice()) arr.add("GamingMode");
                                        arr.add("SpeakEasy");
                                        resp.add("available_feature", arr);
                                        com.bumptech.glide.e_2.s("Zenith_WelnetixTurnOnFeature", resp.toString());
                                        responseCallback.onResult(resp.toString());
                                        break l2;
                                    }
                                    // Aom counts as already on from the local aomEnabled flag. A
                                    // plain break ends the switch and falls through to the shared
                                    // reply.
                                    if (settings4.aomEnabled) {
                                        resp.addProperty("result", "failure");
                                        resp.addProperty("galaxyBudsFeatureName", featureName2);
                                        resp.addProperty("more_info", "already_on");
                                        break;
                                    }
                                    // The order is command with value 1, then the local flag,
                                    // analytics and the broadcast. Unlike the off path,
                                    // WelnetixManager.setEnabled is not called here.
                                    AppUtils.sendSppCommand((byte) 0x97, (byte) 1, Application.coreService);
                                    settings4.aomEnabled = true;
                                    SamsungAnalyticsUtil.setStatusInt("2701", 1);
                                    resp.addProperty("result", "success");
                                    resp.addProperty("galaxyBudsFeatureName", featureName2);
                                    Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED"));
                                }
                                break;
                                // SpeakEasy is judged from voiceDetect. On success the command,
                                // the flag, the reply fields, analytics and the broadcast follow
                                // in that order.
                                case 3: {
                                    if (settings4.voiceDetect) {
                                        resp.addProperty("result", "failure");
                                        resp.addProperty("galaxyBudsFeatureName", featureName2);
                                        resp.addProperty("more_info", "already_on");
                                        break l4;
                                    }
                                    AppUtils.sendSppCommand((byte) 0x7A, (byte) 1, core3);
                                    settings4.voiceDetect = true;
                                    resp.addProperty("result", "success");
                                    resp.addProperty("galaxyBudsFeatureName", featureName2);
                                    SamsungAnalyticsUtil.setStatusInt("2382", 1);
                                    Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED"));
                                }
                                break;
                                case 4: { // AmbientSound
                                    if (settings4.noiseControls == 2) {
                                        resp.addProperty("result", "failure");
                                        resp.addProperty("galaxyBudsFeatureName", featureName2);
                                        resp.addProperty("more_info", "already_on");
                                        break l4;
                                    }
                                    if (com.bumptech.glide.d.Y(2)) {
                                        resp.addProperty("result", "success");
                                        resp.addProperty("galaxyBudsFeatureName", featureName2);
                                        break l4;
                                    }
                                    resp.addProperty("result", "failure");
                                    resp.addProperty("galaxyBudsFeatureName", featureName2);
                                    if (settings4.noiseControlsWithOneEarbud) {
                                        resp.addProperty("more_info", "not_wearing");
                                    } else {
                                        resp.addProperty("more_info", "not_both_wearing");
                                    }
                                }
                                break;
                                // Covers the empty name that a missing parameter produced and any
                                // unrecognised feature. The list of available features is built as
                                // in TurnOffFeature.
                                default: {
                                    resp.addProperty("result", "failure");
                                    resp.addProperty("more_info", "not_supported");
                                    JsonArray arr = new JsonArray();
                                    arr.add("AmbientSound");
                                    arr.add("Anc");
                                    WelnetixManager bm = Application.getReceiverManager();
                                    bm.getClass();
                                    if (WelnetixManager.isAomSupported()) arr.add("Aom");
                                    if (GameModeManager.isSupportDevice()) arr.add("GamingMode");
                                    arr.add("SpeakEasy");
                                    resp.add("available_feature", arr);
                                }
                                break;
                            }
                        }
                        // This is the shared reply for every TurnOnFeature branch that did not
                        // already reply and leave through l2.
                        com.bumptech.glide.e_2.s("Zenith_WelnetixTurnOnFeature", resp.toString());
                        responseCallback.onResult(resp.toString());
                        break;
                    }
                    case 4: { // ShowBatteryStatus
                        // The battery action also does nothing without a callback.
                        if (responseCallback == null) break;
                        JsonObject resp = new JsonObject();
                        Map paramsMap4 = (HashMap) extras.getSerializable("params");
                        String side = null;
                        if (paramsMap4 != null) {
                            for (String key2 : (Set<String>) paramsMap4.keySet()) {
                                // A null value list or a null first element for any key ends the
                                // whole action through l2 with no reply, even if the side entry
                                // was valid.
                                if (paramsMap4.get(key2) == null) break l2;
                                if (((List) paramsMap4.get(key2)).get(0) == null) break l2;
                                com.bumptech.glide.e_2.s("Zenith_WelnetixBatteryStatus", (String) ((List) paramsMap4.get(key2)).get(0) + "");
                                if (key2.equals("side")) {
                                    side = (String) ((List) paramsMap4.get(key2)).get(0);
                                }
                            }
                        } else {
                            Log.e("Zenith_WelnetixBatteryStatus", "paramsMap == null");
                        }
                        Logger2.logInfo("side : ", side, "Zenith_WelnetixBatteryStatus");
                        // A missing side entry ends the action with no reply. A side that is
                        // present but unknown reaches not_supported below.
                        if (side == null) break;
                        EarBudsInfo settings5 = Application.coreService.getEarBudsInfo();
                        StringBuilder sb = new StringBuilder();
                        sb.append("getAdjustValue() : ");
                        Logger2.appendAndLog(sb, settings5.adjustValue, "Zenith_WelnetixBatteryStatus");
                        // An adjustValue of -1 becomes an empty adjust string, so each bud reports
                        // its own level. Any other value replaces the level of every connected
                        // bud. For example, adjustValue 80 with batteryL 75 and batteryR 0 gives
                        // leftResult 80 and rightResult not_connected.
                        int adjustVal = settings5.adjustValue;
                        String adjustStr = adjustVal == -1 ? "" : Integer.toString(adjustVal);
                        // Both always succeeds and reports both sides. A side whose battery is 0
                        // or below is reported as not_connected instead of failing the request.
                        if (side.equals("Both")) {
                            resp.addProperty("result", "success");
                            resp.addProperty("adjust", adjustStr);
                            String leftResult;
                            if (adjustStr.equals("")) {
                                // A battery level above 0 is taken as connected. 0 or a negative
                                // level reports not_connected.
                                if (settings5.batteryL > 0) {
                                    leftResult = Integer.toString(settings5.batteryL);
                                } else {
                                    leftResult = "not_connected";
                                }
                            } else if (settings5.batteryL > 0) {
                                leftResult = adjustStr;
                            } else {
                                leftResult = "not_connected";
                            }
                            resp.addProperty("leftResult", leftResult);
                            if (adjustStr.equals("")) {
                                if (settings5.batteryR > 0) rightResult = Integer.toString(settings5.batteryR);
                                // else keep rightResult = "not_connected"
                            } else if (settings5.batteryR > 0) {
                                rightResult = adjustStr;
                            }
                            // rightResult is the method-level variable with a not_connected
                            // default, so it needs no else branch here.
                            resp.addProperty("rightResult", rightResult);
                        } else if (side.equals("Left")) {
                            // A single-side request fails with not_connected, and echoes the side,
                            // when that bud's level is 0 or below. The Right branch works the same
                            // way.
                            if (settings5.batteryL > 0) {
                                resp.addProperty("result", "success");
                                resp.addProperty("adjust", adjustStr);
                                resp.addProperty("leftResult", adjustStr.equals("") ? Integer.toString(settings5.batteryL) : adjustStr);
                            } else {
                                resp.addProperty("result", "failure");
                                resp.addProperty("more_info", "not_connected");
                                resp.addProperty("side", "Left");
                            }
                        } else if (side.equals("Right")) {
                            if (settings5.batteryR > 0) {
                                resp.addProperty("result", "success");
                                resp.addProperty("adjust", adjustStr);
                                resp.addProperty("rightResult", adjustStr.equals("") ? Integer.toString(settings5.batteryR) : adjustStr);
                            } else {
                                resp.addProperty("result", "failure");
                                resp.addProperty("more_info", "not_connected");
                                resp.addProperty("side", "Right");
                            }
                        } else if (side.equals("Cradle")) {
                            // The case battery counts only when placementL or placementR is at
                            // least 3. For example, placements 3 and 0 report batteryCase, while 2
                            // and 2 fail with not_connected.
                            if (settings5.placementL >= 3 || settings5.placementR >= 3) {
                                resp.addProperty("result", "success");
                                resp.addProperty("cradleResult", Integer.toString(settings5.batteryCase));
                            } else {
                                resp.addProperty("result", "failure");
                                resp.addProperty("more_info", "not_connected");
                            }
                        } else if (side.equals("All")) {
                            // All repeats the Both logic with its own right-side variable and adds
                            // cradleResult. That cradle value becomes not_connected instead of a
                            // failure when neither placement reaches 3.
                            resp.addProperty("result", "success");
                            resp.addProperty("adjust", adjustStr);
                            String leftResult;
                            if (adjustStr.equals("")) {
                                if (settings5.batteryL > 0) {
                                    leftResult = Integer.toString(settings5.batteryL);
                                } else {
                                    leftResult = "not_connected";
                                }
                            } else if (settings5.batteryL > 0) {
                                leftResult = adjustStr;
                            } else {
                                leftResult = "not_connected";
                            }
                            resp.addProperty("leftResult", leftResult);
                            String rightResult2;
                            if (adjustStr.equals("")) {
                                if (settings5.batteryR > 0) rightResult2 = Integer.toString(settings5.batteryR);
                                else rightResult2 = "not_connected";
                            } else if (settings5.batteryR > 0) {
                                rightResult2 = adjustStr;
                            } else {
                                rightResult2 = "not_connected";
                            }
                            resp.addProperty("rightResult", rightResult2);
                            if (settings5.placementL < 3 && settings5.placementR < 3) {
                                resp.addProperty("cradleResult", "not_connected");
                            } else {
                                resp.addProperty("cradleResult", Integer.toString(settings5.batteryCase));
                            }
                        } else {
                            // Side names are matched exactly, so any other text, including a
                            // different letter case, gets not_supported.
                            resp.addProperty("result", "failure");
                            resp.addProperty("more_info", "not_supported");
                        }
                        com.bumptech.glide.e_2.s("Zenith_WelnetixBatteryStatus", resp.toString());
                        responseCallback.onResult(resp.toString());
                        break;
                    }
                    case 5: { // ChangeEqualizerMode
                        // The equalizer action uses the same early exits as the battery action: no
                        // callback, a null value list or first element, or a missing
                        // equalizerMode.
                        if (responseCallback == null) break;
                        JsonObject resp = new JsonObject();
                        Map paramsMap5 = (HashMap) extras.getSerializable("params");
                        String eqMode = null;
                        if (paramsMap5 != null) {
                            for (String key2 : (Set<String>) paramsMap5.keySet()) {
                                if (paramsMap5.get(key2) == null) break l2;
                                if (((List) paramsMap5.get(key2)).get(0) == null) break l2;
                                com.bumptech.glide.e_2.s("Zenith_WelnetixChangeEqualizerMode", "key : " + key2.toString() + " value : " + (String) ((List) paramsMap5.get(key2)).get(0));
                                if (key2.equals("equalizerMode")) {
                                    eqMode = (String) ((List) paramsMap5.get(key2)).get(0);
                                }
                            }
                        } else {
                            Log.e("Zenith_WelnetixChangeEqualizerMode", "paramsMap == null");
                        }
                        if (eqMode == null) break;
                        eqMode.hashCode();
                        int eqIndex;
                        // This index order matches the eqNames array in ShowEQStatus, so codes 0
                        // to 5 map to the same names both ways.
                        switch (eqMode) {
                            case "Normal":       eqIndex = 0; break;
                            case "BassBoost":     eqIndex = 1; break;
                            case "Soft":          eqIndex = 2; break;
                            case "Dynamic":       eqIndex = 3; break;
                            case "Clear":         eqIndex = 4; break;
                            case "TrebleBoost":   eqIndex = 5; break;
                            default:                eqIndex = -1; break;
                        }
                        int currentMode = Application.coreService.getEarBudsInfo().equalizerType;
                        // As in ChangeNoiseControl, already_set is tested before the unknown-name
                        // check. An unrecognised name maps to -1 and replies not_supported.
                        if (currentMode == eqIndex) {
                            resp.addProperty("result", "failure");
                            resp.addProperty("more_info", "already_set");
                        } else if (eqIndex == -1) {
                            resp.addProperty("result", "failure");
                            resp.addProperty("more_info", "not_supported");
                        } else {
                            int[] presetTitleIds = EqualizerActivity.presetTitleIds;
                            // The new mode is written through EqualizerPreferences and then
                            // announced by broadcast. deviceStatus.equalizerType is not set here.
                            EqualizerPreferences.setEqualizerType(eqIndex);
                            resp.addProperty("result", "success");
                            resp.addProperty("equalizerMode", eqMode);
                            // The success fields are added before this broadcast. The reply echoes
                            // the requested name, not a value read back from the device.
                            Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED"));
                        }
                        com.bumptech.glide.e_2.s("Zenith_WelnetixChangeEqualizerMode", resp.toString());
                        responseCallback.onResult(resp.toString());
                        break;
                    }
                    case 6: { // LockTouchPad
                        if (responseCallback == null) break;
                        JsonObject resp = new JsonObject();
                        CoreService core4 = Application.coreService;
                        EarBudsInfo settings6 = core4.getEarBudsInfo();
                        // This is the mirror of UnLockTouchPad. It succeeds only when
                        // touchControls is true, clears the flag first and then sends the message
                        // with false.
                        if (!settings6.touchControls) {
                            resp.addProperty("result", "failure");
                            resp.addProperty("more_info", "already_off_touch_controls");
                        } else {
                            settings6.touchControls = false;
                            core4.sendSppMessage(new MsgLockTouchpad(false));
                            resp.addProperty("result", "success");
                        }
                        com.bumptech.glide.e_2.s("Zenith_WelnetixLockTouchpad", resp.toString());
                        responseCallback.onResult(resp.toString());
                        break;
                    }
                    case 7: { // ShowEQStatus
                        if (responseCallback == null) break;
                        // The order must stay in step with the code mapping in
                        // ChangeEqualizerMode, because equalizerType indexes this array directly.
                        String[] eqNames = new String[] {"Normal", "BassBoost", "Soft", "Dynamic", "Clear", "TrebleBoost"};
                        JsonObject resp = new JsonObject();
                        EarBudsInfo settings7 = Application.coreService.getEarBudsInfo();
                        resp.addProperty("result", "success");
                        // An equalizerType outside 0 to 5 throws ArrayIndexOutOfBoundsException
                        // out of run(), and no reply is sent.
                        resp.addProperty("equalizerMode", eqNames[settings7.equalizerType]);
                        com.bumptech.glide.e_2.s("Zenith_WelnetixShowEQStatus", resp.toString());
                        responseCallback.onResult(resp.toString());
                        break;
                    }
                    // Reached only for action names that mapped to -1. It replies not_supported
                    // with no feature list.
                    default: {
                        com.bumptech.glide.e_2.s("Zenith_WelnetixActionHandler", "not support feature");
                        JsonObject resp = new JsonObject();
                        resp.addProperty("result", "failure");
                        resp.addProperty("more_info", "not_supported");
                        responseCallback.onResult(resp.toString());
                        break;
                    }
                }
                // Ends the outer default branch. Every inner break l2 also lands just before this
                // point.
                break;
            }
        }
    }
}
