/*
 * Reacts to earbud events on behalf of CoreService: it runs a step on connect, handles incoming
 * SPP messages, runs follow-up requests after an extended status update, and copies status into
 * analytics and preferences. onSppMessage switches on the message id and casts the message to the
 * matching subclass. It then writes the decoded values into the shared EarBudsInfo or FOTA state,
 * and may reply over SPP, forward self-diagnostic results or send a UI broadcast. Broadcast
 * intents carry no extras, so receivers must read the values already stored in EarBudsInfo or
 * FotaRequestController.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.samsung.accessory.fotaprovider.AccessoryEventHandler;
import com.samsung.accessory.fotaprovider.AutoUpdateState;
import com.samsung.accessory.fotaprovider.FotaProviderEventHandler;
import com.samsung.accessory.fotaprovider.controller.RequestError;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsFotaInfo;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.fota.manager.FotaRequestController;
import com.samsung.accessory.hearablemgr.core.fota.util.FotaUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.enums.SelfDiagnosticsReleaseVersion;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;
import com.samsung.accessory.hearablemgr.core.service.message.MsgAdaptiveEqStatus;
import com.samsung.accessory.hearablemgr.core.service.message.MsgCheckTheFitOfEarbudsResult;
import com.samsung.accessory.hearablemgr.core.service.message.MsgCradleSerialNumber;
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugSKU;
import com.samsung.accessory.hearablemgr.core.service.message.MsgFotaBackgroundReady;
import com.samsung.accessory.hearablemgr.core.service.message.MsgFotaChangeHallStatus;
import com.samsung.accessory.hearablemgr.core.service.message.MsgNoiseControlsUpdate;
import com.samsung.accessory.hearablemgr.core.service.message.MsgNoiseReductionModeUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSDTestResult;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;
import com.samsung.accessory.hearablemgr.core.service.message.MsgVoiceWakeUpEvent;
import com.samsung.accessory.hearablemgr.core.service.message.MsgVoiceWakeUpListeningStatus;

import java.util.Arrays;

import android.util.Log;

/**
 * Holds a single CoreService and reaches its context, SPP sender, response timers and FOTA info
 * through it, so it works only with a constructed service.
 */
class CoreServiceModel implements ICoreServiceModel {

    private static final String TAG = "Zenith_CoreServiceModel";

    /**
     * Set once by the constructor and never replaced; every case that replies, broadcasts or reads
     * FOTA info goes through this service.
     */
    private final CoreService mCoreService;

    CoreServiceModel(CoreService coreService) {
        this.mCoreService = coreService;
    }

    @Override
    public void onConnected(BluetoothDevice newDevice) {
        // Runs on every new connection and asks the buds for all debug data; the connected device
        // itself is not used here.
        mCoreService.sendRequestDebugGetAllData();
    }

