/*
 * Runs one of two background jobs, chosen by the constructor that built it. Type 0 handles a FOTA
 * broadcast intent for a FotaManager; type 1 opens an RFCOMM SPP connection to a Bluetooth device
 * for an SppConnectionManager. The payload and target are cast back to the types the matching
 * constructor stored, so type and fields must stay in step. For intents, known actions update
 * per-device preferences, the dashboard row and the earbuds' background-FOTA flag, and unknown
 * actions are ignored. For connections, the manager's state becomes 1 while connecting and 2 once
 * the streams are open and a read thread runs.
 */
package app.core.service;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.FotaManager;
import com.samsung.accessory.hearablemgr.core.service.SppConnectionManager;
import com.samsung.accessory.hearablemgr.core.service.SppConnectionManager.SppReadThread;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;
import app.bluetooth.manager.AppUtils;
import app.fota.FotaManager2;
import app.log.Logger2;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.MultiRoleHolder;
import app.system.CommonUtils2;
import app.ui.click.DashboardDevice;

import java.util.ArrayList;

public final class WorkerTask extends app.bluetooth.helper.WorkerTask {
    /**
     * Set to 0 by the intent constructor and 1 by the device constructor; execute2 treats every
     * value other than 0 as a connect request.
     */
    public final int type;
    public final Parcelable payload;
    public final Object target;

    public WorkerTask(Intent intent, FotaManager fotaManager) {
        this.type = 0;
        this.payload = intent;
        this.target = fotaManager;
    }

    public WorkerTask(SppConnectionManager sppConnectionManager, BluetoothDevice bluetoothDevice) {
        this.type = 1;
        this.target = sppConnectionManager;
        this.payload = bluetoothDevice;
    }

