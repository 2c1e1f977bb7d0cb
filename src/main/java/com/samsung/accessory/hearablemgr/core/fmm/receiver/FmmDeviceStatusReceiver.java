/*
 * Registers three broadcast receivers when constructed: one for the core service's connection and
 * status actions, one for the FMM config replies, and one for Bluetooth bond state changes.
 * onDestroy unregisters the same three, so the object should be built once and destroyed once
 * after that.
 */
package com.samsung.accessory.hearablemgr.core.fmm.receiver;

import android.content.Context;
import android.content.IntentFilter;

import app.fota.ui.ZenithBroadcastReceiver;
import app.receiver.MultiEventReceiver;
import compat.ReceiverCompat;

/**
 * Tells the find-my app about the earbuds: their connection, sound and wearing status, the FMM
 * config they report, and their unpairing. Lives as long as the core service.
 */
public class FmmDeviceStatusReceiver {
    /**
     * Each filter action is this prefix plus a suffix, for example
     * "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED".
     */
    private static final String CORE = "com.samsung.accessory.hearablemgr.core.service.CoreService.";

    private final Context context;
    /**
     * This receiver is given this instance, which lets it reach lastStatus.
     */
    private final ZenithBroadcastReceiver statusReceiver = new ZenithBroadcastReceiver(9, this);
    private final MultiEventReceiver configReceiver = new MultiEventReceiver(7);
    private final MultiEventReceiver bondReceiver = new MultiEventReceiver(8);
    // The earbud status last reported, so only changes are sent.
    public int lastStatus;

    public FmmDeviceStatusReceiver(Context context) {
        this.context = context;
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction(CORE + "ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        statusFilter.addAction(CORE + "ACTION_DEVICE_DISCONNECTED_FROM_CONNECT");
        statusFilter.addAction(CORE + "ACTION_DEVICE_EXTENDED_STATUS_READY");
        statusFilter.addAction(CORE + "ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED");
        statusFilter.addAction(CORE + "ACTION_MUTE_EARBUD_STATUS_UPDATED");
        statusFilter.addAction(CORE + "ACTION_MSG_ID_STATUS_UPDATED");
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so other apps cannot deliver these actions; the
        // system can still deliver its own broadcasts.
        ReceiverCompat.registerReceiver(context, statusReceiver, statusFilter, null, 4);
        IntentFilter configFilter = new IntentFilter();
        configFilter.addAction(CORE + "ACTION_MSG_ID_GET_FMM_CONFIG_RESP");
        configFilter.addAction(CORE + "ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
        ReceiverCompat.registerReceiver(context, configReceiver, configFilter, null, 4);
        ReceiverCompat.registerReceiver(context, bondReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"), null, 4);
    }

    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a second onDestroy fails here.
        context.unregisterReceiver(statusReceiver);
        context.unregisterReceiver(configReceiver);
        context.unregisterReceiver(bondReceiver);
    }
}
