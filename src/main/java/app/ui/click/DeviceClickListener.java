/*
 * Click handler for a dashboard device row; DashboardAdapter fixes the mode when it binds the row.
 * Mode 0 switches the adapter between the first three devices and the full list. Mode 1 connects
 * or disconnects the row's device depending on its current state, and asks the user to turn on
 * Bluetooth first when needed. Any other mode opens the device: it finishes the activity when the
 * device is the current one and hands off to the plugin launcher otherwise. The listener changes
 * the adapter's lists directly and relies on the holder's device from the latest bind.
 */
package app.ui.click;

import dialog.AlertDialogBuilder;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import app.res.StringRes;
import app.setupwizard.DialogCancelListener;

import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;

public final class DeviceClickListener implements View.OnClickListener {

    public final int mode;

    public final DeviceViewHolder holder;

    public DeviceClickListener(DeviceViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // The flag is flipped first, so the rest of this branch and the rebind below both
                // see the new state.
                holder.adapter.expanded = !holder.adapter.expanded;

                // Hidden while expanded, because the rebind then shows the collapse row on the
                // last item.
                holder.showMoreLayout.setVisibility(holder.adapter.expanded ? View.GONE : View.VISIBLE);
                if (holder.adapter.expanded) {
                    Log.i("Zenith_DashBoardViewAdapter", "showMoreLessDevice() : show more");
                    // Expanding appends items from index 3 onward, which requires visibleDevices
                    // to hold exactly the first three. For example, with 5 devices it grows from 3
                    // to 5.
                    for (int i = 3; i < holder.adapter.allDevices.size(); i++) {
                        holder.adapter.visibleDevices.add((DashboardDevice) holder.adapter.allDevices.get(i));
                    }
                    Log.i("Zenith_DashBoardViewAdapter", "showMoreLessDevice() : show more size: " + holder.adapter.visibleDevices.size());
                } else {
                    Log.i("Zenith_DashBoardViewAdapter", "showMoreLessDevice() : show less from " + holder.adapter.visibleDevices.size() + " -> 3");
                    // Removing from the end down to index 3 keeps the remaining indexes valid
                    // while removing. For example, 5 items become 3.
                    for (int i = holder.adapter.visibleDevices.size() - 1; i >= 3; i--) {
                        holder.adapter.visibleDevices.remove(i);
                    }
                }
                // A full rebind is needed because dividers and the show-more row depend on
                // position and expansion.
                holder.adapter.notifyDataSetChanged();
            }
            case 1 -> {
                // The spinner is shown at once, before the state is queried, whichever branch
                // follows.
                holder.startConnecting();

                String address = holder.device.deviceId;

                // Only states 0 and 2 are handled. Any other state does nothing more after the
                // spinner is shown.
                int connectionState = com.bumptech.glide.e_2.F(holder.itemView.getContext(), address);

                if (connectionState == 0) { // DISCONNECTED
                    if (!BluetoothAddressUtil.isBluetoothEnabled()) { // Bluetooth not ready
                        Log.i("Zenith_DashBoardViewAdapter", "requestConnectToDevice() : BluetoothManager is NOT ready");
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(holder.adapter.activity);
                        dialogBuilder.setMessage(StringRes.turn_on_bluetooth_q);
                        // OK goes to ConfirmDialogListener mode 0, which starts a ConnectTask on
                        // this holder. Cancel goes to a DialogCancelListener.
                        dialogBuilder.setPositiveButton(android.R.string.ok, new ConfirmDialogListener(this, 0, address));
                        dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogCancelListener(12));
                        dialogBuilder.show();
                    } else { // Bluetooth ready
                        Log.i("Zenith_DashBoardViewAdapter", "requestConnectToDevice() : BluetoothManager is ready");
                        try {
                            com.bumptech.glide.e_2.m0(address);
                        } catch (Exception e) {
                            Log.i("Zenith_DashBoardViewAdapter", "Connect device: " + BluetoothAddressUtil.maskAddress(address) + " " + e);
                        }
                    }
                } else if (connectionState == 2) { // CONNECTED
                    Log.i("Zenith_DashBoardViewAdapter", "Disconnect device: " + BluetoothAddressUtil.maskAddress(address));
                    try {
                        Log.i("Zenith_DashboardHelper", "requestDisconnect(" + BluetoothAddressUtil.maskAddress(address) + ")");
                        // The disconnect request is sent with an action and a permission string. A
                        // per-address preference then records that the user disconnected the
                        // device. If sending throws, the preference is not written.
                        com.bumptech.glide.e_2.o0(Application.instance, address, "com.samsung.android.wearable.dashboard.action.DISCONNECT_REQUEST", "com.samsung.android.wearable.permission.DEVICE_DASHBOARD_PERMISSION");
                        BaseScreen.putPreference("home_activity.disconnected_by_user", true, address, false);
                    } catch (Exception e) {
                        Log.i("Zenith_DashBoardViewAdapter", "Disconnect device: " + BluetoothAddressUtil.maskAddress(address) + " " + e);
                    }
                }
            }
            default -> {
                Log.i("Zenith_DashBoardViewAdapter", "setOnClickListener() click on item " + holder.device.deviceName);
                // The current device just closes the dashboard. Any other device is passed to the
                // plugin launcher with the last address and this device's id and name, and
                // finishAffinity then closes the task's activities.
                if (holder.device != null) {
                    if (Util.equalsIgnoreCase(holder.device.deviceId, BaseScreen.getLastBtAddress())) {
                        holder.adapter.activity.finish();
                    } else {
                        UhmFwUtil.handlePluginLaunch(
                                holder.adapter.activity,
                                BaseScreen.getLastBtAddress(),
                                holder.device.deviceId,
                                holder.device.deviceName
                        );
                        holder.adapter.activity.finishAffinity();
                    }
                }
            }
        }
    }

}
