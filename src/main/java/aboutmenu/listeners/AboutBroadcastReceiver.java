/*
 * Refreshes or closes the about screen when broadcasts arrive. One receiver class serves two
 * registrations, told apart by kind. Kind 0 calls updateUI2 on the held NordaVioActivity for
 * connection, disconnection, status, serial-number, debug-data and alias-change actions, and
 * finishes the activity on a SET_FMM_CONFIG_RESULT action when the conditions below hold. Any
 * other kind reacts only to Bluetooth alias changes. The receiver keeps nothing between broadcasts
 * beyond its two final fields, so each broadcast is handled on its own.
 */
package aboutmenu.listeners;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.pelletia.SaUtil;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;

public final class AboutBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive: 0 handles the full set of actions, and every other value
     * handles the alias-only set.
     */
    public final int kind;
    public final NordaVioActivity activity;

    public AboutBroadcastReceiver(NordaVioActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NordaVioActivity activity = this.activity;
        switch (kind) {
            case 0:
                com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "onReceive() : " + intent.getAction());
                switch (intent.getAction()) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER":
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CRADLE_SERIAL_NUMBER":
                    case BluetoothDevice.ACTION_ALIAS_CHANGED:
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA":
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        int defaultValue = NordaVioActivity.DEFAULT_INDEX;
                        activity.updateUI2();
                        return;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                        // The activity finishes only when all three checks pass: the response
                        // extra is 0 (a missing extra reads as 1 and so never finishes), the core
                        // service reports a connection, and SaUtil reports a signed-in account.
                        if (intent.getIntExtra("response", 1) == 0 && Application.coreService.isConnected() && SaUtil.isSignedIn(Application.instance)) {
                            activity.finish();
                            return;
                        }
                        return;
                    default:
                        // Actions not listed above fall through here and are ignored.
                        break;
                }
                return;
            default:
                com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "onReceive() : " + intent.getAction());
                if (BluetoothDevice.ACTION_ALIAS_CHANGED.equals(intent.getAction())) {
                    int defaultValue2 = NordaVioActivity.DEFAULT_INDEX;
                    activity.updateUI2();
                    return;
                }
        }
    }
}
