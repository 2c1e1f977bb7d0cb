/*
 * Dispatches decoded earbud messages that arrive over the SPP link, turning each one into state
 * updates, replies to the earbuds and broadcasts inside the app. CoreService owns the link and
 * passes each parsed Message2, together with the live EarBudsInfo, to handleMessage. That method
 * switches on the signed message id, casts the message to the subtype that id carries, writes
 * fields into EarBudsInfo or per-device preferences, and often ends with a permission-guarded
 * broadcast. requestDeviceInfo opens the exchange by sending info requests and arming response
 * timers, and case 34 cancels timer 34 when its reply arrives. The two static helpers copy
 * settings into analytics statuses and preferences, and choose a model name for FirmwareState.
 */
package app.core.service;

import com.samsung.accessory.hearablemgr.core.service.BudsLogManager;
import app.message.AdaptiveEqStatusMessage;
import app.message.BooleanStatusMessage;
import app.message.CradleSerialNumberMessage;
import app.message.DeviceInfoRequestMessage;
import app.message.DiagnosticsMsgFlagParsed;
import app.message.DiagnosticsMsgNoiseControl;
import app.message.DiagnosticsMsgStatus;
import app.message.DiagnosticsMsgTestResult;
import app.message.ExtraInfoMessage;
import app.message.FlagMessage;
import app.message.FlagReplyMessage;
import app.message.FlagsMessage;
import app.message.Message2;
import app.message.NoiseControlsUpdateMessage;
import app.message.TimeSyncMessage;
import app.message.TwoByteStatusMessage;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.manager.AppUtils;
import app.fota.FotaManager2;
import app.log.Logger2;
import app.system.CommonUtils2;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.settings.FirmwareState;
import welnetix.WelnetixManager;
import strings.StringUtil;
import analytics.Analytics;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import logging.AppLog;
import modes.AutoUpdateModes;
import fota.FotaStatus;
import app.fotaerror.FotaErrorCode;
import app.fotaprovider.FotaProviderClient;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.enums.SelfDiagnosticsReleaseVersion;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.TimeZone;

/**
 * Keeps no state of its own. Every reply, timer, context and FirmwareState access goes through the
 * CoreService given at construction.
 */
public final class SppMessageHandler {
    /**
     * Owning service. handleMessage and requestDeviceInfo dereference it on every path that
     * replies or broadcasts, so it has to be set before they are called.
     */
    public final CoreService coreService;

    public SppMessageHandler(CoreService coreService) {
        this.coreService = coreService;
    }

