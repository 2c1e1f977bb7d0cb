/*
 * Rebuilds a dashboard's device list whenever a matching broadcast arrives. setIntentFilter picks
 * the actions by kind before registration. onReceive ignores the action and dispatches only by the
 * activity's type, so any matched broadcast triggers a full refresh.
 */
package dashboardui;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.module.dashboard.DeviceDashboardActivity;
import com.samsung.accessory.hearablemgr.module.dashboard.DeviceDashboardBottomSheetActivity;

/**
 * The dashboards' receivers (the bottom sheet's and the full screen's): kind 0 hears the core
 * service's device connection changes, kind 1 the phone's headset and media profile changes; either
 * way the screen's device lists are rebuilt.
 */
public final class DeviceEventListener extends BroadcastReceiverUtil.Receiver {
    public final Object activity;
    public final int kind;

    public DeviceEventListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void setIntentFilter(IntentFilter filter) {
        // Kind 0 takes the core service's connect and disconnect actions. Every other kind takes
        // the headset and A2DP profile changes plus bond changes.
        if (kind == 0) {
            filter.addAction(CoreService.ACTION_DEVICE_CONNECTED);
            filter.addAction(CoreService.ACTION_DEVICE_DISCONNECTED);
        } else {
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The full-screen dashboard refreshes with updateDeviceList2. Anything else is cast to the
        // bottom sheet activity, so activity must be one of those two types or the cast throws
        // ClassCastException.
        if (activity instanceof DeviceDashboardActivity) {
            ((DeviceDashboardActivity) activity).updateDeviceList2();
        } else {
            ((DeviceDashboardBottomSheetActivity) activity).updateDeviceList();
        }
    }
}
