package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;

import com.samsung.accessory.hearablemgr.core.EarBudsFotaInfo;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;

/**
 * The model-specific part of CoreService: what it does on connection, on messages from the buds
 * and after the extended status arrives.
 */
interface ICoreServiceModel {
    void onConnected(BluetoothDevice newDevice);

    void onSppMessage(Msg msg, EarBudsInfo budsInfo);

    void onExtendedStatusUpdatedAfterRsp();

    void onExtendedStatusUpdatedSamsungAnalytics(EarBudsInfo budsInfo);

    void updateFotaSerialNumberInfo(EarBudsInfo budsInfo, EarBudsFotaInfo fotaInfo);
}