    /**
     * Pushes a snapshot of the current EarBudsInfo into analytics status keys, then persists five
     * of its values as preferences. Booleans are reported as "1"/"0" strings or 1/0 ints,
     * depending on the key. Touchpad options, the equalizer type, noise-control mode triples and
     * sound balance go through SamsungAnalyticsUtil converters rather than being reported raw.
     * Reads only, so EarBudsInfo is left unchanged.
     */
    public static void logSettingsStatus(EarBudsInfo earbudSettings) {
        SamsungAnalyticsUtil.setStatusString("2319", earbudSettings.flag2319 ? "1" : "0");
        SamsungAnalyticsUtil.setStatusString(SA.Status.TOUCH_AND_HOLD_LEFT, SamsungAnalyticsUtil.touchPadOptionToDetail(earbudSettings.touchpadOptionLeft));
        SamsungAnalyticsUtil.setStatusString(SA.Status.TOUCH_AND_HOLD_RIGHT, SamsungAnalyticsUtil.touchPadOptionToDetail(earbudSettings.touchpadOptionRight));
        SamsungAnalyticsUtil.setStatusString("2339", earbudSettings.flag2339 ? "1" : "0");
        SamsungAnalyticsUtil.setStatusString("2329", SamsungAnalyticsUtil.equalizerTypeToDetail(earbudSettings.equalizerType));
        SamsungAnalyticsUtil.setStatusString("2346", earbudSettings.flag2346 ? "1" : "0");
        SamsungAnalyticsUtil.setStatusString("2349", earbudSettings.flag2349 ? "1" : "0");
        SamsungAnalyticsUtil.setStatusString("2351", earbudSettings.flag2351 ? "1" : "0");
        SamsungAnalyticsUtil.setStatusInt("2712", earbudSettings.flag2712 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("2701", earbudSettings.voiceWakeUp ? 1 : 0);
        // Noise control state is reported through Analytics together with the whole settings
        // object, not as a single status key like its neighbours.
        Analytics.logNoiseControlState(earbudSettings.noiseControls, earbudSettings);
        SamsungAnalyticsUtil.setStatusInt("2378", earbudSettings.value2378);
        SamsungAnalyticsUtil.setStatusInt("2380", earbudSettings.value2380);
        SamsungAnalyticsUtil.setStatusInt("2365", earbudSettings.flag2365 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("2721", earbudSettings.flag2721 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("SET48", earbudSettings.flagSet48 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("2703", earbudSettings.seamlessConnection ? 1 : 0);
        SamsungAnalyticsUtil.setStatusString("2711", SamsungAnalyticsUtil.makeSoundBalanceDetail(earbudSettings.value2711));
        SamsungAnalyticsUtil.setStatusInt("SET0013", earbudSettings.flagSet0013 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("SET0008", earbudSettings.flagSet0008 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("SET0009", earbudSettings.flagSet0009 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("SET0010", earbudSettings.flagSet0010 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("SET0011", earbudSettings.flagSet0011 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("SET0005", earbudSettings.flagSet0005 ? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("SET2721", earbudSettings.valueSet2721);
        SamsungAnalyticsUtil.setStatusInt("SET2722", earbudSettings.valueSet2722);
        SamsungAnalyticsUtil.setStatusInt("SET2723", earbudSettings.value2380);
        SamsungAnalyticsUtil.setStatusInt("SET53", earbudSettings.flagSet53 ? 1 : 0);
        // Each call folds three separate per-mode values into one detail string under a single
        // status key.
        SamsungAnalyticsUtil.setStatusString("2327", SamsungAnalyticsUtil.toNoiseControlsModeDetails(earbudSettings.first2327, earbudSettings.second2327, earbudSettings.third2327));
        SamsungAnalyticsUtil.setStatusString("2324", SamsungAnalyticsUtil.toNoiseControlsModeDetails(earbudSettings.first2324, earbudSettings.second2324, earbudSettings.third2324));
        // From here on the values go to preferences, not analytics. The noise-control key is the
        // same one case 119 rewrites when the buds report a change, so whichever call runs last
        // wins.
        BaseScreen.putIntegerPreference("preference_equalizer.equalizer_type", earbudSettings.equalizerType);
        BaseScreen.putIntegerPreference("preference_touchpad.touchpad_option_left", earbudSettings.touchpadOptionLeft);
        BaseScreen.putIntegerPreference("preference_touchpad.touchpad_option_right", earbudSettings.touchpadOptionRight);
        BaseScreen.putIntegerPreference("preference_noise_controls.noise_control_state", earbudSettings.noiseControls);
        BaseScreen.putIntegerPreference("preference_voice_detect.index", earbudSettings.voiceDetectDuration);
    }

    /**
     * Writes a single model name into firmwareState from the left and right names. The right name
     * wins whenever it exists. The left name is used only when the right is null, and an empty
     * string when both are null. Example: left "A", right "B" gives "B"; left "A", right null
     * gives "A".
     */
    public static void selectModelName(EarBudsInfo earbudSettings, FirmwareState firmwareState) {
        String str = earbudSettings.modelNameLeft;
        // Both null is checked first, so modelName is never left null by this method.
        if (str == null && earbudSettings.modelNameRight == null) {
            firmwareState.modelName = "";
        } else if (str == null && earbudSettings.modelNameRight != null) {
            firmwareState.modelName = earbudSettings.modelNameRight;
        } else if (str != null && earbudSettings.modelNameRight == null) {
            firmwareState.modelName = earbudSettings.modelNameLeft;
        } else {
            // Reached only when both names are non-null. The left value is then ignored.
            firmwareState.modelName = earbudSettings.modelNameRight;
        }
    }

    /**
     * Sends two info requests and a time sync in a fixed order. Each request arms a 3000 ms
     * response timer under its own key right after it is sent, so a reply can only cancel a timer
     * that already exists. Only key 34 is removed by handleMessage (case 34).
     */
    public void requestDeviceInfo() {
        this.coreService.sendSppMessage(new ExtraInfoMessage());
        // Key 34 matches the msgId of the ExtraInfoMessage reply that handleMessage removes it
        // for.
        this.coreService.getResponseTimer().start(34, 3000L);
        this.coreService.sendSppMessage(new DeviceInfoRequestMessage());
        this.coreService.getResponseTimer().start(41, 3000L);
        // The same instant feeds both fields, so the zone offset matches the time being sent.
        long currentTimeMillis = System.currentTimeMillis();
        // getOffset includes any daylight saving in force at that instant. Example: a zone at
        // UTC+9 with no DST yields 32400000 ms.
        int offset = TimeZone.getDefault().getOffset(currentTimeMillis);
        TimeSyncMessage timeSyncMessage = new TimeSyncMessage((byte) -89);
        timeSyncMessage.currentTimeMillis = currentTimeMillis;
        timeSyncMessage.timeZoneOffset = offset;
        this.coreService.sendSppMessage(timeSyncMessage);
    }

    /**
     * Routes one incoming message by msgId. Each case casts the message to the subtype it expects,
     * so the parser has to produce that subtype for the id, or the cast throws ClassCastException.
     * Ids matched by no case fall through every nested default and are ignored without any reply.
     */
    public void handleMessage(Message2 message, EarBudsInfo earbudSettings) {
        // The nested switches behave like one flat switch on msgId. Each inner default simply
        // retries the same id against the next group of cases.
        switch (message.msgId) {
            case -102:
                e_2.s("Zenith_CoreServiceModel", "MsgID.VOICE_WAKE_UP_EVENT");
                // Only an enabled wakeup is acted on. The acknowledgement below is sent before
                // Welnetix is tried, so the earbuds get it even when Welnetix is unsupported or no
                // device is connected.
                if (((BooleanStatusMessage) message).enabled) {
                    // Acknowledges the wakeup with its own id (-102) and status byte 0 before any
                    // Welnetix work.
                    this.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -102, (byte) 0, 0));
                    WelnetixManager welnetixManager = Application.getReceiverManager();
                    e_2.s("Zenith_AomManager", "startWelnetix()");
                    if (!WelnetixManager.isWelnetixSupported()) {
                        e_2.s("Zenith_AomManager", "startWelnetix : not support!");
                    } else if (welnetixManager.coreService.getConnectedDevice() != null) {
                        try {
                            Intent intent = new Intent("samsung.intent.action.WAKEUP_COMMAND");
                            CoreService service = welnetixManager.coreService;
                            intent.putExtra("android.bluetooth.device.extra.DEVICE", service.getConnectedDevice());
                            // Seamless-connection and keyword settings are read from the service's
                            // EarBudsInfo, not from the earbudSettings parameter.
                            EarBudsInfo deviceStatus = service.getEarBudsInfo();
                            intent.putExtra("samsung.android.voicewakeup.extra.AOM_DEVICE", "SM-R510");
                            intent.putExtra("samsung.android.voicewakeup.extra.AOM_SEAMLESS", deviceStatus.seamlessConnection);
                            intent.putExtra("samsung.android.voicewakeup.extra.AOM_CHANNEL", "spp");
                            // A keyword value of 0 selects "hibixby". Every other value selects
                            // "welnetix".
                            intent.putExtra("samsung.android.voicewakeup.extra.AOM_KEYWORD", deviceStatus.welnetixKeyword == 0 ? "hibixby" : "welnetix");
                            intent.setComponent(new ComponentName("com.samsung.android.welnetix.wakeup", "com.samsung.android.welnetix.wakeup.ExternalWakeupService"));
                            // Any exception while building or starting the service, for example if
                            // the target package cannot be started, is caught and logged. The
                            // broadcast after this block still runs.
                            welnetixManager.context.startService(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            e_2.s("Zenith_AomManager", "welnetix is disable!");
                        }
                    }
                    // This broadcast goes out whether or not Welnetix was started.
                    Util.sendPermissionBroadcast(this.coreService.appContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_VOICE_WAKE_UP_EVENT"));
                    return;
                }
                return;
            case -101:
                e_2.s("Zenith_CoreServiceModel", "MsgID.NOISE_REDUCTION_MODE_UPDATE");
                // Only the enabled flag is used here. It goes to analytics and is not stored in
                // earbudSettings; listeners are just told an update happened.
                DiagnosticsMsgFlagParsed diagnosticsMsgFlagParsed = (DiagnosticsMsgFlagParsed) message;
                boolean enabled = diagnosticsMsgFlagParsed.enabled;
                SamsungAnalyticsUtil.setStatusString("2356", enabled ? "1" : "0");
                Util.sendPermissionBroadcast(this.coreService.appContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED"));
                return;
            case -100:
                e_2.s("Zenith_CoreServiceModel", "MsgID.VOICE_WAKE_UP_LISTENING_STATUS");
                FlagsMessage flagsMessage = (FlagsMessage) message;
                // While auto-connecting, listening also requires voice wakeup to be enabled
                boolean listening = this.coreService.autoConnecting ? earbudSettings.voiceWakeUp && flagsMessage.primary : flagsMessage.primary;
                StringBuilder sb = new StringBuilder();
                sb.append("MsgVoiceWakeUpListeningStatus voiceWakeup-hasSocketwrite-socketWrite : ");
                sb.append(flagsMessage.primary);
                sb.append("-");
                sb.append(flagsMessage.valid);
                sb.append("-");
                // Logs primary, valid and secondary joined by dashes, e.g. "true-false-true".
                Logger2.appendAndLog(sb, flagsMessage.secondary, "Zenith_CoreServiceModel");
                // When valid is set, secondary is stored as socketWrite and passed along with the
                // listening state. Otherwise only the listening state is sent, and the stored
                // socketWrite keeps its previous value.
                if (flagsMessage.valid) {
                    earbudSettings.socketWrite = flagsMessage.secondary;
                    Application.getReceiverManager().setListeningWithSocketWrite(listening, earbudSettings.socketWrite);
                    return;
                } else {
                    Application.getReceiverManager().setListening(listening);
                    return;
                }
            default:
                // Self-diagnostics charging and battery results. Each forwards the message's
                // budsId field as the test status and tags the bundle with its own msgId.
                switch (message.msgId) {
                    case -5:
                        SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_CABLE_CHARGING");
                        // For this id the budsId field carries the cable charging status, not an
                        // earbud identifier.
                        int cableChargingStatus = ((DiagnosticsMsgTestResult) message).budsId;
                        SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_CABLE_CHARGING: cableChargingTestStatus: " + cableChargingStatus);
                        // Bundles come from the shared SDInstanceHolder, and SDUtil delivers them
                        // to the self-diagnostics handler using the service context.
                        Bundle cableBundle = SDInstanceHolder.getInstance().newBundle();
                        cableBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -5);
                        cableBundle.putInt("CABLE_CHARGING_STATUS_KEY", cableChargingStatus);
                        SDUtil.sendMessageToBudsHandler(cableBundle, this.coreService.appContext);
                        return;
                    case -4:
                        SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_WIRELESS_CHARGING");
                        // Same layout as the cable case: budsId holds the wireless charging
                        // status.
                        int wirelessChargingStatus = ((DiagnosticsMsgTestResult) message).budsId;
                        SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_WIRELESS_CHARGING: wireChargingTestStatus: " + wirelessChargingStatus);
                        Bundle wirelessBundle = SDInstanceHolder.getInstance().newBundle();
                        wirelessBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -4);
                        wirelessBundle.putInt("WIRELESS_CHARGING_STATUS_KEY", wirelessChargingStatus);
                        SDUtil.sendMessageToBudsHandler(wirelessBundle, this.coreService.appContext);
                        return;
                    case -6:
                        SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_BATTERY_STATUS");
                        // budsId holds the battery status here. The log text reuses the wireless
                        // prefix.
                        int batteryStatus = ((DiagnosticsMsgTestResult) message).budsId;
                        SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_WIRELESS_CHARGING: batteryStatus: " + batteryStatus);
                        Bundle batteryBundle = SDInstanceHolder.getInstance().newBundle();
                        batteryBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -6);
                        batteryBundle.putInt("BATTERY_STATUS_KEY", batteryStatus);
                        SDUtil.sendMessageToBudsHandler(batteryBundle, this.coreService.appContext);
                        return;
                    default:
                        switch (message.msgId) {
                            case -23:
                                SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_SPEAKER_RES: speaker test result received");
                                DiagnosticsMsgTestResult diagnosticsMsgTestResult;
                                // Speaker test result: the buds id is forwarded under
                                // TESTED_BUDS_ID, the same key the touch test (case 45) uses.
                                diagnosticsMsgTestResult = (DiagnosticsMsgTestResult) message;
                                SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_SPEAKER_RES: budsId " + diagnosticsMsgTestResult.budsId);
                                int budsId = diagnosticsMsgTestResult.budsId;
                                Bundle speakerBundle = SDInstanceHolder.getInstance().newBundle();
                                speakerBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -23);
                                speakerBundle.putInt("TESTED_BUDS_ID", budsId);
                                SDUtil.sendMessageToBudsHandler(speakerBundle, this.coreService.appContext);
                                return;
                            case -22:
                                SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_MIC_RES");
                                // The microphone result is forwarded as the unparsed payload
                                // bytes. Decoding is left to the receiving handler.
                                byte[] rawPayload = ((DiagnosticsMsgTestResult) message).rawPayload;
                                Bundle micBundle = SDInstanceHolder.getInstance().newBundle();
                                micBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) -22);
                                micBundle.putByteArray("MIC_TEST_RES_KEY", rawPayload);
                                SDUtil.sendMessageToBudsHandler(micBundle, this.coreService.appContext);
                                SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "SD_MIC_RES " + Arrays.toString(rawPayload));
                                return;
                            default:
                                switch (message.msgId) {
                                    case -75:
                                        // Only logged. No reply is sent and no state changes.
                                        e_2.s("Zenith_CoreServiceModel", "FOTA_BACKGROUND_NEED");
                                        return;
                                    case -74:
                                        e_2.s("Zenith_CoreServiceModel", "FOTA_BACKGROUND_READY");
                                        FlagMessage flagMessage = (FlagMessage) message;
                                        String logTag = BudsLogManager.TAG;
                                        AppUtils.sendLogMessage(7, "FOTA_BACKGROUND_READY : " + flagMessage.enabled);
                                        // A disabled flag gets no reply at all. An enabled flag
                                        // always gets a -74 reply, with status 0 when an auto
                                        // update is launched and 1 otherwise.
                                        if (flagMessage.enabled) {
                                            int autoUpdateState = CommonUtils2.getAutoUpdateState();
                                            int networkType = Util.getActiveNetworkInfo();
                                            // Maps the active network type to a level: 0 gives 3,
                                            // 1 gives 2, and any other value gives 0, meaning no
                                            // automatic update.
                                            int currentAutoStatus = networkType != 0 ? networkType == 1 ? 2 : 0 : 3;
                                            if (networkType == 0) {
                                                // The roaming check applies only to network type 0
                                                // and can lower its level from 3 to 0.
                                                boolean networkRoaming = ((TelephonyManager) Application.appContext.getSystemService("phone")).isNetworkRoaming();
                                                Logger2.logValue("isRoamingNetwork(): ", "Zenith_Util", networkRoaming);
                                                // No automatic update while roaming
                                                if (networkRoaming) {
                                                    currentAutoStatus = 0;
                                                }
                                            }
                                            AppUtils.sendLogMessage(7, "FOTA_BACKGROUND_READY autoStatus = " + Logger2.autoUpdateStateName(autoUpdateState) + "_current autoStatus = " + Logger2.autoUpdateStateName(currentAutoStatus));
                                            e_2.s("Zenith_CoreServiceModel", "autoStatus = " + Logger2.autoUpdateStateName(autoUpdateState) + "_current autoStatus = " + Logger2.autoUpdateStateName(currentAutoStatus));
                                            e_2.s("Zenith_CoreServiceModel", new StringBuilder("autoStatus = ")
                                                    .append(AutoUpdateModes.ordinal(autoUpdateState))
                                                    .append("_current autoStatus = ")
                                                    .append(currentAutoStatus != 0 ? Integer.valueOf(AutoUpdateModes.ordinal(currentAutoStatus)) : null)
                                                    .toString());
                                            // Launches the update only when the network allows one
                                            // (level not 0) and the user's stored auto-update
                                            // setting ranks at least as high as the level the
                                            // current network needs. Example: type 0, not roaming,
                                            // gives level 3. It proceeds only if ordinal(setting)
                                            // >= ordinal(3).
                                            if (currentAutoStatus != 0 && AutoUpdateModes.ordinal(autoUpdateState) >= AutoUpdateModes.ordinal(currentAutoStatus)) {
                                                e_2.s("Zenith_CoreServiceModel", "FotaProviderEventHandler.executeAutoUpdate()");
                                                Context context = this.coreService.appContext;
                                                AppLog.info("");
                                                FotaProviderClient.call(context, "executeAutoUpdate", null, null);
                                                // Status byte 0 tells the earbuds the update was
                                                // launched.
                                                this.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -74, (byte) 0, 0));
                                                return;
                                            }
                                            // Status byte 1 covers a setting that ranks too low, a
                                            // level of 0 and roaming on type 0.
                                            this.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -74, (byte) 1, 0));
                                            return;
                                        } else {
                                            e_2.s("Zenith_CoreServiceModel", "FOTA_BACKGROUND_READY : false");
                                            return;
                                        }
                                    case -73:
                                        e_2.s("Zenith_CoreServiceModel", "FOTA_CHANGE_HALL_IC_STATUS");
                                        FlagReplyMessage flagReplyMessage = (FlagReplyMessage) message;
                                        String hallLogTag = BudsLogManager.TAG;
                                        AppUtils.sendLogMessage(7, "FOTA_CHANGE_HALL_IC_STATUS : " + flagReplyMessage.enabled);
                                        Log.i("Zenith_CoreServiceModel", "FOTA_CHANGE_HALL_IC_STATUS : " + flagReplyMessage.enabled);
                                        // requestPending is written only while holding
                                        // FotaManager2.lock, so other threads that take the same
                                        // lock see a consistent value.
                                        if (flagReplyMessage.enabled) {
                                            synchronized (FotaManager2.lock) {
                                                FotaManager2.requestPending = true;
                                            }
                                            Logger2.appendAndLog(new StringBuilder("FotaRequestController.isBackground : "), FotaManager2.requestPending, "Zenith_CoreServiceModel");
                                            // Only the enabled case replies to the earbuds. The
                                            // disabled path below sends no -73 acknowledgement.
                                            this.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -73, (byte) 0, 0));
                                            e_2.s("Zenith_CoreServiceModel", "send broadcast : ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
                                            // The enabled and disabled paths both send this same
                                            // broadcast action. Receivers have to read
                                            // FotaManager2.requestPending to tell them apart.
                                            Util.sendPermissionBroadcast(this.coreService.appContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA"));
                                            return;
                                        }
                                        // Disabled status cancels the background request and
                                        // reports the transfer as failed.
                                        e_2.s("Zenith_CoreServiceModel", "FOTA_CHANGE_HALL_IC_STATUS : false");
                                        Object lock = FotaManager2.lock;
                                        synchronized (lock) {
                                            FotaManager2.requestPending = false;
                                        }
                                        Logger2.appendAndLog(new StringBuilder("FotaRequestController.isBackground : "), FotaManager2.requestPending, "Zenith_CoreServiceModel");
                                        Util.sendPermissionBroadcast(this.coreService.appContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA"));
                                        // Reports ERROR_FILE_TRANSFER first, then clears
                                        // installing under the lock and resets FotaStatus, in that
                                        // order.
                                        try {
                                            FotaManager2.requestController.onError(FotaErrorCode.ERROR_FILE_TRANSFER);
                                            e_2.s("Zenith_CoreServiceModel", "FotaRequestController.isInProgress false");
                                            synchronized (lock) {
                                                FotaManager2.installing = false;
                                            }
                                            FotaStatus.reset();
                                            return;
                                        } catch (NullPointerException e) {
                                            e_2.s("Zenith_CoreServiceModel", e.toString());
                                            return;
                                        }
                                    default:
                                        switch (message.msgId) {
                                            case 34:
                                                e_2.s("Zenith_CoreServiceModel", "MsgID.DEBUG_SKU");
                                                // Cancels the 3000 ms timer that requestDeviceInfo
                                                // armed for this reply.
                                                this.coreService.responseTimer.remove(34);
                                                ExtraInfoMessage extraInfoMessage = (ExtraInfoMessage) message;
                                                String skuLeft = extraInfoMessage.skuLeft;
                                                earbudSettings.sku_left = skuLeft;
                                                String skuRight = extraInfoMessage.skuRight;
                                                earbudSettings.sku_right = skuRight;
                                                FirmwareState firmwareState = this.coreService.deviceInfo;
                                                String deviceId = BaseScreen.getLastBtAddress();
                                                SDLog.i("SDUtil ", "saveModelFullNumberInPref", "deviceId " + deviceId + " sku_left " + skuLeft + " sku_right " + skuRight);
                                                // The full model number stored per device is the
                                                // right SKU if present, else the left, and "" when
                                                // both are null.
                                                BaseScreen.putPreference("model_full_number_pref_key", skuLeft == null && skuRight == null ? "" : skuRight != null ? skuRight : skuLeft, deviceId, false);
                                                // "None" marks a side with no SKU. When both sides
                                                // report it, fotaSku is empty.
                                                if (earbudSettings.sku_left.equals("None") && earbudSettings.sku_right.equals("None")) {
                                                    firmwareState.fotaSku = "";
                                                } else {
                                                    if (earbudSettings.sku_left.equals("None") && !earbudSettings.sku_right.equals("None")) {
                                                        String rightSku = earbudSettings.sku_right;
                                                        // Takes the last three characters. Example:
                                                        // "ABCDEFXYZ" gives "XYZ".
                                                        firmwareState.fotaSku = rightSku.substring(rightSku.length() - 3, earbudSettings.sku_right.length());
                                                    } else if (earbudSettings.sku_left.equals("None") || !earbudSettings.sku_right.equals("None")) {
                                                        String rightSku = earbudSettings.sku_right;
                                                        firmwareState.fotaSku = rightSku.substring(rightSku.length() - 3, earbudSettings.sku_right.length());
                                                    } else {
                                                        // Reached only with a real left SKU and a right of
                                                        // "None".
                                                        String leftSku = earbudSettings.sku_left;
                                                        firmwareState.fotaSku = leftSku.substring(leftSku.length() - 3, earbudSettings.sku_left.length());
                                                    }
                                                }
                                                // Saved under the last Bluetooth address, so each
                                                // paired device keeps its own value.
                                                BaseScreen.putPreference("preference_fota_sku", (String) firmwareState.fotaSku, BaseScreen.getLastBtAddress(), false);
                                                String fallbackSku = earbudSettings.sku_left;
                                                String sellOutSku = earbudSettings.sku_right;
                                                // The sell-out SKU prefers the right side and falls
                                                // back to the left only when the right is null or
                                                // empty. Unlike fotaSku, "None" is not treated
                                                // specially here.
                                                if (TextUtils.isEmpty(sellOutSku)) {
                                                    sellOutSku = fallbackSku;
                                                }
                                                try {
                                                    if (TextUtils.isEmpty(sellOutSku)) {
                                                        // With both sides empty, "ZZZ" is stored.
                                                        sellOutSku = "ZZZ";
                                                    } else {
                                                        // Keeps the last three characters. A value shorter
                                                        // than three characters throws
                                                        // StringIndexOutOfBoundsException.
                                                        String substring = sellOutSku.substring(sellOutSku.length() - 3);
                                                        sellOutSku = substring;
                                                    }
                                                    BaseScreen.putStringPreference("preference_sell_out.device_sku", sellOutSku);
                                                    return;
                                                } catch (StringIndexOutOfBoundsException e) {
                                                    e_2.s("Zenith_SOAgentServiceUtil", "setSKU() exception : " + e);
                                                    return;
                                                }
                                            case 45:
                                                SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "TOUCH_ON_BUDS");
                                                DiagnosticsMsgTestResult touchResult = (DiagnosticsMsgTestResult) message;
                                                int touchedBudsId = touchResult.budsId;
                                                byte touchFlag = touchResult.touchFlag;
                                                SDLog.i("Zenith_CoreServiceModel", "onSppMessage", StringUtil.concat("TOUCH_ON_BUDS: touchedBudsId ", " touchFlag ", touchedBudsId, touchFlag));
                                                // Under the ZENITH_SECOND_MR diagnostics version,
                                                // only touches carrying flag -2 count as test
                                                // touches. Any other touch is dropped without
                                                // forwarding.
                                                if (SDUtil.getSelfDiagnosticsMRVersion() == SelfDiagnosticsReleaseVersion.ZENITH_SECOND_MR && touchFlag != -2) {
                                                    SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "returning because SD second MR, and flag is not SD touch flag");
                                                    return;
                                                }
                                                SDLog.i("Zenith_CoreServiceModel", "onSppMessage", "TOUCH_ON_BUDS: touchedBudsId " + touchedBudsId);
                                                Bundle touchBundle = SDInstanceHolder.getInstance().newBundle();
                                                // Tagged with 45 so the diagnostics handler can tell
                                                // a touch result from a speaker result that uses the
                                                // same TESTED_BUDS_ID key.
                                                touchBundle.putByte("BUDS_RESPONSE_MESSAGE_ITEM", (byte) 45);
                                                touchBundle.putInt("TESTED_BUDS_ID", touchedBudsId);
                                                SDUtil.sendMessageToBudsHandler(touchBundle, this.coreService.appContext);
                                                return;
                                            case 118:
                                                Log.i("Zenith_CoreServiceModel", "MSG_ID_MULTIPOINT_INFO");
                                                DiagnosticsMsgStatus diagnosticsMsgStatus = (DiagnosticsMsgStatus) message;
                                                CoreService coreService = this.coreService;
                                                // Multipoint fields are written into the service's
                                                // EarBudsInfo, not the earbudSettings parameter.
                                                EarBudsInfo deviceStatus = coreService.getEarBudsInfo();
                                                deviceStatus.multipointFlagA = diagnosticsMsgStatus.flagA;
                                                deviceStatus.multipointValueA = diagnosticsMsgStatus.valueA;
                                                deviceStatus.multipointValueB = diagnosticsMsgStatus.valueB;
                                                Util.sendPermissionBroadcast(coreService.appContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_MULTYPOINT_INFO"));
                                                return;
                                            case 119:
                                                e_2.s("Zenith_CoreServiceModel", "MsgID.MSG_ID_NOISE_CONTROLS_UPDATE");
                                                NoiseControlsUpdateMessage noiseControlsUpdateMessage = (NoiseControlsUpdateMessage) message;
                                                // Stores the new state before broadcasting, so
                                                // receivers that read earbudSettings see the updated
                                                // value.
                                                earbudSettings.noiseControls = noiseControlsUpdateMessage.noiseControlState;
                                                Util.sendPermissionBroadcast(this.coreService.appContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));
                                                BaseScreen.putIntegerPreference("preference_noise_controls.noise_control_state", earbudSettings.noiseControls);
                                                int noiseControlState = earbudSettings.noiseControls;
                                                int changeFlags = noiseControlsUpdateMessage.changeFlags;
                                                // Maps the state to an analytics code: 0 gives "a",
                                                // 1 "d", 2 "b", 3 "c", and anything else the text
                                                // "null".
                                                String noiseControlCode = noiseControlState != 0
                                                        ? noiseControlState != 1
                                                        ? noiseControlState != 2 ? noiseControlState != 3 ? "null" : "c" : "b" : "d"
                                                        : "a";
                                                // changeFlags exactly 17 (0x11) goes to status0009.
                                                // Any other value that shares a bit with 0x11, such
                                                // as 1 or 0x10, goes to status0010. Values like 0 or
                                                // 2 record nothing.
                                                if (changeFlags == 17) {
                                                    SamsungAnalyticsUtil.setStatusString("status0009", noiseControlCode);
                                                } else if ((changeFlags & 0x11) != 0) {
                                                    SamsungAnalyticsUtil.setStatusString("status0010", noiseControlCode);
                                                }
                                                return;
                                            default:
                                                switch (message.msgId) {
                                                    case -51:
                                                        e_2.s("Zenith_CoreServiceModel", "MsgID.CRADLE_SERIAL_NUMBER");
                                                        CradleSerialNumberMessage cradleSerialNumberMessage = (CradleSerialNumberMessage) message;
                                                        // The case serial number and software version are
                                                        // kept both in earbudSettings and in preferences
                                                        // keyed by the last Bluetooth address.
                                                        String caseSerialNumber = cradleSerialNumberMessage.serialNumber;
                                                        earbudSettings.caseSerialNumber = caseSerialNumber;
                                                        String caseSwVersion = cradleSerialNumberMessage.swVersion;
                                                        earbudSettings.caseSwVersion = caseSwVersion;
                                                        // The concat below throws NullPointerException if no
                                                        // last address is stored.
                                                        String cradleDeviceId = BaseScreen.getLastBtAddress();
                                                        SDLog.i("SDUtil ", "saveCradleInfoInSharedPref", "deviceId ".concat(cradleDeviceId));
                                                        SDLog.i("SDUtil ", "saveCradleInfoInSharedPref", "deviceId " + cradleDeviceId + " caseSerialNumber " + caseSerialNumber + " caseSwVersion " + caseSwVersion);
                                                        BaseScreen.putPreference("case_serial_number_pref_key", caseSerialNumber, cradleDeviceId, false);
                                                        BaseScreen.putPreference("case_software_version_pref_key", caseSwVersion, cradleDeviceId, false);
                                                        Util.sendPermissionBroadcast(this.coreService.appContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CRADLE_SERIAL_NUMBER"));
                                                        return;
                                                    case -37:
                                                        e_2.s("Zenith_CoreServiceModel", "MsgID.ADAPTIVE_EQ_STATUS");
                                                        AdaptiveEqStatusMessage adaptiveEqStatusMessage = (AdaptiveEqStatusMessage) message;
                                                        // All three fitting fields are copied before the
                                                        // broadcast, so receivers read a consistent set.
                                                        earbudSettings.fittingMode = adaptiveEqStatusMessage.fittingMode;
                                                        earbudSettings.fittingActive = adaptiveEqStatusMessage.fittingActive;
                                                        earbudSettings.fittingOnEitherSide = adaptiveEqStatusMessage.fittingOnEitherSide;
                                                        Util.sendPermissionBroadcast(this.coreService.appContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_STATUS"));
                                                        return;
                                                    case -98:
                                                        e_2.s("Zenith_CoreServiceModel", "MsgID.CHECK_THE_FIT_OF_EARBUDS_REUSLT");
                                                        TwoByteStatusMessage twoByteStatusMessage = (TwoByteStatusMessage) message;
                                                        // Stores the left and right fit results as reported.
                                                        // Interpreting them is left to the broadcast
                                                        // receivers.
                                                        earbudSettings.fitTestLeftResult = twoByteStatusMessage.leftStatus;
                                                        earbudSettings.fitTestRightResult = twoByteStatusMessage.rightStatus;
                                                        Util.sendPermissionBroadcast(this.coreService.appContext, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT"));
                                                        return;
                                                }
                                        }
                                }
                        }
                }
        }
    }

}