    @Override
    public void onSppMessage(Msg msg, EarBudsInfo budsInfo) {
        // Each case casts msg to the subclass for that id, so a message whose runtime type does
        // not match its id throws ClassCastException. Ids with no case reach the default and are
        // ignored. The self-diagnostic cases read the test outcome from MsgSDTestResult.budsId,
        // and that field holds a status code, not always a bud id.
        switch (msg.msgId) {
            // from buds
            case 45 : { // TOUCH_ON_BUDS
                SDLog.i(TAG, "onSppMessage", "TOUCH_ON_BUDS");
                // Only the touch case checks this switch; the speaker, mic, battery and charging
                // results below are forwarded even when self diagnostics is disabled.
                if (SDUtil.isDisableSelfDiagnostic()) {
                    SDLog.i(TAG, "TOUCH_ON_BUDS", "Disabled self diagnostic feature");
                    return;
                }
                MsgSDTestResult receivedMsg = (MsgSDTestResult) msg;
                int touchedBudsId = receivedMsg.budsId;
                byte touchFlag = receivedMsg.touchFlag;
                // On any release version other than SECOND_MR every touch is forwarded. On
                // SECOND_MR the touch flag must equal -2, so a touch that arrives with flag 0 is
                // dropped without reaching the buds handler.
                SelfDiagnosticsReleaseVersion sdVer =  SDUtil.getSelfDiagnosticsMRVersion();
                // -2 is the self diagnostics touch flag
                if (sdVer == SelfDiagnosticsReleaseVersion.SECOND_MR && touchFlag != -2) {
                    SDLog.i(TAG, "onSppMessage", "returning because SD second MR, and flag is not SD touch flag");
                    return;
                }
                SDLog.i(TAG, "onSppMessage", "TOUCH_ON_BUDS: touchedBudsId " + touchedBudsId);
                // The touched bud id is wrapped into a touch sensor payload and handed to the buds
                // handler through the service context.
                SDUtil.sendMessageToBudsHandler(SDUtil.createTouchSensorTestDataForBudsHandler(touchedBudsId), mCoreService.mContext);
            } break;
            case -23: { // SD_SPEAKER_RES
                SDLog.i(TAG, "onSppMessage", "SD_SPEAKER_RES: speaker test result received");
                // send data to Buds Handler
                MsgSDTestResult receivedMsg = (MsgSDTestResult) msg;
                SDLog.i(TAG, "onSppMessage", "SD_SPEAKER_RES: budsId " + receivedMsg.budsId);
                // Only the bud id from the speaker result is forwarded; no other field of the
                // message is read.
                SDUtil.sendMessageToBudsHandler(SDUtil.createSpeakerDataForBudsHandler(receivedMsg.budsId), mCoreService.mContext);
            } break;
            case -22: { // SD_MIC_RES
                SDLog.i(TAG, "onSppMessage", "SD_MIC_RES");
                // send data to Buds Handler
                MsgSDTestResult receivedMsg = (MsgSDTestResult) msg;
                byte dataArray[] = receivedMsg.dataArray;
                // The whole mic data array is passed on unchanged, and it is logged after it is
                // sent.
                SDUtil.sendMessageToBudsHandler(SDUtil.createMicTesResponseForBudsHandler(dataArray), mCoreService.mContext);
                SDLog.i(TAG, "onSppMessage", "SD_MIC_RES " + Arrays.toString(dataArray));
            } break;
            case -6: { // SD_BATTERY_STATUS
                SDLog.i(TAG, "onSppMessage", "SD_BATTERY_STATUS");
                // send data to Buds Handler
                MsgSDTestResult receivedMsg = (MsgSDTestResult) msg;
                // For this message budsId carries the battery test status, which is forwarded as
                // it stands.
                int batteryStatusTestStatus = receivedMsg.budsId;
                SDLog.i(TAG, "onSppMessage", "SD_WIRELESS_CHARGING: batteryStatus: " + batteryStatusTestStatus);
                SDUtil.sendMessageToBudsHandler(SDUtil.createBatteryStatusTestDataForBudsHandler(batteryStatusTestStatus), mCoreService.mContext);
            } break;
            case -5: { // SD_CABLE_CHARGING
                SDLog.i(TAG, "onSppMessage", "SD_CABLE_CHARGING");
                // send data to Buds Handler
                MsgSDTestResult receivedMsg = (MsgSDTestResult) msg;
                // As with the battery result, budsId holds the cable charging test status.
                int cableChargingTestStatus = receivedMsg.budsId;
                SDLog.i(TAG, "onSppMessage", "SD_CABLE_CHARGING: cableChargingTestStatus: " + cableChargingTestStatus);
                SDUtil.sendMessageToBudsHandler(SDUtil.createCableChargingTestDataForBudsHandler(cableChargingTestStatus), mCoreService.mContext);
            } break;
            case -4: { // SD_WIRELESS_CHARGING
                SDLog.i(TAG, "onSppMessage", "SD_WIRELESS_CHARGING");
                // send data to Buds Handler
                MsgSDTestResult receivedMsg = (MsgSDTestResult) msg;
                // budsId holds the wireless charging test status here.
                int wireChargingTestStatus = receivedMsg.budsId;
                SDLog.i(TAG, "onSppMessage", "SD_WIRELESS_CHARGING: wireChargingTestStatus: " + wireChargingTestStatus);
                SDUtil.sendMessageToBudsHandler(SDUtil.createWirelessChargingTestDataForBudsHandler(wireChargingTestStatus), mCoreService.mContext);
            } break;
            case -102: { // VOICE_WAKE_UP_EVENT
                Log.d(TAG, "MsgID.VOICE_WAKE_UP_EVENT");
                // Only the status flag of this message is read.
                MsgVoiceWakeUpEvent recvMsg = (MsgVoiceWakeUpEvent) msg;
                // A false status returns early. In that case there is no acknowledgement, Welnetix is
                // not started and no broadcast is sent.
                if (!recvMsg.status) {
                    return;
                }

                // The event is acknowledged to the buds before Welnetix is started.
                mCoreService.sendSppMessage(new MsgSimple((byte) -102, true, (byte) 0));

                // external commmand
                Application.getReceiverManager().startWelnetix();

                // notify the broadcast to UI
                Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_VOICE_WAKE_UP_EVENT");
                // The intent has no extras, so the UI learns only that the wake-up event happened.
                Util.sendPermissionBroadcast(mCoreService.mContext, intent);
            } break;
            case -100: { // VOICE_WAKE_UP_LISTENING_STATUS
                Log.d(TAG, "MsgID.VOICE_WAKE_UP_LISTENING_STATUS");
                // Only the listening status is taken from the message; the voice wake-up setting
                // comes from the shared budsInfo.
                MsgVoiceWakeUpListeningStatus recvMsg = (MsgVoiceWakeUpListeningStatus) msg;

                // Once extended status is ready, the Welnetix mic is enabled only if the user's voice
                // wake-up setting is also on. Before that, the buds' listening status alone
                // decides.
                if (mCoreService.isExtendedStatusReady()) {
                    // For example, listening status true with budsInfo.voiceWakeUp false disables
                    // the receiver, while both true enables it.
                    Application.getReceiverManager().setEnabled(budsInfo.voiceWakeUp &&
                                                            recvMsg.voiceWakeUpListeningStatus);
                } else {
                    Application.getReceiverManager().setEnabled(recvMsg.voiceWakeUpListeningStatus);
                }

            } break;
            case -37: { // ADAPTIVE_EQ_STATUS
                Log.d(TAG, "MsgID.ADAPTIVE_EQ_STATUS");
                MsgAdaptiveEqStatus recvMsg = (MsgAdaptiveEqStatus) msg;
                // The three adaptive EQ values are stored before the broadcast, so a receiver that
                // reads budsInfo when notified sees the new values.
                budsInfo.aeqStatusMode = recvMsg.aeqStatusMode;
                budsInfo.aeqFitting = recvMsg.aeqFitting;
                budsInfo.aeqNoiseDetect = recvMsg.noiseDetect;

                // notify the broadcast to UI
                Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_STATUS");
                Util.sendPermissionBroadcast(mCoreService.mContext, intent);
            } break;
            case -73: { // FOTA_CHANGE_HALL_IC_STATUS
                Log.d(TAG, "FOTA_CHANGE_HALL_IC_STATUS");
                MsgFotaChangeHallStatus recvMsg = (MsgFotaChangeHallStatus) msg;
                // The hall status is sent to the buds log with level 7 as well as to logcat.
                BudsLogManager.sendLog(7, "FOTA_CHANGE_HALL_IC_STATUS : " + recvMsg.changeHallStatus);
                Log.i(TAG, "FOTA_CHANGE_HALL_IC_STATUS : " + recvMsg.changeHallStatus);

                // A false hall status ends background FOTA. The pending request is failed with
                // ERROR_FILE_TRANSFER and the in-progress flags are cleared. A true status
                // switches to background mode and acknowledges -73. Both paths send the same
                // broadcast, so receivers must read FotaRequestController.backgroundFota to tell the
                // two apart.
                if(!recvMsg.changeHallStatus){
                    Log.d(TAG, "FOTA_CHANGE_HALL_IC_STATUS : false");
                    // The flag is cleared before the broadcast, so receivers that read
                    // backgroundFota see false.
                    FotaRequestController.setBackgroundFota(false);
                    Log.d(TAG, "FotaRequestController.isBackground : " + FotaRequestController.backgroundFota);

                    Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
                    Util.sendPermissionBroadcast(mCoreService.mContext, intent);

                    try {
                        // If the request callback is null, the call throws NullPointerException.
                        // The catch logs it, and the in-progress and FOTA flags set after it are
                        // then left as they were.
                        FotaRequestController.mRequestResultCallback.onFailure(RequestError.ERROR_FILE_TRANSFER);

                        Log.d(TAG, "FotaRequestController.isInProgress false");
                        FotaRequestController.setInProgress(false);

                        FotaUtil.setIsFOTA(false);
                    } catch (NullPointerException e) {
                        Log.d(TAG, e.toString());
                    }
                }else{
                    // The background flag is set before the -73 acknowledgement and the broadcast,
                    // so any reader after either of them sees true.
                    FotaRequestController.setBackgroundFota(true);
                    Log.d(TAG, "FotaRequestController.isBackground : " + FotaRequestController.backgroundFota);
                    mCoreService.sendSppMessage(new MsgSimple((byte) -73, true, (byte) 0));

                    Log.d(TAG, "send broadcast : ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
                    Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
                    Util.sendPermissionBroadcast(mCoreService.mContext, intent);
                }
            } break;

            case -74: { // FOTA_BACKGROUND_READY
                Log.d(TAG, "FOTA_BACKGROUND_READY");
                // A false ready flag is only logged, and the buds get no reply in that case.
                MsgFotaBackgroundReady recvMsg = (MsgFotaBackgroundReady) msg;
                BudsLogManager.sendLog(7, "FOTA_BACKGROUND_READY : " + recvMsg.fotaReady);
                if(!recvMsg.fotaReady){
                    Log.d(TAG, "FOTA_BACKGROUND_READY : false");
                } else {
                    // autoStatus is the stored auto-update preference. autoStatus_current is the
                    // least permissive setting that would allow an update on the active network.
                    AutoUpdateState autoStatus = AccessoryEventHandler.getInstance().getAutoUpdateState();
                    AutoUpdateState autoStatus_current = null;
                    // Code 1 is treated as Wi-Fi and 0 as mobile. Any other code leaves
                    // autoStatus_current null, so the buds are told 1 and no update runs.
                    int networkInfo = Util.getActiveNetworkInfo();
                    switch (networkInfo) {
                        case 1: // Wi-Fi
                            autoStatus_current = AutoUpdateState.WIFI_ONLY;
                            break;
                        case 0: // mobile
                            // While roaming on mobile data autoStatus_current stays null, which
                            // always leads to the reply with value 1.
                            boolean isRoaming = Util.isRoamingNetwork();
                            if(isRoaming){
                                autoStatus_current = null;
                            } else {
                                autoStatus_current = AutoUpdateState.WIFI_AND_MOBILE;
                            }
                            break;
                    }

                    BudsLogManager.sendLog(7, "FOTA_BACKGROUND_READY autoStatus = " + autoStatus + "_current autoStatus = " + autoStatus_current);
                    Log.d(TAG, "autoStatus = " + autoStatus + "_current autoStatus = " + autoStatus_current);
                    Log.d(TAG, "autoStatus = " + autoStatus.getValue() + "_current autoStatus = " + (autoStatus_current != null ? autoStatus_current.getValue() : null));
                    // The update runs only when the stored setting's value is at least the
                    // required one. For example, on Wi-Fi the required state is WIFI_ONLY, and a
                    // stored WIFI_AND_MOBILE passes only if its value is not below WIFI_ONLY's.
                    if (autoStatus_current != null && autoStatus.getValue() >= autoStatus_current.getValue()) {
                        Log.d(TAG, "FotaProviderEventHandler.executeAutoUpdate()");
                        FotaProviderEventHandler.executeAutoUpdate(mCoreService.mContext);
                        // The auto update is started first and then the buds get -74 with value 0.
                        // Every ready message that is not accepted gets value 1 instead.
                        mCoreService.sendSppMessage(new MsgSimple((byte) -74, true, (byte) 0));
                    } else {
                        mCoreService.sendSppMessage(new MsgSimple((byte) -74, true, (byte) 1));
                    }
                }
            } break;

            case -75: // FOTA_BACKGROUND_NEED
                // Only logged; no state changes and no reply is sent.
                Log.d(TAG, "FOTA_BACKGROUND_NEED");
                break;

            case 34: { // DEBUG_SKU
                Log.d(TAG, "MsgID.DEBUG_SKU");
                // Clears the pending response timer keyed by this message id, so the reply counts
                // as received.
                mCoreService.mResponseTimer.remove(34);
                MsgDebugSKU recvMsg = (MsgDebugSKU) msg;
                budsInfo.sku_left = recvMsg.LeftSKU;
                budsInfo.sku_right = recvMsg.RightSKU;

                EarBudsFotaInfo fotaInfo = mCoreService.mFotaInfo;
                // Both raw SKUs are saved before the sales code is derived from them.
                SDUtil.saveModelFullNumberInPref(budsInfo.sku_left, budsInfo.sku_right);
                // The model number the earbuds report is their SKU, the right one first.
                budsInfo.modelNumber = budsInfo.sku_right != null ? budsInfo.sku_right : budsInfo.sku_left;
                // The sales code is the last three characters of a SKU, with the right SKU
                // preferred. For example, right "ABCDEFG" gives "EFG" whatever the left holds, a
                // left-only SKU is used the same way, and no SKU at all gives an empty code.
                if(budsInfo.sku_left == null && budsInfo.sku_right == null) {
                    fotaInfo.salesCode = "";
                } else if(budsInfo.sku_left == null && budsInfo.sku_right != null) {
                    fotaInfo.salesCode = budsInfo.sku_right.substring(budsInfo.sku_right.length() - 3, budsInfo.sku_right.length());
                } else if(budsInfo.sku_left != null && budsInfo.sku_right == null) {
                    fotaInfo.salesCode = budsInfo.sku_left.substring(budsInfo.sku_left.length() - 3, budsInfo.sku_left.length());
                } else {
                    fotaInfo.salesCode = budsInfo.sku_right.substring(budsInfo.sku_right.length() - 3, budsInfo.sku_right.length());
                }
                // The sales code is stored under the last Bluetooth address, so each earbud pair
                // keeps its own value.
                Preferences.putString("preference_fota_sku", fotaInfo.salesCode, BaseScreen.getLastBtAddress());

                // Both SKUs are passed on unchanged, nulls included.
                SOAgentServiceUtil.setSKU(budsInfo.sku_left, budsInfo.sku_right);

            } break;

            case -51: { // CRADLE_SERIAL_NUMBER
                Log.d(TAG, "MsgID.CRADLE_SERIAL_NUMBER");
                MsgCradleSerialNumber recvMsg = (MsgCradleSerialNumber) msg;
                // The case serial number and software version are stored in budsInfo and saved to
                // shared preferences before the UI is told.
                budsInfo.caseSerialNumber = recvMsg.cradleSerialNumber;
                budsInfo.caseSwVersion = recvMsg.cradleSwVersion;
                SDUtil.saveCradleInfoInSharedPref(budsInfo.caseSerialNumber, budsInfo.caseSwVersion);
                // notify the broadcast to UI
                Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CRADLE_SERIAL_NUMBER");
                Util.sendPermissionBroadcast(mCoreService.mContext, intent);
            } break;

            case -98: { // CHECK_THE_FIT_OF_EARBUDS_RESULT
                Log.d(TAG, "MsgID.CHECK_THE_FIT_OF_EARBUDS_REUSLT");
                MsgCheckTheFitOfEarbudsResult recvMsg = (MsgCheckTheFitOfEarbudsResult) msg;
                // Both fit results are stored before the broadcast, so the UI reads them from
                // budsInfo.
                budsInfo.fitTestLeftResult = recvMsg.leftResult;
                budsInfo.fitTestRightResult = recvMsg.rightResult;

                // notify the broadcast to UI
                Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT");
                Util.sendPermissionBroadcast(mCoreService.mContext, intent);
            } break;

            case -101: { // NOISE_REDUCTION_MODE_UPDATE
                Log.d(TAG, "MsgID.NOISE_REDUCTION_MODE_UPDATE");
                MsgNoiseReductionModeUpdated recvMsg = (MsgNoiseReductionModeUpdated) msg;
                budsInfo.noiseReduction = recvMsg.noiseReduction;
                // The new mode is recorded for analytics as the string "1" or "0".
                SamsungAnalyticsUtil.setStatusString("2356", recvMsg.noiseReduction? "1" : "0" );

                // notify the broadcast to UI
                Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED");
                Util.sendPermissionBroadcast(mCoreService.mContext, intent);
            } break;

            case 119: { // NOISE_CONTROLS_UPDATE

                Log.d(TAG, "MsgID.MSG_ID_NOISE_CONTROLS_UPDATE");
                final MsgNoiseControlsUpdate msgRcv = (MsgNoiseControlsUpdate) msg;
                // The new state is stored and broadcast first, then persisted and recorded for
                // analytics.
                budsInfo.noiseControls = msgRcv.noiseControlsUpdate;
                // notify the broadcast to UI
                Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE");
                Util.sendPermissionBroadcast(mCoreService.mContext, intent);
                // Same preference key that onExtendedStatusUpdatedSamsungAnalytics writes, so the
                // value last written by either path wins.
                Preferences.putInt("preference_noise_controls.noise_control_state", budsInfo.noiseControls);
                // Here the wearing state comes from the message, while the extended status path
                // passes the whole budsInfo instead.
                SamsungAnalyticsUtil.setNoiseControlsStatusWithWearingState(budsInfo.noiseControls, msgRcv.wearingState);
            } break;
            default:
                break;
        }
    }

    @Override
    public void onExtendedStatusUpdatedAfterRsp() {
        // After an extended status response the SKU, serial number and time requests are sent in
        // that order. The SKU reply is handled by case 34, which removes its response timer.
        mCoreService.sendRequestDebugSKU();
        mCoreService.sendRequestSerialNumber();
        mCoreService.sendUpdateTimeMsg();
    }

    @Override
    public void onExtendedStatusUpdatedSamsungAnalytics(EarBudsInfo budsInfo) {
        // Copies the current budsInfo settings into analytics status. Booleans are turned into
        // "1"/"0" strings or 1/0 ints, and some values go through SamsungAnalyticsUtil helpers
        // before they are stored.
        SamsungAnalyticsUtil.setStatusString("2319", budsInfo.touchpadLocked? "1" : "0");
        SamsungAnalyticsUtil.setStatusString("2317", SamsungAnalyticsUtil.touchPadOptionToDetail(budsInfo.touchpadOptionLeft));
        SamsungAnalyticsUtil.setStatusString("2318", SamsungAnalyticsUtil.touchPadOptionToDetail(budsInfo.touchpadOptionRight));
        SamsungAnalyticsUtil.setStatusString("2339", budsInfo.adjustSoundSync? "1" : "0");
        SamsungAnalyticsUtil.setStatusString("2329", SamsungAnalyticsUtil.equalizerTypeToDetail(budsInfo.equalizerType));
        SamsungAnalyticsUtil.setStatusString("2346", budsInfo.sideToneStatus? "1" : "0");
        SamsungAnalyticsUtil.setStatusString("2349", budsInfo.outsideDoubleTap? "1" : "0");
        SamsungAnalyticsUtil.setStatusString("2351", budsInfo.extraHighAmbient? "1" : "0");
        SamsungAnalyticsUtil.setStatusInt("2712", SamsungAnalyticsUtil.toValueOnOff(budsInfo.customizeSound));
        SamsungAnalyticsUtil.setStatusInt("2701", budsInfo.voiceWakeUp? 1 : 0);
        // Unlike case 119, the wearing state is taken from budsInfo rather than from a message.
        SamsungAnalyticsUtil.setNoiseControlsStatusWithWearingState(budsInfo.noiseControls, budsInfo);
        SamsungAnalyticsUtil.setStatusInt("2378", budsInfo.noiseReductionLevel);
        SamsungAnalyticsUtil.setStatusInt("2380", budsInfo.ambientSoundLevel);
        SamsungAnalyticsUtil.setStatusInt("2365", budsInfo.seamlessConnection? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("2721", budsInfo.spatialAudio? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("SET48", budsInfo.spatialAudioHeadTracking? 1 : 0);
        SamsungAnalyticsUtil.setStatusInt("2703", budsInfo.speakSeamlessly? 1 : 0);
        SamsungAnalyticsUtil.setStatusString("2711", SamsungAnalyticsUtil.makeSoundBalanceDetail(budsInfo.hearingEnhancements));
        SamsungAnalyticsUtil.setStatusInt("SET0013", SamsungAnalyticsUtil.toValueOnOff(budsInfo.touchControls));
        SamsungAnalyticsUtil.setStatusInt("SET0008", SamsungAnalyticsUtil.toValueOnOff(budsInfo.tapOn));
        SamsungAnalyticsUtil.setStatusInt("SET0009", SamsungAnalyticsUtil.toValueOnOff(budsInfo.doubleTapOn));
        SamsungAnalyticsUtil.setStatusInt("SET0010", SamsungAnalyticsUtil.toValueOnOff(budsInfo.tripleTapOn));
        SamsungAnalyticsUtil.setStatusInt("SET0011", SamsungAnalyticsUtil.toValueOnOff(budsInfo.touchAndHoldOn));
        SamsungAnalyticsUtil.setStatusInt("SET0005", SamsungAnalyticsUtil.toValueOnOff(budsInfo.noiseControlsWithOneEarbud));
        SamsungAnalyticsUtil.setStatusInt("SET2721", budsInfo.ambientLevelLeft);
        SamsungAnalyticsUtil.setStatusInt("SET2722", budsInfo.ambientLevelRight);
        SamsungAnalyticsUtil.setStatusInt("SET2723", budsInfo.ambientSoundLevel);
        SamsungAnalyticsUtil.setStatusInt("SET53", budsInfo.neckStretchCalibration? 1 : 0);
        // Both calls use the same helper, one with the noise control mode flags and the other with
        // the left-side flags.
        SamsungAnalyticsUtil.setStatusString("2327", SamsungAnalyticsUtil.toNoiseControlsModeDetails(budsInfo.noiseControlsAnc, budsInfo.noiseControlsAmbient, budsInfo.noiseControlsOff));
        SamsungAnalyticsUtil.setStatusString("2324", SamsungAnalyticsUtil.toNoiseControlsModeDetails(budsInfo.leftNoiseControlsAnc, budsInfo.leftNoiseControlsAmbient, budsInfo.leftNoiseControlsOff));
        // Five settings are also mirrored into preferences, so they are up to date after each
        // extended status update.
        Preferences.putInt("preference_equalizer.equalizer_type", budsInfo.equalizerType);
        Preferences.putInt("preference_touchpad.touchpad_option_left", budsInfo.touchpadOptionLeft);
        Preferences.putInt("preference_touchpad.touchpad_option_right", budsInfo.touchpadOptionRight);
        Preferences.putInt("preference_noise_controls.noise_control_state", budsInfo.noiseControls);
        Preferences.putInt("preference_voice_detect.index", budsInfo.voiceDetectDuration);
    }

    @Override
    public void updateFotaSerialNumberInfo(EarBudsInfo budsInfo, EarBudsFotaInfo fotaInfo) {
        // Picks the FOTA serial number in the same way as the sales code, with the right bud
        // preferred. For example, left "L1" with right null gives "L1", both set gives the right
        // one, and both null gives an empty string.
        if (budsInfo.serialNumber_left == null && budsInfo.serialNumber_right == null) {
            fotaInfo.serialNumber = "";
        } else if (budsInfo.serialNumber_left == null && budsInfo.serialNumber_right != null) {
            fotaInfo.serialNumber = budsInfo.serialNumber_right;
        } else if (budsInfo.serialNumber_left != null && budsInfo.serialNumber_right == null) {
            fotaInfo.serialNumber = budsInfo.serialNumber_left;
        } else {
            fotaInfo.serialNumber = budsInfo.serialNumber_right;
        }
    }
}
