/*
 * Routes broadcasts to one of several handlers, with the branch fixed by the receiverType given at
 * construction, so each registered instance serves a single role. The roles are: refreshing
 * touch-and-hold options, terminating this process on a plugin start, updating the cached
 * operation mode, forwarding LE audio state, deleting routines of removed packages, one-shot
 * self-unregistering, parsing and storing FMM config responses, bond-state handling, stopping
 * earbud ringing and forwarding clock alarms. State shared across calls is limited to
 * FmmConfigs.config and pendingConfig, the OperationModeCache singleton, FindMyEarbudsState, and
 * the static lastAlarmId used to drop repeated alarm starts.
 */
package app.receiver;

import app.message.EmptyMessage;

import app.res.StringRes;

import app.prefs.BaseScreen;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.manager.AppUtils;

import app.log.Logger2;


import app.device.DeviceCheck;

import app.fmm.FmmStatusTask;

import app.fmm.FmmConfigs;

import app.fmm.FmmDeviceInfoRequest;

import app.fmm.FmmConfigRequest;

import app.findmy.FmmConfigValue;

import app.findmy.FindMyEarbudsState;

import app.callstate.AlarmConstants;

import app.callstate.NotificationMessage;

import app.callstate.AlarmQueue;

import app.callstate.AlarmSettings;

import app.notification.task.AlarmStoppedTask;

import app.bluetooth.OperationModeCache;

import app.bluetooth2.LeAudioStateManager;

import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioStatic;

import brimeren.BrimeRenRoutines;

import brimeren.RoutineStore;

import routine.config.RoutineModel;

import app.bluetooth.helper.DebugLog;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Broadcast receiver whose handling is selected by {@code receiverType}.
 */
public final class MultiEventReceiver extends BroadcastReceiver {
    /**
     * Chooses the onReceive branch: 0 to 9 each have their own case, and any other value,
     * negatives included, falls to the alarm handling in the default branch.
     */
    public final int receiverType;
    // Id of the alarm last forwarded, so the same alarm is not sent twice.
    public static int lastAlarmId = -1;

