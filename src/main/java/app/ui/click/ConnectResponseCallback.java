/*
 * Receives the outcome of a ConnectTask and finishes the request for the screen that started it.
 * Modes 0, 2 and 4 expect a ConfirmDialogListener as state, modes 1 and 3 a DialogClickListener,
 * and any other mode a TermsAndConditionsActivity directly. Each branch for modes 0 to 4 first
 * clears the task field on its owner so that a new request can be made. It then acts on error:
 * null means success and leads to a connect call, while a non-null value is logged and, except in
 * mode 0, also shown to the user.
 */
package app.ui.click;

import calibration.CalibrationStep;

import app.adapter.DispatchAdapter;
import app.bluetooth.helper.BluetoothAddressUtil;
import app.log.Logger2;

import agreement.DialogClickListener;
import home.ui.BudsPagerAdapter;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class ConnectResponseCallback extends CalibrationStep {

    public final int mode;

    public final Object state;

    public ConnectResponseCallback(int mode, Object state) {
        super(4, false);
        this.mode = mode;
        this.state = state;
    }

    @Override
    public void onConnectResult(String error) {
        switch (mode) {
            case 0 -> {
                DeviceClickListener owner = (DeviceClickListener) ((ConfirmDialogListener) state).owner;
                // Clearing the holder's task here pairs with ConfirmDialogListener mode 0, which
                // stored it.
                owner.holder.connectTask = null;

                if (error == null) {
                    // In this mode deviceId holds the address string passed by
                    // DeviceClickListener. If the call throws, the failure is logged with the
                    // address masked.
                    String address = (String) ((ConfirmDialogListener) state).deviceId;
                    try {
                        com.bumptech.glide.e_2.m0(address);
                    } catch (Exception e) {
                        Log.i("Zenith_DashBoardViewAdapter", "Connect device: " + BluetoothAddressUtil.maskAddress(address) + " " + e);
                    }
                } else {
                    Log.i("Zenith_DashBoardViewAdapter", "Error: " + error);
                }
            }
            case 1 -> {
                Logger2.logInfo("requestConnectToDevice() : onResponse ", error, "Zenith_HomeActivity");
                HomeActivity homeActivity = (HomeActivity) ((DialogClickListener) state).target;
                homeActivity.bindingHelper = null;
                if (error == null)
                    Application.coreService.connectToDevice();
                else {
                    Log.e("Zenith_HomeActivity", "Error: " + error);
                    BluetoothAddressUtil.showConnectFailure(homeActivity);
                }
            }
            case 2 -> {
                Logger2.logInfo("requestConnectToDevice() : onResponse ", error, "Zenith_HomeOneUI8xActivity");
                HomeOneUI8xActivity owner = (HomeOneUI8xActivity) ((ConfirmDialogListener) state).owner;
                owner.connectionHelper = null;
                if (error == null) {
                    // Mode 2 state comes from ConfirmDialogListener mode 1. When a device is
                    // known, connecting all its profiles is tried first, and a result of -1 falls
                    // back to connectToDevice(). A null device goes straight to connectToDevice().
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) ((ConfirmDialogListener) state).deviceId;
                    if (bluetoothDevice != null) {
                        if (new DispatchAdapter(bluetoothDevice).connectAllProfiles() == -1)
                            Application.coreService.connectToDevice();
                    } else
                        Application.coreService.connectToDevice();
                } else {
                    Log.e("Zenith_HomeOneUI8xActivity", "Error: " + error);
                    BluetoothAddressUtil.showConnectFailure(owner);
                }
            }
            case 3 -> {
                Logger2.logInfo("requestConnectToDevice() : onResponse ", error, "Zenith_ViewPagerAdapter");
                BudsPagerAdapter budsPagerAdapter = (BudsPagerAdapter) ((DialogClickListener) state).target;
                budsPagerAdapter.listener = null;
                if (error == null)
                    Application.coreService.connectToDevice();
                else {
                    Log.e("Zenith_ViewPagerAdapter", "Error: " + error);
                    BluetoothAddressUtil.showConnectFailure(budsPagerAdapter.activity);
                }
            }
            case 4 -> {
                Logger2.logInfo("requestConnectToDevice() : onResponse ", error, "Zenith_ConnectionsActivity");
                ConnectionsActivity owner = (ConnectionsActivity) ((ConfirmDialogListener) state).owner;
                owner.helper = null;
                if (error == null) {
                    // Same device handling as mode 2, here for the connections screen, whose state
                    // comes from the default branch of ConfirmDialogListener.
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) ((ConfirmDialogListener) state).deviceId;
                    if (bluetoothDevice != null) {
                        if (new DispatchAdapter(bluetoothDevice).connectAllProfiles() == -1)
                            Application.coreService.connectToDevice();
                    } else
                        Application.coreService.connectToDevice();
                } else {
                    Log.e("Zenith_ConnectionsActivity", "Error: " + error);
                    BluetoothAddressUtil.showConnectFailure(owner);
                }
            }
            default -> {
                Log.e("Zenith_TermsAndConditionsActivity", "showAssociateAlert() : Error : " + error);
                TermsAndConditionsActivity owner = (TermsAndConditionsActivity) state;
                // associated records the outcome on the terms screen. On error it is set to false
                // and the alert is shown again; on success it is set to true. No task field is
                // cleared in this branch.
                if (error != null) {
                    owner.associated = false;
                    owner.showAssociateAlert();
                } else
                    owner.associated = true;
            }
        }
    }

}
