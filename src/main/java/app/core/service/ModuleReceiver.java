/*
 * Registers broadcast actions and routes each received intent to a target object, with the integer
 * kind fixed at construction choosing both which actions are registered and which branch handles
 * them. The kinds cover device-database switching, firmware-update work posting, retail and
 * third-party query/set requests, spatial-audio setting updates, re-pair bookkeeping, several
 * settings screens, Bluetooth adapter state, fan-out to a set of receivers, and, for any other
 * kind, notification-listener binding. addActions and onReceive must agree: a kind's target has to
 * be the type that onReceive casts it to, or the cast throws. Most handlers read or change the
 * shared earbud state returned by Application.coreService.getEarBudsInfo(), the device database in
 * Application.uhmDatabase, or fields on the target, and several reply by sending a result
 * broadcast or a message to the earbuds.
 */
package app.core.service;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.SeslSwitchBar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.notification.NotificationListener;
import com.samsung.accessory.hearablemgr.core.service.BgSwitchingManager;
import com.samsung.accessory.hearablemgr.core.service.FotaManager;
import com.samsung.accessory.hearablemgr.core.service.SpatialSettingBundle;
import com.samsung.accessory.hearablemgr.common.uhm.DeviceRegistryData;
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckStretchReminderActivity;

import app.bluetooth.helper.FilteredReceiver;
import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import app.device.address.RegistryEntry;
import app.res.IdRes;
import app.res.StringRes;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import app.fota.FotaManager2;
import app.callstate.NotificationManager2;
import com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager;
import app.search.ThirdPartyAppSupport;
import app.message.DiagnosticsMsgNoiseControl;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.app.util.DeviceUtil;
import app.bluetooth.manager.AppUtils;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import dialog.AlertDialogBuilder;
import alert.AlertDialogBuilderParams;
import app.fota.ui.DialogDismissListener;
import app.app.devicemanager.DeviceManager;
import com.samsung.accessory.hearablemgr.core.uhmdb.ExceptionToIgnoreDeleteDevice;
import com.samsung.accessory.hearablemgr.core.service.RetailExperienceAppSupport;
import com.samsung.accessory.hearablemgr.core.notification.NotificationListenerBindManagerV2;
import app.sht.core.ShtCore;
import app.sht.core.ShtCoreImpl;
import com.samsung.sht.log.ShtLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * A single receiver type serves every module, so every kind-specific rule lives in the two switch
 * statements below rather than in separate subclasses.
 */
public final class ModuleReceiver extends FilteredReceiver {
    /**
     * Selects the branch in both addActions and onReceive; values 0 to 11 have their own cases and
     * every other value takes the default, notification-listener path.
     */
    public final int kind;
    /**
     * Cast on use to a type that depends on kind: 0 BgSwitchingManager, 1 FotaManager, 2
     * RetailExperienceAppSupport, 3 SpatialSensorManager, 4 ThirdPartyAppSupport, 5
     * ExceptionToIgnoreDeleteDevice, 6 AmbientDuringCallsActivity, 7 ConnectionsActivity, 8
     * InEarDetectionActivity, 9 NeckStretchReminderActivity, 10 BluetoothManager, 11
     * DeviceManager, any other NotificationListenerBindManagerV2.
     */
    public final Object target;

