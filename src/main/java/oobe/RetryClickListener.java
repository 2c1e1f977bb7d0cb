/*
 * Chooses its action from the core service's connection state. State 2 goes straight to the update
 * provider. Otherwise it requests a connection through a series of checks, each stopping at the
 * first that applies: an emulator connects without any Bluetooth checks, a missing adapter only
 * logs an error, a ready manager connects, Bluetooth off asks the user, and Bluetooth on with the
 * manager not ready rebinds the profile proxies.
 */
package oobe;

import android.bluetooth.BluetoothAdapter;
import android.util.Log;
import android.view.View;

import agreement.DialogClickListener;
import app.bluetooth.helper.BluetoothAddressUtil;
import app.res.StringRes;
import app.setupwizard.DialogCancelListener;
import dialog.AlertDialogBuilder;
import home.ui.BudsPagerAdapter;

import com.samsung.accessory.fotaprovider.FotaProviderEventHandler;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;

/**
 * Kind 24 is the home pager's app bar button: when connected it shows only for an available
 * update and starts the software update; otherwise it asks for a connection, turning Bluetooth on
 * first when it is off.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RetryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 24 casts target, so target must be a BudsPagerAdapter for it.
        if (kind != 24) {
            return;
        }
        BudsPagerAdapter adapter = (BudsPagerAdapter) target;
        if (Application.coreService.getConnectionState() == 2) {
            FotaProviderEventHandler.softwareUpdate(Application.getContext());
            return;
        }
        Log.i("Zenith_ViewPagerAdapter", "requestConnectToDevice()");
        // Checked before the adapter lookup, so an emulator without a Bluetooth adapter can still
        // request a connection.
        if (Util.isEmulator()) {
            Application.coreService.connectToDevice();
            return;
        }
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            Log.e("Zenith_ViewPagerAdapter", "requestConnectToDevice() : BluetoothUtil.getAdapter() == null");
            return;
        }
        // Readiness is checked before the enabled state, so a ready manager connects without the
        // dialog being considered.
        if (Application.bluetoothManager.isReady()) {
            Application.coreService.connectToDevice();
        } else if (!BluetoothAddressUtil.isBluetoothEnabled()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(adapter.activity);
            builder.setMessage(StringRes.turn_on_bluetooth_q);
            builder.setPositiveButton(android.R.string.ok, new DialogClickListener(5, adapter));
            builder.setNegativeButton(android.R.string.cancel, new DialogCancelListener(14));
            builder.show();
        } else {
            // Bluetooth is on but the manager is not ready, so no connection starts here; only the
            // profile proxies are requested again.
            Log.e("Zenith_ViewPagerAdapter", "requestConnectToDevice() : BluetoothManager is NOT ready");
            Application.bluetoothManager.connectProfileProxies();
        }
    }
}