    /**
     * The type is final, so an instance keeps one role for its whole life; a different role needs
     * a separate instance and registration.
     */
    public MultiEventReceiver(int receiverType) {
        this.receiverType = receiverType;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (receiverType) {
            case 0:
                // Options are refreshed only while the core service reports connection state 2;
                // any other state ignores the broadcast.
                if (Application.coreService.getConnectionState() == 2) {
                    // A broadcast whose data URI names this app's own package is ignored, so only
                    // changes to other packages trigger the refresh.
                    if (intent.getData() != null && intent.getData().getSchemeSpecificPart().equals(Application.instance.getPackageName())) {
                        return;
                    }
                    TouchAndHoldActivity.refreshOptions(context);
                    return;
                }
                return;
            case 1:
                // Nothing to handle for this receiver type.
                return;
            case 2:
                String action2 = Logger2.checkAndGetAction(context, "context", intent, "intent");
                Logger2.logInfo("onReceive() : ", action2, "Zenith_RemoveTaskMonitor");
                // Either plugin-start action takes the same path; any other action, or a null one,
                // returns with no effect.
                if (action2 != null && (bc.n_2.A0(action2, "com.samsung.android.app.watchmanager.ACTION_START_DEVICE_PLUGIN", true)
                        || bc.n_2.A0(action2, "com.samsung.accessory.hearablemgr.ACTION_START_DEVICE_PLUGIN", true))) {
                    String stringExtra = intent.getStringExtra("package_name");
                    Logger2.logInfo("handleStartDevicePlugin() startTargetApp: ", stringExtra, "Zenith_RemoveTaskMonitor");
                    Context appContext = Application.instance;
                    La.i_2.c(stringExtra);
                    Log.i("Zenith_UhmFwUtil", "selfTerminateApplication(): " + stringExtra + " mActivity.getPackageName(): " + appContext.getPackageName());
                    // When the package_name extra fails this check against this app's own package
                    // name, DeviceUtils.killProcess ends this app's process; when the check
                    // passes, the app keeps running.
                    if (!bc.n_2.A0(stringExtra, appContext.getPackageName(), true)) {
                        Log.i("Zenith_UhmFwUtil", "selfTerminateApplication(): done");
                        DeviceUtils.killProcess(appContext.getPackageName());
                    }
                    return;
                }
                return;
            case 3:
                try {
                    // A missing device extra, an empty address or any later error surfaces as a
                    // Throwable. The catch at the end of this case only logs it.
                    Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    La.i_2.c(parcelableExtra);
                    String address2 = ((BluetoothDevice) parcelableExtra).getAddress();
                    // The new profile state, or -1 when the extra is absent. It is passed on as
                    // is, with no range check.
                    int intExtra = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    if (address2 == null || address2.length() == 0) {
                        throw new Exception("address is empty");
                    }
                    String action3 = intent.getAction();
                    if (action3 != null) {
                        // The switch on hashCode only narrows the candidates; each case still
                        // confirms with equals, so a hash collision with another action falls
                        // through to break and return.
                        switch (action3.hashCode()) {
                            case -624312750:
                                if (action3.equals("com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED")) {
                                    OperationModeCache operationModeCache = OperationModeCache.INSTANCE;
                                    Integer cachedMode3 = operationModeCache.getCachedMode(address2);
                                    // The cache is only updated for an address it already holds;
                                    // with no cached mode the broadcast is dropped, so this path
                                    // never adds new entries.
                                    if (cachedMode3 != null) {
                                        // The three profile actions share getOperationMode and
                                        // differ only in the argument slot that carries the new
                                        // state. The LE audio state goes in the last slot, the
                                        // headset state in the third and the A2DP state in the
                                        // fourth, with null in the others.
                                        operationModeCache.putCachedMode(OperationModeCache.getOperationMode(address2, cachedMode3, null, null, Integer.valueOf(intExtra)), address2);
                                        return;
                                    }
                                }
                                break;
                            case 545516589:
                                if (action3.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                                    OperationModeCache operationModeCache2 = OperationModeCache.INSTANCE;
                                    Integer cachedMode4 = operationModeCache2.getCachedMode(address2);
                                    if (cachedMode4 != null) {
                                        operationModeCache2.putCachedMode(OperationModeCache.getOperationMode(address2, cachedMode4, Integer.valueOf(intExtra), null, null), address2);
                                        return;
                                    }
                                }
                                break;
                            case 1244161670:
                                if (action3.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                                    OperationModeCache operationModeCache3 = OperationModeCache.INSTANCE;
                                    Integer cachedMode5 = operationModeCache3.getCachedMode(address2);
                                    if (cachedMode5 != null) {
                                        operationModeCache3.putCachedMode(OperationModeCache.getOperationMode(address2, cachedMode5, null, Integer.valueOf(intExtra), null), address2);
                                        return;
                                    }
                                }
                                break;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("Zenith_BluetoothOperationMode", "onReceive() : Exception : " + th.getMessage());
                    return;
                }
            case 4:
                // Forwards LE audio connection and active-device changes to LeAudioStateManager;
                // other actions, or a null action, are ignored.
                String action5 = Logger2.checkAndGetAction(context, "context", intent, "intent");
                if (action5 != null) {
                    switch (action5.hashCode()) {
                        case -1765714821:
                            if (action5.equals("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")) {
                                Parcelable parcelableExtra2 = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                if (parcelableExtra2 != null) {
                                    // The state extra defaults to -1 when absent and is forwarded
                                    // unchanged.
                                    LeAudioStateManager.notifyConnectionStateChanged((BluetoothDevice) parcelableExtra2, intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1));
                                    return;
                                } else {
                                    Log.e("Zenith_BluetoothLeAudioDevice", "onConnectionStateChanged() : device == null");
                                    return;
                                }
                            }
                            break;
                        case -749511570:
                            if (action5.equals("android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED")) {
                                Parcelable parcelableExtra3 = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                if (parcelableExtra3 != null) {
                                    com.bumptech.glide.e_2.E0("Zenith_BluetoothLeAudioDevice", "onActiveDeviceChanged()");
                                    BluetoothDevice bluetoothDevice = (BluetoothDevice) parcelableExtra3;
                                    // For an active-device change, the state comes from
                                    // BluetoothLeAudioStatic rather than from the intent. It is reported
                                    // through the same connection-state path.
                                    LeAudioStateManager.notifyConnectionStateChanged(bluetoothDevice, BluetoothLeAudioStatic.getConnectionState(bluetoothDevice));
                                    return;
                                } else {
                                    Log.e("Zenith_BluetoothLeAudioDevice", "onActiveDeviceChanged() : device == null");
                                    return;
                                }
                            }
                            break;
                    }
                    return;
                }
                return;
            case 5:
                // Deletes the stored routine tied to a package when that package is uninstalled;
                // every other action is only logged.
                Log.i("Zenith_BrimeRenManager", "onReceive() : " + Logger2.checkAndGetAction(context, "context", intent, "intent"));
                if (intent.getAction() != null) {
                    // For a package broadcast the data URI's scheme-specific part is the bare
                    // package name, for example the part after "package:". With no data URI the
                    // name is empty and the branch below stops early.
                    String packageName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : "";
                    Log.i("Zenith_BrimeRenManager", "onReceive() packageName : " + packageName);
                    String action6 = intent.getAction();
                    if (action6 != null && action6.hashCode() == 525384130 && action6.equals("android.intent.action.PACKAGE_REMOVED")) {
                        HashMap routines = RoutineStore.routines;
                        Log.i("Zenith_BrimeRenManager", "handlePackageRemoved()");
                        if (TextUtils.isEmpty(packageName)) {
                            Log.i("Zenith_BrimeRenManager", "packageName is Empty");
                            return;
                        }
                        // A package with no routine id stops here. Only a found id reaches
                        // BrimeRenRoutines.deleteRoutine2.
                        String routineId = RoutineModel.getRoutineId(packageName);
                        if (TextUtils.isEmpty(routineId)) {
                            Log.i("Zenith_BrimeRenManager", "Not found routineId for this package");
                            return;
                        }
                        Log.i("Zenith_BrimeRenManager", "deleteRoutine " + routineId + " because package removed " + packageName);
                        BrimeRenRoutines.INSTANCE.deleteRoutine2(routineId);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                Log.i("ApplicationTriggerReceiver", "onReceived()");
                if (context != null) {
                    // One-shot use: the receiver removes its own registration on the first
                    // broadcast it gets. With a null context it stays registered and only logs.
                    context.unregisterReceiver(this);
                    Log.i("ApplicationTriggerReceiver", "ApplicationTriggerReceiver unRegistered");
                    return;
                }
                return;
            case 7:
                // Handles the two FMM config replies from the core service. The GET reply is
                // parsed into FmmConfigs.config, and the SET result is forwarded and may reset
                // that config.
                String action7 = Logger2.checkAndGetAction(context, "context", intent, "intent");
                if (action7 != null) {
                    switch (action7.hashCode()) {
                        case -123216535:
                            if (action7.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP")) {
                                com.bumptech.glide.e_2.s("Zenith_FmmDeviceStatusReceiver", "ACTION_MSG_ID_GET_FMM_CONFIG_RESP");
                                // The reply bytes arrive in the getFmmConfig extra.
                                byte[] byteArrayExtra = intent.getByteArrayExtra("getFmmConfig");
                                // The buffer is read strictly in order, little-endian, with no
                                // length checks. A short array throws BufferUnderflowException,
                                // which the catch below swallows. Fields read before that point
                                // keep their new values, later fields keep their old ones, and
                                // persist still runs.
                                ByteBuffer order = ByteBuffer.wrap(byteArrayExtra).order(ByteOrder.LITTLE_ENDIAN);
                                Log.i("Zenith_FmmManager", "responseGetDeviceInfo");
                                FmmConfigValue fmmConfig = FmmConfigs.config;
                                if (Application.isDebuggable) {
                                    Log.i("Zenith_FmmManager", "GET_FMM_CONFIG : " + byteArrayExtra.length + " bytes");
                                }
                                // Layout after the version and flag bytes, per block: 24 bytes of
                                // flags, key, maxN, region and token length. The token and serial
                                // then add 37 bytes below version 2, or 58 from version 2 (token,
                                // IV, serial). From version 4 there are 165 more lost-mode bytes.
                                // That gives 61, 82 or 247 bytes per block, so a version-4 reply
                                // with both blocks needs 2 + 247 + 247 = 496 bytes.
                                fmmConfig.version = order.get();
                                // Flag byte: tells whether each of the two blocks below follows.
                                byte b2 = order.get();
                                boolean z = true;
                                // The left-hand block is read only when DebugLog.highNibble of the
                                // flag byte returns exactly 1.
                                if (DebugLog.highNibble(b2) != 1) {
                                    z = false;
                                }
                                boolean z2 = true;
                                // The right-hand block is read only when the low four bits equal
                                // 1. For example, a flag of 0x11 gives 1 here, while 0x12 gives 2
                                // and skips the right block.
                                if (((byte) (b2 & 15)) != 1) {
                                    z2 = false;
                                }
                                try {
                                    if (z) {
                                        // Tri-state byte: -1 stores "" for unknown, 1 stores "Y",
                                        // and any other value, 0 included, stores "N".
                                        byte b3 = order.get();
                                        if (b3 != -1) {
                                            fmmConfig.findingSupport = b3 == 1 ? "Y" : "N";
                                        } else {
                                            fmmConfig.findingSupport = "";
                                        }
                                        byte b4 = order.get();
                                        if (b4 != -1) {
                                            fmmConfig.e2e = b4 == 1 ? "Y" : "N";
                                        } else {
                                            fmmConfig.e2e = "";
                                        }
                                        // The 16 key bytes are always consumed, so the read
                                        // position stays aligned even when the key is rejected as
                                        // invalid and stored as "".
                                        byte[] bArr = new byte[16];
                                        for (int i = 0; i < 16; i++) {
                                            bArr[i] = order.get();
                                        }
                                        // Below version 3 the raw key bytes are turned into text
                                        // directly; from version 3 they first pass through
                                        // FmmConfigs.convertKey. Either way, a result that fails
                                        // FmmConfigs.isValid is stored as "".
                                        if (fmmConfig.version < 3) {
                                            fmmConfig.secretKey = FmmConfigs.isValid(bArr) ? FmmConfigs.bytesToString(bArr) : "";
                                        } else {
                                            byte[] d = FmmConfigs.convertKey(bArr);
                                            fmmConfig.secretKey = FmmConfigs.isValid(d) ? FmmConfigs.bytesToString(d) : "";
                                        }
                                        // Four bytes read little-endian, so the bytes 05 00 00 00
                                        // give 5.
                                        int i3 = order.getInt();
                                        // A maxN of 0 is stored as -1, so maxN never holds 0.
                                        if (i3 == 0) {
                                            i3 = -1;
                                        }
                                        fmmConfig.maxN = i3;
                                        fmmConfig.region = order.get();
                                        // The token length is a signed byte widened to int, so
                                        // wire values 128 to 255 arrive as negative numbers.
                                        int i4 = order.get();
                                        // Below version 2 the token field is 26 bytes with no IV
                                        // after it. From version 2 it is 31 bytes followed by a
                                        // 16-byte IV.
                                        if (fmmConfig.version < 2) {
                                            byte[] bArr2 = new byte[26];
                                            for (int i5 = 0; i5 < 26; i5++) {
                                                bArr2[i5] = order.get();
                                            }
                                            // The stated length is clamped into the buffer: 40
                                            // becomes 26, and a negative length such as 0xC8 (read
                                            // as -56) becomes 0, giving an empty token. All 26
                                            // bytes are still consumed either way.
                                            fmmConfig.fmmToken = new String(bArr2, 0, Math.max(Math.min(i4, 26), 0), bc.a_2.a);
                                        } else {
                                            byte[] bArr3 = new byte[31];
                                            for (int i6 = 0; i6 < 31; i6++) {
                                                bArr3[i6] = order.get();
                                            }
                                            fmmConfig.fmmToken = new String(bArr3, 0, Math.max(Math.min(i4, 31), 0), bc.a_2.a);
                                            // The IV takes the same key path as above: raw bytes
                                            // below version 3, convertKey from version 3, and ""
                                            // when the result fails isValid.
                                            byte[] bArr4 = new byte[16];
                                            for (int i7 = 0; i7 < 16; i7++) {
                                                bArr4[i7] = order.get();
                                            }
                                            if (fmmConfig.version < 3) {
                                                fmmConfig.iv = FmmConfigs.isValid(bArr4) ? FmmConfigs.bytesToString(bArr4) : "";
                                            } else {
                                                byte[] d2 = FmmConfigs.convertKey(bArr4);
                                                fmmConfig.iv = FmmConfigs.isValid(d2) ? FmmConfigs.bytesToString(d2) : "";
                                            }
                                        }
                                        // The serial has no length byte. When valid, all 11 bytes
                                        // become the string, trailing padding included.
                                        byte[] bArr5 = new byte[11];
                                        for (int i8 = 0; i8 < 11; i8++) {
                                            bArr5[i8] = order.get();
                                        }
                                        fmmConfig.sn = FmmConfigs.isValid(bArr5) ? new String(bArr5, bc.a_2.a) : "";
                                        // Lost-mode fields exist only from version 4; older
                                        // replies leave lostState, lostPrefix and lostLink with
                                        // their earlier values.
                                        if (fmmConfig.version > 3) {
                                            byte b5 = order.get();
                                            if (b5 != -1) {
                                                fmmConfig.lostState = b5 == 1 ? "Y" : "N";
                                            } else {
                                                fmmConfig.lostState = "";
                                            }
                                            byte b6 = order.get();
                                            byte[] bArr6 = new byte[42];
                                            for (int i9 = 0; i9 < 42; i9++) {
                                                bArr6[i9] = order.get();
                                            }
                                            // The prefix length byte is clamped to 0..42. Because
                                            // the byte is signed, lengths above 127 produce an
                                            // empty prefix.
                                            fmmConfig.lostPrefix = new String(bArr6, 0, Math.max(Math.min(b6, 42), 0), bc.a_2.a);
                                            byte b7 = order.get();
                                            byte[] bArr7 = new byte[120];
                                            for (int i10 = 0; i10 < 120; i10++) {
                                                bArr7[i10] = order.get();
                                            }
                                            // Same clamp for the link: 0..120, so a length byte of
                                            // 127 yields 120 characters and 0x80 or higher yields
                                            // an empty link.
                                            fmmConfig.lostLink = new String(bArr7, 0, Math.max(Math.min(b7, 120), 0), bc.a_2.a);
                                        }
                                    }
                                    // The right-hand block has exactly the left block's layout and
                                    // version rules, written to the right* fields. It starts where
                                    // the left block ended, or right after the flag byte when the
                                    // left block is absent.
                                    if (z2) {
                                        byte b8 = order.get();
                                        if (b8 != -1) {
                                            fmmConfig.rightFindingSupport = b8 == 1 ? "Y" : "N";
                                        } else {
                                            fmmConfig.rightFindingSupport = "";
                                        }
                                        byte b9 = order.get();
                                        if (b9 != -1) {
                                            fmmConfig.rightE2e = b9 == 1 ? "Y" : "N";
                                        } else {
                                            fmmConfig.rightE2e = "";
                                        }
                                        byte[] bArr8 = new byte[16];
                                        for (int i11 = 0; i11 < 16; i11++) {
                                            bArr8[i11] = order.get();
                                        }
                                        if (fmmConfig.version < 3) {
                                            fmmConfig.rightSecretKey = FmmConfigs.isValid(bArr8) ? FmmConfigs.bytesToString(bArr8) : "";
                                        } else {
                                            byte[] d3 = FmmConfigs.convertKey(bArr8);
                                            fmmConfig.rightSecretKey = FmmConfigs.isValid(d3) ? FmmConfigs.bytesToString(d3) : "";
                                        }
                                        int i12 = order.getInt();
                                        // As on the left side, a zero maxN is stored as -1.
                                        if (i12 == 0) {
                                            i12 = -1;
                                        }
                                        fmmConfig.rightMaxN = i12;
                                        fmmConfig.rightRegion = order.get();
                                        int i13 = order.get();
                                        if (fmmConfig.version < 2) {
                                            byte[] bArr9 = new byte[26];
                                            for (int i14 = 0; i14 < 26; i14++) {
                                                bArr9[i14] = order.get();
                                            }
                                            fmmConfig.rightFmmToken = new String(bArr9, 0, Math.max(Math.min(i13, 26), 0), bc.a_2.a);
                                        } else {
                                            byte[] bArr10 = new byte[31];
                                            for (int i15 = 0; i15 < 31; i15++) {
                                                bArr10[i15] = order.get();
                                            }
                                            fmmConfig.rightFmmToken = new String(bArr10, 0, Math.max(Math.min(i13, 31), 0), bc.a_2.a);
                                            byte[] bArr11 = new byte[16];
                                            for (int i16 = 0; i16 < 16; i16++) {
                                                bArr11[i16] = order.get();
                                            }
                                            if (fmmConfig.version < 3) {
                                                fmmConfig.rightIv = FmmConfigs.isValid(bArr11) ? FmmConfigs.bytesToString(bArr11) : "";
                                            } else {
                                                byte[] d4 = FmmConfigs.convertKey(bArr11);
                                                fmmConfig.rightIv = FmmConfigs.isValid(d4) ? FmmConfigs.bytesToString(d4) : "";
                                            }
                                        }
                                        byte[] bArr12 = new byte[11];
                                        for (int i17 = 0; i17 < 11; i17++) {
                                            bArr12[i17] = order.get();
                                        }
                                        fmmConfig.rightSn = FmmConfigs.isValid(bArr12) ? new String(bArr12, bc.a_2.a) : "";
                                        if (fmmConfig.version > 3) {
                                            byte b10 = order.get();
                                            if (b10 != -1) {
                                                fmmConfig.rightLostState = b10 == 1 ? "Y" : "N";
                                            } else {
                                                fmmConfig.rightLostState = "";
                                            }
                                            byte b11 = order.get();
                                            byte[] bArr13 = new byte[42];
                                            for (int i18 = 0; i18 < 42; i18++) {
                                                bArr13[i18] = order.get();
                                            }
                                            fmmConfig.rightLostPrefix = new String(bArr13, 0, Math.max(Math.min(b11, 42), 0), bc.a_2.a);
                                            byte b12 = order.get();
                                            byte[] bArr14 = new byte[120];
                                            for (int i19 = 0; i19 < 120; i19++) {
                                                bArr14[i19] = order.get();
                                            }
                                            fmmConfig.rightLostLink = new String(bArr14, 0, Math.max(Math.min(b12, 120), 0), bc.a_2.a);
                                        }
                                    }
                                } catch (Exception e3) {
                                    // Only exceptions from the two blocks are caught here. A
                                    // failure while reading the version or flag byte, or a null
                                    // extra, leaves onReceive uncaught.
                                    e3.printStackTrace();
                                }
                                // persist runs even after a parse failure. pendingConfig is set
                                // before the request is sent.
                                fmmConfig.persist();
                                // The follow-up device-info request is keyed by the earbuds'
                                // current address, used both as the request address and as its
                                // uid.
                                String stringExtra = Application.coreService.getEarBudsInfo().address;
                                FmmConfigValue fmmConfig2 = FmmConfigs.config;
                                FmmDeviceInfoRequest fmmDeviceInfoRequest = new FmmDeviceInfoRequest("GET_DEVICE_INFO", stringExtra, 1);
                                fmmDeviceInfoRequest.uid = stringExtra;
                                FmmConfigs.pendingConfig = fmmConfig2;
                                fmmDeviceInfoRequest.send(context);
                                FmmConfigs.config.persist();
                                return;
                            }
                            break;
                        case 89245058:
                            if (action7.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT")) {
                                com.bumptech.glide.e_2.s("Zenith_FmmDeviceStatusReceiver", "ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
                                // A missing response extra reads as 1 and takes the reset path.
                                // The result is forwarded in every case. Only 0 sends the
                                // follow-up device message; any other value replaces the config
                                // with the defaults and stores them.
                                int intExtra2 = intent.getIntExtra("response", 1);
                                Log.i("Zenith_FmmManager", "responseSetDeviceInfo");
                                // The SET result code is passed on together with the current
                                // config's extra field before this branch decides whether to
                                // reset.
                                new FmmConfigRequest(Application.coreService.getEarBudsInfo().address, FmmConfigs.config.extra, intExtra2).send(context);
                                if (intExtra2 == 0) {
                                    Application.coreService.sendSppMessage(new EmptyMessage((byte) -45));
                                    return;
                                }
                                FmmConfigs.config = new FmmConfigValue();
                                FmmConfigs.config.persist();
                                return;
                            }
                            break;
                    }
                    return;
                }
                return;
            case 8:
                // Bond-state broadcasts are delegated so that their handling stays outside this
                // switch.
                handleBondStateChanged(context, intent);
                return;
            case 9:
                // Ringing-related broadcasts are delegated to the ring handler.
                handleRingMessage(context, intent);
                return;
            default:
                Uri uri;
                // Handles clock alarm start and stop broadcasts, but only while the alarm setting
                // read by AlarmSettings.getBooleanSetting is on; otherwise every broadcast here is
                // ignored.
                String action = intent.getAction();
                Logger2.logInfo("onReceive action:", action, "Zenith_AlarmReceiver");
                if (AlarmSettings.getBooleanSetting(0, AlarmConstants.alarmType, false)) {
                    if (action.equals("com.samsung.sec.android.clockpackage.alarm.ALARM_STOPPED_IN_ALERT")) {
                        // Clearing the id lets the next start of the same alarm be forwarded
                        // again.
                        lastAlarmId = -1;
                        AlarmQueue alarmQueue = Application.notificationCoreService.alarmQueue;
                        LinkedList linkedList = alarmQueue.messages;
                        if (linkedList != null && linkedList.size() > 0) {
                            // AlarmStoppedTask is scheduled 5000 ms later, and only when the alarm
                            // queue holds at least one message; an empty or null queue schedules
                            // nothing.
                            new Handler().postDelayed(new AlarmStoppedTask(alarmQueue, 0, context), 5000L);
                        }
                    } else if (action.equals("com.samsung.sec.android.clockpackage.alarm.ALARM_STARTED_IN_ALERT")) {
                        // When alarm notifications are disabled, nothing is looked up or sent.
                        if (!AlarmSettings.isNotificationEnabled(AlarmConstants.alarmType)) {
                            com.bumptech.glide.e_2.s("Zenith_AlarmReceiver", "is not enable");
                            return;
                        }
                        // A missing alarm id reads as -1. The lookup below then finds no row, and
                        // the fallback message is used.
                        int intExtra3 = intent.getIntExtra("alertAlarmID", -1);
                        NotificationMessage notificationMessage = null;
                        try {
                            ContentResolver contentResolver = context.getContentResolver();
                            if (contentResolver != null && (uri = Uri.parse("content://com.samsung.sec.android.clockpackage/alarm")) != null) {
                                // Looks up the single alarm row by _id from the clock provider,
                                // ordered by alerttime.
                                Cursor query = contentResolver.query(uri, null, "_id = " + intExtra3, null, "alerttime ASC");
                                if (query != null) {
                                    // A row is used only when the cursor moves to its first row;
                                    // an empty result closes the cursor and leaves the message
                                    // null.
                                    if (query.moveToFirst() && query.getCount() > 0) {
                                        String string = query.getString(20);
                                        int i20 = query.getInt(4);
                                        Log.i("Zenith_AlarmReceiver", "alarmName : " + string + ", alarmTime : " + i20);
                                        query.close();
                                        // A message is built only with a non-null name and a
                                        // positive time; otherwise the fallback below applies.
                                        if (string != null && i20 > 0) {
                                            // In summary mode the time is sent as 0, so the
                                            // notification carries the alarm name without its
                                            // time.
                                            notificationMessage = new NotificationMessage(4864, AlarmConstants.alarmType, context.getResources().getString(StringRes.notification_alarm), null, string, AlarmSettings.getNotificationType(AlarmConstants.alarmType).equals("summary") ? 0 : i20);
                                            notificationMessage.log();
                                        } else {
                                            query.close();
                                        }
                                    } else {
                                        query.close();
                                    }
                                }
                            }
                        } catch (RuntimeException e4) {
                            // A RuntimeException during the lookup is only printed; the message
                            // stays null unless it was already built, so the fallback takes over.
                            e4.printStackTrace();
                        }
                        com.bumptech.glide.e_2.s("Zenith_AlarmReceiver", "getAlarmMessage :" + notificationMessage);
                        // Fallback message with no alarm name, using the current local time packed
                        // as hours times 100 plus minutes.
                        if (notificationMessage == null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            Date date = new Date(currentTimeMillis);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH", Locale.getDefault());
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("mm", Locale.getDefault());
                            String format = simpleDateFormat.format(date);
                            String format2 = simpleDateFormat2.format(date);
                            // For 09:05 this gives 9 * 100 + 5 = 905, and for 23:59 it gives 2359.
                            int parseInt = (Integer.parseInt(format) * 100) + Integer.parseInt(format2);
                            String i21 = AlarmConstants.alarmType;
                            String string2 = context.getResources().getString(StringRes.notification_alarm);
                            // Summary mode sends 0 instead of the time, the same as for a found
                            // alarm.
                            if (AlarmSettings.getNotificationType(i21).equals("summary")) {
                                parseInt = 0;
                            }
                            notificationMessage = new NotificationMessage(4864, i21, string2, null, null, parseInt);
                            com.bumptech.glide.e_2.s("Zenith_AlarmReceiver", "makeAlarmMessage :" + notificationMessage);
                        }
                        // A repeated start for the same id is dropped. Only a new id is stored and
                        // broadcast through Util.sendPermissionBroadcast in the vn_extra_msg
                        // extra.
                        if (lastAlarmId != intExtra3) {
                            lastAlarmId = intExtra3;
                            Intent intent2 = new Intent("com.samsung.accessory.zenithmgr.service.UPDATE_VN_EVENT");
                            intent2.putExtra("vn_extra_msg", notificationMessage);
                            Util.sendPermissionBroadcast(context, intent2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Stops an active find-my-earbuds ring in response to calls, disconnects, or a stop request
     * from the device; other actions, or a null action, do nothing.
     */
    private final void handleRingMessage(Context context, Intent intent) {
        String action = AppUtils.logAndGetAction("onReceive : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_RingManager", intent);
        if (action != null) {
            switch (action) {
                // A call-state update stops the ring only while Util.isCalling reports a call;
                // otherwise the ring continues.
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                    Handler handler = FindMyEarbudsState.handler;
                    if (Util.isCalling()) {
                        FindMyEarbudsState.stop(null);
                        return;
                    }
                    return;
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                    // On disconnect the toast is shown only if ringing was active, with
                    // tablet-specific wording on tablets. The stop call below runs in every case.
                    if (FindMyEarbudsState.active) {
                        Toast.makeText(context, context.getResources().getString(DeviceUtils.isTablet() ? StringRes.settings_find_my_gear_disconnected_toast_tablet : StringRes.settings_find_my_gear_disconnected_toast), 0).show();
                    }
                    FindMyEarbudsState.stop(null);
                    return;
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    if (FindMyEarbudsState.active) {
                        Toast.makeText(context, context.getResources().getString(DeviceUtils.isTablet() ? StringRes.settings_find_my_gear_disconnected_toast_tablet : StringRes.settings_find_my_gear_disconnected_toast), 0).show();
                    }
                    FindMyEarbudsState.stop(null);
                    return;
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                    Handler handler2 = FindMyEarbudsState.handler;
                    if (Util.isCalling()) {
                        FindMyEarbudsState.stop(null);
                        return;
                    }
                    return;
                // A stop requested by the device always stops, with "fromDevice" passed in place
                // of null.
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STOP":
                    Handler handler3 = FindMyEarbudsState.handler;
                    FindMyEarbudsState.stop("fromDevice");
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Reacts only to bonds that have just been removed; any other action, or any other bond
     * transition, leaves everything unchanged.
     */
    private final void handleBondStateChanged(Context context, Intent intent) {
        if (AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_FmmDeviceStatusReceiver", intent) != null
                && La.i_2.a(intent.getAction(), "android.bluetooth.device.action.BOND_STATE_CHANGED")) {
            // Both bond states default to Integer.MIN_VALUE when absent. A missing current state
            // then never equals 10, the platform's BOND_NONE value.
            int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
            int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
            Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            La.i_2.c(parcelableExtra);
            BluetoothDevice bluetoothDevice = (BluetoothDevice) parcelableExtra;
            String address = bluetoothDevice.getAddress();
            if (address == null) {
                address = "";
            }
            // Requires a move into BOND_NONE from a different state, so a repeated BOND_NONE
            // broadcast does nothing. When the device passes the check against
            // BaseScreen.getLastBtAddress(), an FmmStatusTask with "REMOVE" is posted.
            if (La.i_2.a(address, BaseScreen.getLastBtAddress()) && intExtra == 10 && intExtra != intExtra2) {
                new Handler().post(new FmmStatusTask("REMOVE", 0, context));
            }
            // Independently of the address check, a supported device that just became unbonded
            // gets the fmm_check_notice_lost_device preference set to true under its address.
            if (DeviceCheck.isSupportedDevice(bluetoothDevice) && intExtra == 10 && intExtra != intExtra2) {
                BaseScreen.putPreference("fmm_check_notice_lost_device", Boolean.TRUE, bluetoothDevice.getAddress(), false);
            }
        }
    }
}
