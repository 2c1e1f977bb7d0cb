package dashboard;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.module.dashboard.DeviceDashboardActivity;

/**
 * The dashboard screen's receivers: kind 0 hears the core service's device connection changes,
 * kind 1 the phone's headset and media profile changes; either way the device lists are rebuilt.
 */
public final class DashboardStatusReceiver extends BroadcastReceiverUtil.Receiver {
    public final DeviceDashboardActivity activity;
    public final int kind;

    public DashboardStatusReceiver(DeviceDashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void setIntentFilter(IntentFilter filter) {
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
        activity.updateDeviceList2();
    }
}