    @Override
    public final void execute2() {
        switch (this.type) {
            case 0:
                Intent intent = (Intent) this.payload;
                if (FotaManager.FOTA_CHECKED_DATE_UPDATE.equals(intent.getAction())) {
                    e_2.s("Zenith_WorkerTask", "FOTA_CHECKED_DATE_UPDATE");
                    // A missing extra gives -1, and that value is still stored as-is under the
                    // last connected device's address.
                    long longExtra = intent.getLongExtra("time", -1L);
                    e_2.s("Zenith_WorkerTask", "FOTA_CHECKED_DATE_UPDATE : time :" + longExtra);
                    e_2.s("Zenith_FotaUtil", "setLastSWVersionCheckTime(): " + longExtra);
                    BaseScreen.putPreference("preference_device_sw_version.last_version_check_time", longExtra, BaseScreen.getLastBtAddress(), false);
                    return;
                }
                if (FotaManager.UPDATE_IN_PROGRESS.equals(intent.getAction())) {
                    e_2.s("Zenith_WorkerTask", "UPDATE_IN_PROGRESS");
                    return;
                }
                if (FotaManager.FOTA_BADGECOUNT.equals(intent.getAction())) {
                    e_2.s("Zenith_WorkerTask", "FOTA_BADGECOUNT");
                    // Only a badge count of exactly 1 means an update is available; the
                    // missing-extra default of -1, 0 or any other value counts as none.
                    int intExtra = intent.getIntExtra("badge_count", -1);
                    Logger2.logValue("FOTA_BADGECOUNT : badge_count : ", "Zenith_WorkerTask", intExtra);
                    e_2.s("Zenith_FotaUtil", "setCheckFotaUpdate(): " + (intExtra == 1));
                    BaseScreen.putPreference("preference_check_fota_update", intExtra == 1, BaseScreen.getLastBtAddress(), false);
                    Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE"));
                    // The dashboard row is touched only when isVersionAtLeast(80000) is false.
                    if (!DeviceUtils.isVersionAtLeast(80000)) {
                        Context context = ((FotaManager) this.target).mContext;
                        String deviceId = BaseScreen.getLastBtAddress();
                        boolean fotaAvailable = intExtra == 1;
                        Log.i("Zenith_DashboardHelper", "updateFotaAvailableByDeviceId() : deviceId = " + BluetoothAddressUtil.maskAddress(deviceId));
                        ArrayList deviceById = e_2.H(context, deviceId);
                        // With no dashboard row for the device nothing is written; otherwise only
                        // the first row returned is compared.
                        if (!deviceById.isEmpty()) {
                            ContentValues contentValues = new ContentValues();
                            DashboardDevice dashboardDevice = (DashboardDevice) deviceById.get(0);
                            int current = dashboardDevice.fotaUpdateAvailable;
                            int available = fotaAvailable ? 1 : 0;
                            // Writes only when the stored flag differs. For example, stored 0 with
                            // badge 1 writes 1, while stored 1 with badge 1 only logs that the
                            // state did not change.
                            if (current != available) {
                                contentValues.put("fota_update_available", Integer.valueOf(available));
                                Log.i("Zenith_DashboardHelper", "updateFotaAvailableByDeviceId() " + dashboardDevice.fotaUpdateAvailable + " -> " + available);
                                e_2.D0(context, deviceId, contentValues, "updateFotaAvailableByDeviceId()");
                            } else {
                                Log.i("Zenith_DashboardHelper", "() : state is not changed");
                            }
                        }
                    }
                    // The earbuds are told only when the background auto-FOTA feature is present,
                    // the terms are agreed and no FOTA request is pending; otherwise the branch
                    // ends without sending.
                    if (MultiRoleHolder.hasFeature(Feature.BACKGROUND_AUTO_FOTA) && TermsAndConditionsActivity.isAgreed() && !FotaManager2.requestPending) {
                        int autoStatus = CommonUtils2.getAutoUpdateState();
                        // Background work is asked for when auto update is not in state 1 (which
                        // FotaStateAction logs as off) and an update is available. For example,
                        // state 2 with badge 1 gives true, and state 1 with badge 1 gives false.
                        boolean backgroundNeeded = autoStatus != 1 && intExtra == 1;
                        Logger2.appendAndLog(new StringBuilder("send FOTA_BACKGROUND_NEED : autoStatus(").append(Logger2.autoUpdateStateName(autoStatus)).append(")_badge(").append(intExtra).append(")_"), backgroundNeeded, "Zenith_WorkerTask");
                        AppUtils.sendLogMessage(7, "FOTA_BACKGROUND_NEED : autoStatus(" + Logger2.autoUpdateStateName(autoStatus) + ")_badge(" + intExtra + ")_" + backgroundNeeded);
                        // The result goes out as a one-byte SPP message payload: 1 when needed, 0
                        // otherwise.
                        Application.coreService.sendSppMessage(new MsgSimple((byte) -75, backgroundNeeded ? (byte) 1 : (byte) 0));
                        return;
                    }
                    return;
                }
                if (FotaManager.LAST_UPDATE_INFO.equals(intent.getAction())) {
                    e_2.s("Zenith_WorkerTask", "LAST_UPDATE_INFO");
                    return;
                }
                return;
            default:
                BluetoothDevice bluetoothDevice = (BluetoothDevice) this.payload;
                SppConnectionManager sppConnectionManager = (SppConnectionManager) this.target;
                e_2.s("Zenith_WorkerTask", "connect() : " + BluetoothAddressUtil.maskAddress(bluetoothDevice.getAddress()));
                int state = sppConnectionManager.state;
                // States 1 and 2 mean a connection is under way or open. The same device returns
                // early so it is not dialled twice, while a different device forces the old
                // connection closed first.
                if (state == 1 || state == 2) {
                    if (bluetoothDevice.equals(sppConnectionManager.device)) {
                        Log.w("Zenith_WorkerTask", "connect() : Already connecting");
                        return;
                    } else {
                        Log.e("Zenith_WorkerTask", "connect() : Force disconnect");
                        SppConnectionManager.closeConnection(sppConnectionManager);
                    }
                }
                try {
                    // The device is recorded and the state set to 1 before the socket is made, so
                    // a second request for the same device during this time is dropped by the
                    // check above.
                    sppConnectionManager.device = bluetoothDevice;
                    sppConnectionManager.setState(1);
                    e_2.s("Zenith_WorkerTask", "connect() : connectSocket()");
                    sppConnectionManager.socket = sppConnectionManager.device.createInsecureRfcommSocketToServiceRecord(SppConnectionManager.SPP_UUID);
                    e_2.s("Zenith_WorkerTask", "connect() : createInsecureRfcommSocketToServiceRecord()_end");
                    BluetoothSocket bluetoothSocket = sppConnectionManager.socket;
                    // With a null socket the method returns with the state still at 1.
                    if (bluetoothSocket != null) {
                        // The socket is connected through a BluetoothSocketConnector that holds it
                        // as its target; the streams are read only after this call returns.
                        BluetoothSocketConnector socketConnector = new BluetoothSocketConnector();
                        socketConnector.target = bluetoothSocket;
                        socketConnector.connect();
                        e_2.s("Zenith_WorkerTask", "connect() : connectSocket()_end");
                        sppConnectionManager.inputStream = sppConnectionManager.socket.getInputStream();
                        sppConnectionManager.outputStream = sppConnectionManager.socket.getOutputStream();
                        // State 2 is set only after both streams exist, and the read thread starts
                        // after that, so it begins with the streams already assigned.
                        sppConnectionManager.setState(2);
                        new SppReadThread(sppConnectionManager).start();
                        e_2.s("Zenith_WorkerTask", "connect() : done");
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    Log.e("Zenith_WorkerTask", "connect() : Exception : " + throwable);
                    SppConnectionManager.closeConnection(sppConnectionManager);
                    return;
                }
        }
    }
}