    /**
     * Stores both values as given with no check, so a mismatched kind and target only fails later,
     * when onReceive casts the target.
     */
    public ModuleReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void addActions(IntentFilter intentFilter) {
        switch (kind) {
            case 0:
                // Kind 0 listens only for the device-database update; the string must match the
                // sender's action text exactly, character for character, for the broadcast to
                // arrive.
                intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
                return;
            case 1:
                // Taken from FotaManager constants rather than literals, so these stay equal to
                // whatever FotaManager broadcasts; onReceive does not tell them apart and hands
                // every one to the worker.
                intentFilter.addAction(FotaManager.FOTA_CHECKED_DATE_UPDATE);
                intentFilter.addAction(FotaManager.UPDATE_IN_PROGRESS);
                intentFilter.addAction(FotaManager.FOTA_BADGECOUNT);
                intentFilter.addAction(FotaManager.LAST_UPDATE_INFO);
                return;
            case 2:
                // The retail requests; onReceive matches these three strings again, so a new
                // action added here also needs a new case there.
                intentFilter.addAction("com.samsung.accessory.zenithmgr.ACTION_RETAIL_SET_PROPERTY");
                intentFilter.addAction("com.samsung.accessory.zenithmgr.ACTION_RETAIL_GET_PROPERTY");
                intentFilter.addAction("com.samsung.accessory.zenithmgr.ACTION_GET_STATUS_WEARING_AND_CONNECTION");
                return;
            case 3:
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.SpatialSettingBundle.ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED");
                return;
            case 4: {
                // Action names are read from the target instance, so the ThirdPartyAppSupport
                // fields must already hold their final values when the filter is built; onReceive
                // compares against the same fields.
                ThirdPartyAppSupport thirdPartyAppSupport = (ThirdPartyAppSupport) this.target;
                intentFilter.addAction(thirdPartyAppSupport.actionStatusLRWearing);
                intentFilter.addAction(thirdPartyAppSupport.actionStatusDevice);
                intentFilter.addAction(thirdPartyAppSupport.actionGetAncInfo);
                intentFilter.addAction(thirdPartyAppSupport.actionSetAncInfo);
                intentFilter.addAction(thirdPartyAppSupport.actionGetAncLevel);
                intentFilter.addAction(thirdPartyAppSupport.actionSetAncLevel);
                intentFilter.addAction(thirdPartyAppSupport.actionGetVoiceDetected);
                intentFilter.addAction(thirdPartyAppSupport.actionSetVoiceDetected);
                return;
            }
            case 5:
                // The re-pair action marks a device and the bond-state action may clear the mark;
                // onReceive ignores both unless the device belongs to this plugin.
                intentFilter.addAction("com.samsung.bluetooth.device.action.RE_PAIR_FOR_LEAUDIO");
                intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                return;
            case 6:
                // The sidetone update syncs the switch, while call-state and SCO updates only
                // re-evaluate whether the screen is enabled.
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SIDETONE_UPDATE");
                return;
            case 7:
                // Every distinct action here maps to an index in the kind 7 branch of onReceive;
                // call-state, SCO, call-path and multipoint actions get no index there and are
                // ignored.
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_MULTYPOINT_INFO");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_RESET");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
                intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
                intentFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
                intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                return;
            case 8:
                // The in-ear screen uses call and SCO state for enabling, call-path updates for
                // syncing its switch, and multipoint info for closing itself.
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_MULTYPOINT_INFO");
                return;
            case 9:
                // Only the neck-posture update, which drives the reminder switch.
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NECK_POSTURE_UPDATE");
                return;
            case 10:
                // Adapter on/off changes drive opening and closing of profile proxies in the
                // target.
                intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                return;
            case 11:
                // These are forwarded unfiltered to every receiver registered in the
                // DeviceManager, so each of those receivers must pick out the actions it needs.
                intentFilter.addAction("com.samsung.bluetooth.a2dp.intent.action.DUAL_PLAY_MODE_ENABLED");
                intentFilter.addAction("com.samsung.android.bluetooth.audiocast.action.device.AUDIO_SHARING_MODE_CHANGED");
                intentFilter.addAction("com.samsung.android.bluetooth.audiocast.action.device.CONNECTION_STATE_CHANGED");
                return;
            default:
                // Connect and disconnect events are enough for the notification listener to be
                // bound or unbound.
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
                return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                // Holding the manager's monitor makes the two switching checks and the update of
                // mLastDeviceList one step relative to any other code that synchronizes on the
                // same manager.
                BgSwitchingManager bgSwitchingManager = (BgSwitchingManager) this.target;
                synchronized (bgSwitchingManager) {
                    com.bumptech.glide.e_2.s("Zenith_BgSwitchingManager", "onDatabaseUpdated()");
                    // Fetched once so that both checks and the stored snapshot see the same list,
                    // even if the database changes meanwhile.
                    List<DeviceRegistryData> devices = Application.uhmDatabase.getDeviceList();
                    try {
                        // The disconnected check runs only when the new-connection check returns
                        // false, so one database update triggers at most one kind of switching.
                        if (!bgSwitchingManager.checkNewConnectedSwitching(devices)) {
                            bgSwitchingManager.checkDisconnectedSwitching(devices);
                        }
                    } catch (Throwable th) {
                        // Any Throwable is logged and swallowed here, so a failing check never
                        // escapes onReceive and the snapshot below is still stored.
                        Log.e("Zenith_BgSwitchingManager", "onDatabaseUpdated() : Exception : " + th);
                    } finally {
                        // The latest device list is stored whatever the handlers did
                        bgSwitchingManager.mLastDeviceList = devices;
                    }
                }
                return;
            }
            case 1: {
                // Logs a readable description of the intent before any work is done.
                DeviceUtil.logConcat("onReceive() : ", DeviceUtil.getIntentDescription(context, "context", intent, "intent"), "Zenith_FotaManager");
                FotaManager fotaManager = (FotaManager) this.target;
                // The intent is handed to a WorkerTask on the service worker so the receiver
                // returns at once; the task gets both the intent and the manager it acts on.
                fotaManager.mService.getWorker().post(new WorkerTask(intent, fotaManager));
                return;
            }
            case 2: {
                // The helper logs the description and returns the action; a null action ends the
                // branch with no reply.
                String action = AppUtils.logAndGetAction("onReceive() : ", DeviceUtil.getIntentDescription(context, "context", intent, "intent"), "Zenith_RetailExperienceAppSupport", intent);
                if (action != null) {
                    RetailExperienceAppSupport retailSupport = (RetailExperienceAppSupport) this.target;
                    // String switch in two stages: the hash case only narrows the candidates, and
                    // the equals check decides, so an action whose hash collides but whose text
                    // differs does nothing.
                    switch (action.hashCode()) {
                        case -1865134338:
                            if (action.equals("com.samsung.accessory.zenithmgr.ACTION_RETAIL_GET_PROPERTY")) {
                                // Calling getClass() on the target throws NullPointerException
                                // when it is null, before any reply is attempted.
                                retailSupport.getClass();
                                com.bumptech.glide.e_2.s("Zenith_RetailExperienceAppSupport", "handleActionGetProperty()");
                                // Read before the try so that the error reply in the catch can
                                // still carry the package name and request id, even when they are
                                // null.
                                String packageName = intent.getStringExtra("package_name");
                                Integer requestId = RetailExperienceAppSupport.getIntegerExtra(intent, "request_id");
                                try {
                                    Context retailContext = (Context) retailSupport.context;
                                    // Requests are honoured only when the secure setting
                                    // "shopdemo" equals 1; an absent setting reads as 0 and is
                                    // rejected.
                                    if (Settings.Secure.getInt(retailContext.getContentResolver(), "shopdemo", 0) != 1) {
                                        throw new Exception("Not shop demo");
                                    }
                                    // Checks run in order, demo mode, then package name, then
                                    // readiness, and the first failure's message becomes the
                                    // error; for example a null package on a demo device replies
                                    // with "'package_name' extra field is mandatory." and a null
                                    // package.
                                    if (packageName == null) {
                                        throw new Exception("'package_name' extra field is mandatory.");
                                    }
                                    CoreService coreService = Application.coreService;
                                    EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                    if (!coreService.isExtendedStatusReady()) {
                                        throw new Exception("Not ready");
                                    }
                                    // Success replies with a null error and the current earbud
                                    // info.
                                    retailSupport.sendGetPropertyResult(packageName, requestId, null, earbudSettings);
                                } catch (Throwable th) {
                                    // Failure replies with the exception message and no earbud
                                    // info, so the caller always gets exactly one result per
                                    // matched request.
                                    retailSupport.sendGetPropertyResult(packageName, requestId, th.getMessage(), null);
                                }
                            }
                            break;
                        case -1211777174:
                            if (action.equals("com.samsung.accessory.zenithmgr.ACTION_GET_STATUS_WEARING_AND_CONNECTION")) {
                                retailSupport.getClass();
                                com.bumptech.glide.e_2.s("Zenith_RetailExperienceAppSupport", "handleActionGetStatusDevice()");
                                String packageName = intent.getStringExtra("package_name");
                                // The package is stored in a static field only when supplied, so
                                // later status broadcasts go to the most recent caller that named
                                // itself.
                                if (packageName != null) {
                                    RetailExperienceAppSupport.targetPackageName = packageName;
                                }
                                CoreService coreService = Application.coreService;
                                EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                boolean ready = coreService.isExtendedStatusReady();
                                Context retailContext = (Context) retailSupport.context;
                                // When extended status is ready the real connection state and
                                // wearing status are sent; otherwise -1 and null are sent, so the
                                // caller always hears back.
                                if (ready) {
                                    RetailExperienceAppSupport.sendConnectionState(retailContext, coreService.getConnectionState());
                                    RetailExperienceAppSupport.sendStatusWearing(retailContext, earbudSettings);
                                } else {
                                    RetailExperienceAppSupport.sendConnectionState(retailContext, -1);
                                    RetailExperienceAppSupport.sendStatusWearing(retailContext, null);
                                }
                            }
                            break;
                        case -316141710:
                            if (action.equals("com.samsung.accessory.zenithmgr.ACTION_RETAIL_SET_PROPERTY")) {
                                retailSupport.getClass();
                                String packageName = intent.getStringExtra("package_name");
                                Integer requestId = RetailExperienceAppSupport.getIntegerExtra(intent, "request_id");
                                Boolean spatialAudio;
                                // Each optional extra is read in its own try, and any Throwable
                                // turns that extra into null (treated as absent) instead of
                                // failing the request; for example extras {"360_audio": true} give
                                // spatialAudio TRUE and headTracking null.
                                try {
                                    spatialAudio = intent.hasExtra("360_audio") ? Boolean.valueOf(intent.getBooleanExtra("360_audio", false)) : null;
                                } catch (Throwable th) {
                                    spatialAudio = null;
                                }
                                Boolean headTracking;
                                try {
                                    headTracking = intent.hasExtra("head_tracking") ? Boolean.valueOf(intent.getBooleanExtra("head_tracking", false)) : null;
                                } catch (Throwable th) {
                                    headTracking = null;
                                }
                                // Both integer extras stay null when absent, and null means leave
                                // that setting alone.
                                Integer equalizer = RetailExperienceAppSupport.getIntegerExtra(intent, "equalizer");
                                Integer noiseCanceling = RetailExperienceAppSupport.getIntegerExtra(intent, "noise_canceling");
                                // Logs every parsed value, nulls included, before any validation.
                                com.bumptech.glide.e_2.s("Zenith_RetailExperienceAppSupport", "handleActionSetProperty() : packageName - " + packageName + ", requestId-" + requestId + ", _360_audio-" + spatialAudio + ", head_tracking-" + headTracking + ", equalizer-" + equalizer + " , noise_canceling-" + noiseCanceling);
                                try {
                                    Context retailContext = (Context) retailSupport.context;
                                    // Same gate and same check order as the get-property request,
                                    // so the same errors can come back.
                                    if (Settings.Secure.getInt(retailContext.getContentResolver(), "shopdemo", 0) != 1) {
                                        throw new Exception("Not shop demo");
                                    }
                                    if (packageName == null) {
                                        throw new Exception("'package_name' extra field is mandatory.");
                                    }
                                    CoreService coreService = Application.coreService;
                                    EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                    if (!coreService.isExtendedStatusReady()) {
                                        throw new Exception("Not ready");
                                    }
                                    // When all four values are null nothing is applied, yet
                                    // success is still reported.
                                    if (spatialAudio != null || headTracking != null || equalizer != null || noiseCanceling != null) {
                                        int[] presets = EqualizerActivity.presetTitleIds;
                                        // Both ranges are checked before anything is applied: the
                                        // equalizer accepts 0 to 5 and noise canceling 0 to 2, so
                                        // equalizer 6 replies "Equalizer not support" and leaves
                                        // spatial settings untouched too.
                                        if (equalizer != null && (equalizer.intValue() < 0 || equalizer.intValue() >= 6)) {
                                            throw new Exception("Equalizer not support");
                                        }
                                        if (noiseCanceling != null && (noiseCanceling.intValue() < 0 || noiseCanceling.intValue() > 2)) {
                                            throw new Exception("Noise cancel not support");
                                        }
                                        // Spatial audio and head tracking are applied first, then
                                        // equalizer and noise canceling, each with nulls meaning
                                        // no change.
                                        RetailExperienceAppSupport.applySpatialAudio(earbudSettings, spatialAudio, headTracking);
                                        RetailExperienceAppSupport.applySoundSettings(earbudSettings, equalizer, noiseCanceling);
                                    }
                                    retailSupport.sendSetPropertyResult(packageName, requestId, null);
                                } catch (Throwable th) {
                                    retailSupport.sendSetPropertyResult(packageName, requestId, th.getMessage());
                                }
                            }
                            break;
                    }
                }
                return;
            }
            case 3: {
                // Same logging helper as the retail branch; a null action handles nothing.
                String action = AppUtils.logAndGetAction("onReceive() : ", DeviceUtil.getIntentDescription(context, "context", intent, "intent"), "Zenith_SpatialSensorManagerImpl", intent);
                if (action != null) {
                    SpatialSensorManager spatialSensorManagerImpl = (SpatialSensorManager) this.target;
                    switch (action.hashCode()) {
                        case -726495481:
                            if (action.equals("com.samsung.accessory.hearablemgr.core.service.SpatialSettingBundle.ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED")) {
                                try {
                                    // The bundle is mandatory; a missing one throws here and the
                                    // catch below only logs it.
                                    Bundle bundleExtra = intent.getBundleExtra("extra_bundle");
                                    if (bundleExtra == null) {
                                        throw new NullPointerException("bundle == null");
                                    }
                                    // Every key and value is logged before anything is forwarded.
                                    for (String key : bundleExtra.keySet()) {
                                        com.bumptech.glide.e_2.s("Zenith_SpatialSettingBundle", "printBundle() : " + key + " = " + bundleExtra.get(key));
                                    }
                                    // With no primary library nothing is forwarded from this
                                    // bundle; unlike the other spatial action there is no fallback
                                    // path here.
                                    ShtCore spatialLibrary = spatialSensorManagerImpl.spatialLibrary;
                                    if (spatialLibrary != null) {
                                        bundleExtra.getBoolean("extra_main_setting", false);
                                        // On an unsupported device the throw is caught below and
                                        // logged, so no message is sent.
                                        if (!spatialLibrary.supported) {
                                            ShtLog.i("ShtCore", "onSettingUpdated() : this device doesn't support spatial audio");
                                            throw new UnsupportedOperationException("Spatial audio not supported on this device");
                                        }
                                        ShtCoreImpl shtCoreImpl = (ShtCoreImpl) spatialLibrary.impl;
                                        shtCoreImpl.getClass();
                                        // Nothing is sent when the handler is null or the bundle
                                        // is empty; each case is only logged.
                                        if (shtCoreImpl.handler == null) {
                                            ShtLog.i("ShtCoreImpl", "onSettingUpdated() : handler is null");
                                        } else if (bundleExtra.isEmpty()) {
                                            ShtLog.i("ShtCoreImpl", "onSettingUpdated() : setting bundle is null or empty");
                                        } else {
                                            boolean mainSetting = bundleExtra.getBoolean("extra_main_setting", false);
                                            ShtLog.i("ShtCoreImpl", "onSettingUpdated() : main setting is " + mainSetting);
                                            // Message 1 carries the main setting and message 2
                                            // head tracking, each defaulting to false when its key
                                            // is missing; for example {extra_main_setting: true}
                                            // sends 1 with true and 2 with false.
                                            shtCoreImpl.handler.obtainMessage(1, Boolean.valueOf(mainSetting)).sendToTarget();
                                            boolean headTracking = bundleExtra.getBoolean("extra_head_tracking", false);
                                            ShtLog.i("ShtCoreImpl", "onSettingUpdated() : head tracking is " + headTracking);
                                            shtCoreImpl.handler.obtainMessage(2, Boolean.valueOf(headTracking)).sendToTarget();
                                        }
                                    }
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                    Log.e("Zenith_SpatialSensorManagerImpl", "onReceive() : Exception : " + th);
                                }
                            }
                            break;
                        case 56164497:
                            if (action.equals("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED")) {
                                try {
                                    // extra_value is required; getBooleanExtra alone cannot tell
                                    // an absent extra from false.
                                    if (!intent.hasExtra("extra_value")) {
                                        throw new Exception("EXTRA_VALUE == null");
                                    }
                                    boolean booleanExtra = intent.getBooleanExtra("extra_value", false);
                                    ((Bundle) spatialSensorManagerImpl.mSettingBundle.get()).putBoolean("extra_main_setting", booleanExtra);
                                    // Head tracking is overwritten only when the extra is present;
                                    // otherwise the earlier stored value is kept and sent below.
                                    if (intent.hasExtra("extra_head_tracking")) {
                                        SpatialSettingBundle settingBundle = spatialSensorManagerImpl.mSettingBundle;
                                        boolean headTrackingExtra = intent.getBooleanExtra("extra_head_tracking", false);
                                        ((Bundle) settingBundle.get()).putBoolean("extra_head_tracking", headTrackingExtra);
                                    }
                                    com.bumptech.glide.e_2.s("Zenith_SpatialSensorManagerImpl", "onReceive() : onSettingUpdated() : " + booleanExtra);
                                    // With a primary library both stored values are sent; for
                                    // example extra_value false with a stored head tracking of
                                    // true sends message 1 false and message 2 true.
                                    if (spatialSensorManagerImpl.spatialLibrary != null) {
                                        Bundle settings = (Bundle) spatialSensorManagerImpl.mSettingBundle.get();
                                        if (settings != null) {
                                            for (String key : settings.keySet()) {
                                                com.bumptech.glide.e_2.s("Zenith_SpatialSettingBundle", "printBundle() : " + key + " = " + settings.get(key));
                                            }
                                        }
                                        ShtCore spatialLibrary = spatialSensorManagerImpl.spatialLibrary;
                                        // Re-read after the writes above, so the stored bundle,
                                        // not the intent, is the source of both values.
                                        Bundle settingBundle = (Bundle) spatialSensorManagerImpl.mSettingBundle.get();
                                        if (!spatialLibrary.supported) {
                                            ShtLog.i("ShtCore", "onSettingUpdated() : this device doesn't support spatial audio");
                                            throw new UnsupportedOperationException("Spatial audio not supported on this device");
                                        }
                                        ShtCoreImpl shtCoreImpl = (ShtCoreImpl) spatialLibrary.impl;
                                        shtCoreImpl.getClass();
                                        if (shtCoreImpl.handler == null) {
                                            ShtLog.i("ShtCoreImpl", "onSettingUpdated() : handler is null");
                                        } else if (settingBundle != null && !settingBundle.isEmpty()) {
                                            boolean mainSetting = settingBundle.getBoolean("extra_main_setting", false);
                                            ShtLog.i("ShtCoreImpl", "onSettingUpdated() : main setting is " + mainSetting);
                                            shtCoreImpl.handler.obtainMessage(1, Boolean.valueOf(mainSetting)).sendToTarget();
                                            boolean headTracking = settingBundle.getBoolean("extra_head_tracking", false);
                                            ShtLog.i("ShtCoreImpl", "onSettingUpdated() : head tracking is " + headTracking);
                                            shtCoreImpl.handler.obtainMessage(2, Boolean.valueOf(headTracking)).sendToTarget();
                                        } else {
                                            ShtLog.i("ShtCoreImpl", "onSettingUpdated() : setting bundle is null or empty");
                                        }
                                    } else {
                                        // Used only when there is no primary library; it gets just
                                        // the main setting as message 1 and never head tracking.
                                        ShtCore fallbackLibrary = spatialSensorManagerImpl.fallbackLibrary;
                                        if (!fallbackLibrary.supported) {
                                            ShtLog.i("ShtCore", "onSettingUpdated : Failed - not supported");
                                            throw new UnsupportedOperationException("Spatial audio not supported on this device");
                                        }
                                        Handler handler = ((ShtCoreImpl) fallbackLibrary.impl).handler;
                                        // A null fallback handler means the update is dropped
                                        // without a log entry.
                                        if (handler != null) {
                                            handler.obtainMessage(1, Boolean.valueOf(booleanExtra)).sendToTarget();
                                        }
                                    }
                                } catch (Throwable th) {
                                    // Any failure in this action is printed and logged and goes no
                                    // further than this receiver.
                                    th.printStackTrace();
                                    Log.e("Zenith_SpatialSensorManagerImpl", "onReceive() : Exception : " + th);
                                }
                            }
                            break;
                    }
                }
                return;
            }
            case 4: {
                ThirdPartyAppSupport thirdPartyAppSupport = (ThirdPartyAppSupport) this.target;
                // getClass() on the target throws NullPointerException when it is null.
                thirdPartyAppSupport.getClass();
                Log.i("Zenith_ThirdPartyAppSupport", "onReceive() : " + intent.getAction());
                thirdPartyAppSupport.getClass();
                // A request is served only when package_name equals one of the target's
                // packageNames; a null or unknown package gets no reply at all.
                String stringExtra = intent.getStringExtra("package_name");
                if (stringExtra != null) {
                    thirdPartyAppSupport.getClass();
                    String[] packageNames = (String[]) thirdPartyAppSupport.packageNames;
                    // Every branch inside a match returns, so at most one matching entry is ever
                    // used and later entries are never checked.
                    for (String allowedPackage : packageNames) {
                        if (Objects.equals(stringExtra, allowedPackage)) {
                            // Stored on the target before handling; the wearing reply is addressed
                            // to it.
                            thirdPartyAppSupport.callerPackage = stringExtra;
                            String action = intent.getAction();
                            // Actions are compared with the target's own fields, the same ones
                            // addActions registered, in this fixed order.
                            if (Objects.equals(action, thirdPartyAppSupport.actionStatusLRWearing)) {
                                thirdPartyAppSupport.getClass();
                                Log.i("Zenith_ThirdPartyAppSupport", "handleActionStatusLRWearing");
                                CoreService coreService = Application.coreService;
                                EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                // request_id defaults to 0 when absent and is echoed back
                                // unchanged in the reply.
                                int requestId = intent.getIntExtra("request_id", 0);
                                boolean ready = coreService.isExtendedStatusReady();
                                Context supportContext = (Context) thirdPartyAppSupport.context;
                                if (!ready) {
                                    // When not ready the status is still sent, with error "Not
                                    // ready" alongside the current earbud info.
                                    thirdPartyAppSupport.sendStatusLRWearing(supportContext, thirdPartyAppSupport.callerPackage, earbudSettings, requestId, "Not ready");
                                    return;
                                }
                                thirdPartyAppSupport.sendStatusLRWearing(supportContext, thirdPartyAppSupport.callerPackage, earbudSettings, requestId, null);
                                return;
                            }
                            if (Objects.equals(action, thirdPartyAppSupport.actionStatusDevice)) {
                                thirdPartyAppSupport.getClass();
                                CoreService coreService = Application.coreService;
                                EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                int requestId = intent.getIntExtra("request_id", 0);
                                if (!coreService.isExtendedStatusReady()) {
                                    thirdPartyAppSupport.sendStatusDevice(earbudSettings, requestId, "Not ready");
                                    return;
                                }
                                thirdPartyAppSupport.sendStatusDevice(earbudSettings, requestId, null);
                                return;
                            }
                            if (Objects.equals(action, thirdPartyAppSupport.actionGetAncInfo)) {
                                thirdPartyAppSupport.getClass();
                                Log.i("Zenith_ThirdPartyAppSupport", "handleActionGetANCInfor");
                                CoreService coreService = Application.coreService;
                                EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                int requestId = intent.getIntExtra("request_id", 0);
                                if (!coreService.isExtendedStatusReady()) {
                                    thirdPartyAppSupport.sendResult(requestId, "Not ready", thirdPartyAppSupport.actionGetAncInfo, null, null);
                                    return;
                                }
                                // The current mode is boxed and returned under the key
                                // "noise_canceling".
                                Integer noiseControlMode = earbudSettings.noiseControls;
                                thirdPartyAppSupport.sendResult(requestId, null, thirdPartyAppSupport.actionGetAncInfo, "noise_canceling", noiseControlMode);
                                return;
                            }
                            if (Objects.equals(action, thirdPartyAppSupport.actionSetAncInfo)) {
                                thirdPartyAppSupport.getClass();
                                Log.i("Zenith_ThirdPartyAppSupport", "handleActionSetANCInfor");
                                // Defaults to -1 when absent, which the range check below rejects.
                                int noiseCanceling = intent.getIntExtra("noise_canceling", -1);
                                int requestId = intent.getIntExtra("request_id", 0);
                                EarBudsInfo earbudSettings = Application.coreService.getEarBudsInfo();
                                boolean supported = earbudSettings.noiseControlSupported;
                                // Passes when supported and enabled are both true, or when either
                                // is true and ready is true; for example supported false, enabled
                                // true, ready true passes, while supported true, enabled false,
                                // ready false fails.
                                if (supported && earbudSettings.noiseControlEnabled || (supported || earbudSettings.noiseControlEnabled) && earbudSettings.noiseControlReady) {
                                    // Accepts 0 to 3 here and stores the value first, so the
                                    // message below and the reply both read the new value; 4
                                    // replies "Error value" and sends nothing.
                                    if (noiseCanceling >= 0 && noiseCanceling < 4) {
                                        earbudSettings.noiseControls = noiseCanceling;
                                    } else {
                                        thirdPartyAppSupport.sendResult(requestId, "Error value", thirdPartyAppSupport.actionSetAncInfo, null, null);
                                        return;
                                    }
                                    // The stored mode is narrowed to a byte for the message sent
                                    // to the earbuds.
                                    Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) earbudSettings.noiseControls, 0));
                                    Integer noiseControlMode = earbudSettings.noiseControls;
                                    thirdPartyAppSupport.sendResult(requestId, null, thirdPartyAppSupport.actionSetAncInfo, "noise_canceling", noiseControlMode);
                                    return;
                                }
                                thirdPartyAppSupport.sendResult(requestId, "Noise control is not ready", thirdPartyAppSupport.actionSetAncInfo, null, null);
                                return;
                            }
                            if (Objects.equals(action, thirdPartyAppSupport.actionGetAncLevel)) {
                                thirdPartyAppSupport.getClass();
                                Log.i("Zenith_ThirdPartyAppSupport", "handleActionGetANCLevel");
                                CoreService coreService = Application.coreService;
                                EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                int requestId = intent.getIntExtra("request_id", 0);
                                if (!coreService.isExtendedStatusReady()) {
                                    thirdPartyAppSupport.sendResult(requestId, "Not ready", thirdPartyAppSupport.actionGetAncLevel, null, null);
                                    return;
                                }
                                // Reading or setting the level requires noiseControls to equal 1;
                                // any other mode replies with an error and no level.
                                if (earbudSettings.noiseControls != 1) {
                                    thirdPartyAppSupport.sendResult(requestId, "Active noise control need to turn on", thirdPartyAppSupport.actionGetAncLevel, null, null);
                                    return;
                                }
                                Integer ancLevel = earbudSettings.ancLevel;
                                thirdPartyAppSupport.sendResult(requestId, null, thirdPartyAppSupport.actionGetAncLevel, "anc_level", ancLevel);
                                return;
                            }
                            if (Objects.equals(action, thirdPartyAppSupport.actionSetAncLevel)) {
                                thirdPartyAppSupport.getClass();
                                Log.i("Zenith_ThirdPartyAppSupport", "handleActionSetANCLevel");
                                CoreService coreService = Application.coreService;
                                EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                int requestId = intent.getIntExtra("request_id", 0);
                                int ancLevelExtra = intent.getIntExtra("anc_level", -1);
                                if (!coreService.isExtendedStatusReady()) {
                                    thirdPartyAppSupport.sendResult(requestId, "Not ready", thirdPartyAppSupport.actionSetAncLevel, null, null);
                                    return;
                                }
                                if (earbudSettings.noiseControls != 1) {
                                    thirdPartyAppSupport.sendResult(requestId, "Active noise control need to turn on", thirdPartyAppSupport.actionSetAncLevel, null, null);
                                    return;
                                }
                                // Only the absent value -1 is rejected; any other value is stored
                                // as an int but narrowed to a byte for the message, so 300 is
                                // stored as 300 while 44 is sent.
                                if (ancLevelExtra == -1) {
                                    thirdPartyAppSupport.sendResult(requestId, "Wrong value", thirdPartyAppSupport.actionSetAncLevel, null, null);
                                    return;
                                }
                                earbudSettings.ancLevel = ancLevelExtra;
                                Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -125, (byte) ancLevelExtra, 4, (byte) 0));
                                Integer ancLevel = earbudSettings.ancLevel;
                                thirdPartyAppSupport.sendResult(requestId, null, thirdPartyAppSupport.actionSetAncLevel, "anc_level", ancLevel);
                                return;
                            }
                            if (Objects.equals(action, thirdPartyAppSupport.actionGetVoiceDetected)) {
                                thirdPartyAppSupport.getClass();
                                Log.i("Zenith_ThirdPartyAppSupport", "handleActionGetVoiceDetected");
                                CoreService coreService = Application.coreService;
                                EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                int requestId = intent.getIntExtra("request_id", 0);
                                if (!coreService.isExtendedStatusReady()) {
                                    thirdPartyAppSupport.sendResult(requestId, "Not ready", thirdPartyAppSupport.actionGetVoiceDetected, null, null);
                                    return;
                                }
                                thirdPartyAppSupport.sendResult(requestId, null, thirdPartyAppSupport.actionGetVoiceDetected, "voice_detected", Integer.valueOf(earbudSettings.voiceDetect ? 1 : 0));
                                return;
                            }
                            if (Objects.equals(action, thirdPartyAppSupport.actionSetVoiceDetected)) {
                                thirdPartyAppSupport.getClass();
                                Log.i("Zenith_ThirdPartyAppSupport", "handleActionSetVoiceDetected");
                                CoreService coreService = Application.coreService;
                                EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
                                int requestId = intent.getIntExtra("request_id", 0);
                                int voiceDetected = intent.getIntExtra("voice_detected", -1);
                                if (!coreService.isExtendedStatusReady()) {
                                    thirdPartyAppSupport.sendResult(requestId, "Not ready", thirdPartyAppSupport.actionSetVoiceDetected, null, null);
                                    return;
                                }
                                // Only 1 turns the feature on; any other value, including an
                                // absent extra (-1), turns it off, so 2 gives false.
                                earbudSettings.voiceDetect = voiceDetected == 1;
                                CoreService currentCoreService = Application.coreService;
                                // The value sent is read back from getEarBudsInfo() on the core
                                // service, not from the local variable.
                                currentCoreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) 122, currentCoreService.getEarBudsInfo().voiceDetect ? (byte) 1 : (byte) 0, 4, (byte) 0));
                                // The reply encodes the flag as 1 or 0 under "voice_detected".
                                thirdPartyAppSupport.sendResult(requestId, null, thirdPartyAppSupport.actionSetVoiceDetected, "voice_detected", Integer.valueOf(earbudSettings.voiceDetect ? 1 : 0));
                            }
                            // Reached after the last comparison whether or not it matched, so an
                            // unknown action from an allowed package gets no reply.
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 5: {
                try {
                    com.bumptech.glide.e_2.E0("Zenith_ExceptionToIgnoreDeleteDevice", "onReceive() : " + intent.getAction());
                    // A missing device extra makes getAddress() throw inside the inner try, which
                    // then counts as not a plugin device.
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    boolean isPluginDevice;
                    try {
                        // The device counts only when its database entry's packageName equals this
                        // fixed string; a missing entry throws, is logged, and counts as false.
                        isPluginDevice = "com.samsung.accessory.zenithmgr".equals(Application.uhmDatabase.getDevice(bluetoothDevice.getAddress()).packageName);
                    } catch (Throwable th) {
                        Log.e("Zenith_ExceptionToIgnoreDeleteDevice", "isPluginDevice() : Exception : " + th.getMessage());
                        isPluginDevice = false;
                    }
                    // Devices that do not belong here are ignored for both actions.
                    if (!isPluginDevice) {
                        return;
                    }
                    String action = intent.getAction();
                    ExceptionToIgnoreDeleteDevice deviceManager = (ExceptionToIgnoreDeleteDevice) this.target;
                    switch (action.hashCode()) {
                        case -1283845459:
                            if (action.equals("com.samsung.bluetooth.device.action.RE_PAIR_FOR_LEAUDIO")) {
                                // A re-pair request adds the device to the target's list, so it is
                                // tracked until it bonds again.
                                deviceManager.addTarget(bluetoothDevice);
                            }
                            return;
                        case 2116862345:
                            if (action.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                                // Defaults to Integer.MIN_VALUE when missing, which never equals
                                // 12, so an incomplete intent removes nothing.
                                int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                                // The mark is cleared only for a device already tracked and only
                                // when the new bond state is 12.
                                if (deviceManager.isTargetDevice(bluetoothDevice.getAddress()) && bondState == 12) {
                                    deviceManager.removeTarget(bluetoothDevice);
                                }
                            }
                            return;
                        default:
                            return;
                    }
                } catch (Throwable th) {
                    // The outer catch also covers a null action, whose hashCode() call throws, so
                    // nothing leaves this branch as an exception.
                    Log.e("Zenith_ExceptionToIgnoreDeleteDevice", "onReceive() : Exception : " + th.getMessage());
                    return;
                }
            }
            case 6: {
                com.bumptech.glide.e_2.s("Zenith_AmbientDuringCallsActivity", "fragment onReceive : " + intent.getAction());
                String action = intent.getAction();
                // A null action throws NullPointerException here, and this branch has no catch.
                action.getClass();
                AmbientDuringCallsActivity ambientActivity = (AmbientDuringCallsActivity) this.target;
                switch (action.hashCode()) {
                    case -1158255203:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SIDETONE_UPDATE")) {
                            // The switch is changed only when it disagrees with
                            // settings.sideToneStatus, so a matching update leaves it alone.
                            boolean checked = ambientActivity.switchBar.u.isChecked();
                            boolean sideTone = ambientActivity.settings.sideToneStatus;
                            if (checked != sideTone) {
                                // handled is set before setChecked, so the flag is already in
                                // place when the switch state changes.
                                ambientActivity.handled = true;
                                ambientActivity.switchBar.setChecked(sideTone);
                            }
                        }
                        return;
                    case -654353038:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE")) {
                            // Call-state and SCO updates break out to the shared enabling step
                            // below; all other actions return.
                            break;
                        }
                        return;
                    case 1882440235:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED")) {
                            break;
                        }
                        return;
                    default:
                        return;
                }
                int defaultValue = AmbientDuringCallsActivity.DEFAULT_VALUE;
                // The switch and its description are each enabled only while Util.isCalling() is
                // false, each with its own call.
                UiUtil.setEnabledWithChildren(ambientActivity.switchBar, !Util.isCalling());
                UiUtil.setEnabledWithChildren(ambientActivity.findViewById(IdRes.layout_ambient_during_calls_desc), !Util.isCalling());
                return;
            }
            case 7: {
                com.bumptech.glide.e_2.s("Zenith_ConnectionsActivity", "fragment onReceive : " + intent.getAction());
                String action = intent.getAction();
                action.getClass();
                // Stays -1 when no action text matches, and -1 falls to the default case, which
                // does nothing.
                int which = -1;
                switch (action.hashCode()) {
                    case 1244161670:
                        if (action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                            which = 0;
                        }
                        break;
                    case 89245058:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT")) {
                            which = 1;
                        }
                        break;
                    case 747003341:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_RESET")) {
                            which = 2;
                        }
                        break;
                    case 1110253192:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA")) {
                            which = 3;
                        }
                        break;
                    case 545516589:
                        if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                            which = 4;
                        }
                        break;
                    case 1335721824:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                            which = 5;
                        }
                        break;
                    case 1403073508:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED")) {
                            which = 6;
                        }
                        break;
                    case 1706155388:
                        if (action.equals("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT")) {
                            which = 7;
                        }
                        break;
                    case 1780455812:
                        if (action.equals("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED")) {
                            which = 8;
                        }
                        break;
                }
                ConnectionsActivity connectionsActivity = (ConnectionsActivity) this.target;
                switch (which) {
                    case 0:
                    // Either profile's connection change only refreshes the shown connection
                    // state.
                    case 4: {
                        int defaultValue = ConnectionsActivity.DEFAULT_VALUE;
                        connectionsActivity.updateConnectionState();
                        return;
                    }
                    case 2: {
                        // A successful reset only tears down the NotificationManager2 instance if
                        // one exists; a failed reset runs the cleanup and dialog below.
                        if (Application.coreService.getEarBudsInfo().resultOfReset) {
                            if (NotificationManager2.hasInstance()) {
                                NotificationManager2.getInstance(Application.instance).destroy2();
                            }
                            return;
                        }
                        // Stops the connecting state and cancels any showing progress dialog
                        // before the failure dialog appears.
                        connectionsActivity.isConnecting = false;
                        Dialog dialog = connectionsActivity.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            connectionsActivity.progressDialog.cancel();
                            connectionsActivity.progressDialog = null;
                        }
                        // Passing null removes every pending callback and message on the
                        // activity's handler, so no queued step runs after the failure.
                        connectionsActivity.handler.removeCallbacksAndMessages(null);
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(connectionsActivity);
                        String title = Application.instance.getString(StringRes.reset_fail_dialog_title);
                        AlertDialogBuilderParams params = (AlertDialogBuilderParams) dialogBuilder.params;
                        params.title = title;
                        params.message = Application.instance.getString(StringRes.reset_fail_dialog_message);
                        dialogBuilder.setPositiveButton(Application.instance.getString(StringRes.ok), new DialogDismissListener(1));
                        dialogBuilder.show();
                        return;
                    }
                    case 3:
                    // Both disconnect actions refresh the state; only while a connection attempt
                    // is in progress does the cleanup below run.
                    case 5: {
                        int defaultValue = ConnectionsActivity.DEFAULT_VALUE;
                        connectionsActivity.updateConnectionState();
                        if (connectionsActivity.isConnecting) {
                            // The last address is looked up again for each use, so the bond
                            // removal and the preference clearing act on the address stored at
                            // that moment.
                            BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress());
                            if (device != null) {
                                com.bumptech.glide.e_2.s("Zenith_ConnectionsActivity", "unpairDevice");
                                try {
                                    // removeBond is reached by reflection; any failure is printed
                                    // and the cleanup still goes on.
                                    device.getClass().getMethod("removeBond", null).invoke(device, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                com.bumptech.glide.e_2.s("Zenith_ConnectionsActivity", "resetDevice- connected A2DP device : " + device);
                            }
                            // Preferences for the last address are cleared and every activity in
                            // the task is finished, whether or not a device was found.
                            BaseScreen.clearSharedPreferences2(BaseScreen.getLastBtAddress());
                            connectionsActivity.finishAffinity();
                            com.bumptech.glide.e_2.s("Zenith_ConnectionsActivity", "finishAffinity ");
                        }
                        return;
                    }
                    case 6: {
                        int defaultValue = ConnectionsActivity.DEFAULT_VALUE;
                        connectionsActivity.updateConnectionState();
                        return;
                    }
                    case 1:
                        if (intent.getIntExtra("response", 1) != 0) {
                            return;
                        }
                        // a successful find-my-mobile config result is handled like a finished copy
                    case 7: {
                        int fotaResult = intent.getIntExtra("fota_result", 0);
                        DeviceUtil.logIntValue("ACTION_FOTA_PROGRESS_COPY_RESULT : ", "Zenith_ConnectionsActivity", fotaResult);
                        // The screen closes only when fotaResult is 1 and either the background
                        // auto update feature is absent or no request is pending; with the feature
                        // present and a request pending it stays open, and the default of 0 never
                        // closes it.
                        if ((!FeatureManager.has(Feature.BACKGROUND_AUTO_FOTA) || !FotaManager2.requestPending) && fotaResult == 1) {
                            Log.i("Zenith_ConnectionsActivity", "Fota form Software Update DONE");
                            connectionsActivity.finish();
                        }
                        return;
                    }
                    case 8: {
                        // Runs only while connecting and once the last address has vanished from
                        // the database, which the branch takes as the earbuds having been reset.
                        if (connectionsActivity.isConnecting && Application.uhmDatabase.getDevice(BaseScreen.getLastBtAddress()) == null) {
                            Dialog dialog = connectionsActivity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                connectionsActivity.progressDialog.cancel();
                                connectionsActivity.progressDialog = null;
                            }
                            connectionsActivity.handler.removeCallbacksAndMessages(null);
                            // The user is told of the reset and every activity in the task is
                            // finished before the next device is chosen.
                            Toast.makeText(Application.instance, connectionsActivity.getString(StringRes.earbuds_reset), 0).show();
                            connectionsActivity.finishAffinity();
                            com.bumptech.glide.e_2.s("Zenith_ConnectionsActivity", "finishAffinity ");
                            RegistryEntry entry = null;
                            // The first device whose sortOrder is 1 is chosen; failing that,
                            // findDeviceEntry is tried with 2 and then with 1.
                            Iterator it = Application.uhmDatabase.getDevices().iterator();
                            while (it.hasNext()) {
                                RegistryEntry next = (RegistryEntry) it.next();
                                if (next.sortOrder.intValue() == 1) {
                                    entry = next;
                                    break;
                                }
                            }
                            if (entry == null) {
                                entry = ConnectionsActivity.findDeviceEntry(connectionsActivity, 2);
                            }
                            if (entry == null) {
                                entry = ConnectionsActivity.findDeviceEntry(connectionsActivity, 1);
                            }
                            // With no entry at all the setup wizard starts; otherwise the plugin
                            // is launched for the last address with the chosen entry's name and
                            // id.
                            if (entry == null) {
                                com.bumptech.glide.e_2.s("Zenith_ConnectionsActivity", "startSetupWizardWelcomeActivity ");
                                UhmFwUtil.startSetupWizardWelcomeActivity(connectionsActivity, false);
                            } else {
                                com.bumptech.glide.e_2.s("Zenith_ConnectionsActivity", "handlePluginLaunch ");
                                UhmFwUtil.handlePluginLaunch(connectionsActivity, BaseScreen.getLastBtAddress(), entry.deviceName, entry.deviceId);
                            }
                            // Cleared last, so a later database update cannot run this reset
                            // handling a second time.
                            connectionsActivity.isConnecting = false;
                        }
                        return;
                    }
                    default:
                        return;
                }
            }
            case 8: {
                com.bumptech.glide.e_2.s("Zenith_InEarDetectionActivity", "fragment onReceive : " + intent.getAction());
                String action = intent.getAction();
                // A null action throws NullPointerException here, and nothing in this branch
                // catches it.
                action.getClass();
                InEarDetectionActivity inEarDetectionActivity = (InEarDetectionActivity) this.target;
                switch (action.hashCode()) {
                    case -654353038:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE")) {
                            break;
                        } else {
                            return;
                        }
                    case 1962631781:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_MULTYPOINT_INFO")) {
                            // Multipoint info closes the screen only when multipointFlagA is set;
                            // otherwise nothing changes.
                            if (Application.coreService.getEarBudsInfo().multipointFlagA) {
                                inEarDetectionActivity.finish();
                                return;
                            }
                            return;
                        }
                        return;
                    case -345003866:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE")) {
                            SeslSwitchBar seslSwitchBar = inEarDetectionActivity.inEarSwitchBar;
                            // A null switch bar means the update is skipped; otherwise the switch
                            // is changed only when it differs from settings.inEarDetection.
                            if (seslSwitchBar != null) {
                                boolean isChecked = seslSwitchBar.u.isChecked();
                                boolean inEarEnabled = inEarDetectionActivity.settings.inEarDetection;
                                if (isChecked != inEarEnabled) {
                                    // mediaEnabled is set before setChecked, so the flag is in
                                    // place when the switch state changes.
                                    inEarDetectionActivity.mediaEnabled = true;
                                    inEarDetectionActivity.inEarSwitchBar.setChecked(inEarEnabled);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    case 1882440235:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED")) {
                            break;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
                int requestCode = InEarDetectionActivity.requestCode;
                // As on the ambient screen, the switch and its description are enabled only while
                // Util.isCalling() is false.
                UiUtil.setEnabledWithChildren(inEarDetectionActivity.inEarSwitchBar, !Util.isCalling());
                UiUtil.setEnabledWithChildren(inEarDetectionActivity.findViewById(IdRes.layout_in_ear_desc), !Util.isCalling());
                return;
            }
            case 9: {
                com.bumptech.glide.e_2.s("Zenith_NeckStretchReminderActivity", "fragment onReceive : " + intent.getAction());
                String action = intent.getAction();
                action.getClass();
                // Only the neck-posture update acts; any other action returns with nothing done.
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NECK_POSTURE_UPDATE")) {
                    NeckStretchReminderActivity neckStretchReminderActivity = (NeckStretchReminderActivity) this.target;
                    SeslSwitchBar seslSwitchBar = neckStretchReminderActivity.switchBar;
                    if (seslSwitchBar != null) {
                        // The switch is set to the stored calibration value without comparing
                        // first, and is skipped only when the switch bar is null.
                        seslSwitchBar.setChecked(neckStretchReminderActivity.settings.neckStretchCalibration);
                        return;
                    }
                    return;
                }
                return;
            }
            case 10: {
                String intentDescription = DeviceUtil.getIntentDescription(context, "context", intent, "intent");
                com.bumptech.glide.e_2.s("Zenith_BluetoothManager", "onReceive() : " + intentDescription);
                String action = intent.getAction();
                // A null action is replaced with the text "null" before comparing, so it simply
                // fails to match and nothing happens.
                if (Objects.equals(action != null ? action : "null", "android.bluetooth.adapter.action.STATE_CHANGED")) {
                    // Both states default to -1 when missing, which maps to no named state and
                    // takes no action below.
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                    int previousState = intent.getIntExtra("android.bluetooth.adapter.extra.PREVIOUS_STATE", -1);
                    Pattern pattern = BluetoothAddressUtil.ADDRESS_PATTERN;
                    // States 10 to 13 get the names shown and anything else prints as its number,
                    // so 11 logs "TURNING_ON..." and -1 logs "-1".
                    String stateName = state != 10 ? state != 11 ? state != 12 ? state != 13 ? String.valueOf(state) : "TURNING_OFF..." : "ON" : "TURNING_ON..." : "OFF";
                    String previousStateName = previousState != 10 ? previousState != 11 ? previousState != 12 ? previousState != 13 ? String.valueOf(previousState) : "TURNING_OFF..." : "ON" : "TURNING_ON..." : "OFF";
                    com.bumptech.glide.e_2.s("Zenith_BluetoothManager", "BluetoothAdapter.ACTION_STATE_CHANGED : " + stateName + " (from " + previousStateName + ")");
                    BluetoothManager bluetoothManager2 = (BluetoothManager) this.target;
                    // Only 10 and 12 act: 12 connects the profile proxies before notifying, 10
                    // closes them before notifying, and the two turning states are only logged.
                    if (state != 10) {
                        if (state != 12) {
                            return;
                        }
                        bluetoothManager2.connectProfileProxies();
                        bluetoothManager2.notifyAdapterOn();
                        return;
                    }
                    bluetoothManager2.closeProfileProxies();
                    bluetoothManager2.notifyAdapterOff();
                    return;
                }
                return;
            }
            case 11: {
                // Guards against both a null intent and a null action, for the log line only.
                String logText = "_onReceive() : " + ((intent != null && intent.getAction() != null) ? intent.getAction() : "null");
                com.bumptech.glide.e_2.s("Zenith_MaxBufferReceiver", logText);
                HashSet hashSet = ((DeviceManager) this.target).maxBufferReceivers;
                // Each registered receiver gets the same context and intent in HashSet order,
                // which is not defined, so no receiver may depend on running before another.
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    ((BroadcastReceiver) it.next()).onReceive(context, intent);
                }
                return;
            }
            default: {
                com.bumptech.glide.e_2.s("Zenith_NotificationListenerBindManagerV2", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                action.getClass();
                // Stays -1 when neither connect nor disconnect text matches, and the default case
                // then ignores the intent.
                int which = -1;
                switch (action.hashCode()) {
                    case 1335721824:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                            which = 0;
                        }
                        break;
                    case 1403073508:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED")) {
                            which = 1;
                        }
                        break;
                }
                NotificationListenerBindManagerV2 bindManager = (NotificationListenerBindManagerV2) this.target;
                switch (which) {
                    case 0:
                        bindManager.getClass();
                        // Disconnect requests an unbind only while the listener is connected, so
                        // repeated disconnects send no extra requests.
                        if (NotificationListener.isConnected()) {
                            NotificationListener.tryToRequestUnbind();
                            return;
                        }
                        return;
                    case 1:
                        bindManager.getClass();
                        // Connect requests a rebind only while the listener is not connected,
                        // using the broadcast's context.
                        if (NotificationListener.isConnected()) {
                            return;
                        }
                        NotificationListener.tryToRequestRebind(context);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
