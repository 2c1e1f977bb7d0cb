/*
 * Positive-button handler for confirmation dialogs that start a connection; the mode decides which
 * screen owns the request and how owner is cast. Each branch cancels any ConnectTask the owner
 * still holds, then stores a new task in the same field and starts it, so that field refers to one
 * request at a time. The ConnectResponseCallback gets this listener as its state. Its mode (0, 2
 * or 4) tells it how to cast owner back and how to read deviceId when the result arrives.
 */
package app.ui.click;

import connect.ConnectTask;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DeviceUtils;

import android.content.DialogInterface;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final Object owner;

    /**
     * Mode 0 gets an address String from DeviceClickListener. Modes 1 and 2 are read back by
     * ConnectResponseCallback as a BluetoothDevice, which may be null.
     */
    public final Object deviceId;

    public ConfirmDialogListener(Object owner, int mode, Object deviceId) {
        this.mode = mode;
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                DeviceClickListener owner = ((DeviceClickListener) this.owner);
                // Unlike the other two branches, mode 0 starts the new task without checking
                // DeviceUtils.canConnect().
                if (owner.holder.connectTask != null) {
                    owner.holder.connectTask.cancel();
                }
                owner.holder.connectTask = new ConnectTask(
                        new ConnectResponseCallback(0, this)
                );
                owner.holder.connectTask.start();
                break;
            case 1:
                HomeOneUI8xActivity homeOneUI8xActivity = (HomeOneUI8xActivity) this.owner;
                if (homeOneUI8xActivity.connectionHelper != null) {
                    homeOneUI8xActivity.connectionHelper.cancel();
                }
                if (DeviceUtils.canConnect()) {
                    homeOneUI8xActivity.connectionHelper = new ConnectTask(
                            new ConnectResponseCallback(2, this)
                    );
                    homeOneUI8xActivity.connectionHelper.start();
                } else {
                    BluetoothAddressUtil.showConnectFailure(homeOneUI8xActivity);
                }
                break;
            // Any mode other than 0 and 1 is treated as the connections screen. The break inside
            // the if means the failure call below runs only when connecting is not allowed.
            default:
                ConnectionsActivity connectionsActivity = (ConnectionsActivity) this.owner;
                if (connectionsActivity.helper != null) {
                    connectionsActivity.helper.cancel();
                }
                if (DeviceUtils.canConnect()) {
                    connectionsActivity.helper = new ConnectTask(
                            new ConnectResponseCallback(4, this)
                    );
                    connectionsActivity.helper.start();
                    break;
                }
                BluetoothAddressUtil.showConnectFailure(connectionsActivity);
                break;
        }
    }

}
