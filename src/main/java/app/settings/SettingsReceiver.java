/*
 * Receives broadcasts for the settings screen in two modes, chosen by the type given at
 * construction. Type 0 follows connection, disconnection and reset results; any other type follows
 * registry updates, SET_FMM_CONFIG results and software copy results. configureFilter decides
 * which actions are registered, and onReceive maps each action to a small index before acting on
 * it. Both modes share the activity's isResetting flag, progressDialog and handler with the reset
 * flow. A reset ends either by unpairing after a disconnect or by the device's registry entry
 * disappearing, and each ending closes the activity stack with finishAffinity.
 */
package app.settings;

import com.samsung.accessory.hearablemgr.Feature;
import app.res.MultiRoleHolder;
import app.res.StringRes;

import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.device.address.RegistryEntry;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.FilteredReceiver;

import app.prefs.BaseScreen;

import app.bluetooth.manager.AppUtils;

import app.callstate.NotificationManager2;

import app.fota.FotaManager2;

import app.fota.ui.DialogDismissListener;

import app.log.Logger2;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import dialog.AlertDialogBuilder;

import alert.AlertDialogBuilderParams;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsReceiver extends FilteredReceiver {

    public final int type;
    public final SettingsActivity activity;

    public SettingsReceiver(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void configureFilter(IntentFilter intentFilter) {
        // These action sets must stay in step with the string cases in onReceive. An action that
        // is registered here but not matched there is ignored in mode 0 and falls through to a
        // return in the other mode.
        int receiverType = this.type;
        switch (receiverType) {
            case 0:
                AppUtils.addActions(intentFilter,
                        "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED",
                        "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED",
                        "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA",
                        "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_RESET");
                return;
            default:
                intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
                intentFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
                return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The starting value of 0 is also the index for ACTION_MSG_ID_RESET, which leaves it
        // unchanged. Unknown actions are set to -1 so they hit no branch.
        int actionIndex = 0;
        int receiverType = this.type;
        SettingsActivity settingsActivity = this.activity;
        switch (receiverType) {
            case 0:
                e_2.s("Zenith_SettingsActivity", "fragment onReceive : " + intent.getAction());
                switch (intent.getAction()) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        actionIndex = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        actionIndex = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        actionIndex = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_RESET":
                        break;
                    default:
                        actionIndex = -1;
                        break;
                }
                if (actionIndex == 0) {
                    // A true resultOfReset means the reset succeeded. The only work then is to
                    // destroy NotificationManager2 if an instance already exists, and the rest of
                    // the reset is left to the disconnect or registry-update paths.
                    if (Application.coreService.getEarBudsInfo().resultOfReset) {
                        if (NotificationManager2.hasInstance()) {
                            NotificationManager2.getInstance(Application.instance).destroy2();
                            return;
                        }
                        return;
                    }
                    // Failure path: clearing isResetting stops a later disconnect from unpairing
                    // and clearing preferences.
                    settingsActivity.isResetting = false;
                    Dialog dialog = settingsActivity.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        settingsActivity.progressDialog.cancel();
                        settingsActivity.progressDialog = null;
                    }
                    // A null token makes removeCallbacksAndMessages drop every pending callback
                    // and message on the activity's handler.
                    settingsActivity.handler.removeCallbacksAndMessages(null);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity);
                    String string = Application.instance.getString(StringRes.reset_fail_dialog_title);
                    AlertDialogBuilderParams alertDialogBuilderParams = (AlertDialogBuilderParams) alertDialogBuilder.params;
                    alertDialogBuilderParams.title = string;
                    alertDialogBuilderParams.message = Application.instance.getString(StringRes.reset_fail_dialog_message);
                    alertDialogBuilder.setPositiveButton(Application.instance.getString(StringRes.ok), new DialogDismissListener(3));
                    alertDialogBuilder.show();
                    return;
                }
                // Both disconnect actions refresh the UI. Only while a reset is in progress do
                // they go on to unpair and tear down.
                if (actionIndex == 1 || actionIndex == 2) {
                    settingsActivity.updateUi();
                    if (settingsActivity.isResetting) {
                        // If the remote device is null, unpairing is skipped, but the preferences
                        // are still cleared and the stack finished.
                        BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress());
                        if (device != null) {
                            e_2.s("Zenith_SettingsActivity", "unpairDevice");
                            try {
                                // Unpair through the hidden BluetoothDevice API
                                device.getClass().getMethod("removeBond", null).invoke(device, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            e_2.s("Zenith_SettingsActivity", "resetDevice- connected A2DP device : " + device);
                        }
                        // The preferences are cleared for the same last address that was unpaired,
                        // before finishAffinity closes this activity and the ones below it in its
                        // task.
                        BaseScreen.clearSharedPreferences2(BaseScreen.getLastBtAddress());
                        settingsActivity.finishAffinity();
                        e_2.s("Zenith_SettingsActivity", "finishAffinity ");
                        return;
                    }
                    return;
                }
                if (actionIndex != 3) {
                    return;
                }
                settingsActivity.updateUi();
                return;
            default:
                e_2.s("Zenith_SettingsActivity", "fragment onReceive : " + intent.getAction());
                String action = intent.getAction();
                // The value 65535 matches none of the handled cases, so an unknown action returns
                // at the check below.
                char actionType = 65535;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                        actionType = 0;
                        break;
                    case "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT":
                        actionType = 1;
                        break;
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                        actionType = 2;
                        break;
                }
                if (actionType != 0) {
                    if (actionType != 1) {
                        // The registry branch acts only while a reset is running and once the
                        // entry for the last address is gone. For example, a registry update that
                        // arrives while the entry still exists returns here, and a later update
                        // after its removal passes through.
                        if (actionType != 2 || !settingsActivity.isResetting || Application.uhmDatabase.getEntry(BaseScreen.getLastBtAddress()) != null) {
                            return;
                        }
                        Dialog dialog2 = settingsActivity.progressDialog;
                        if (dialog2 != null && dialog2.isShowing()) {
                            settingsActivity.progressDialog.cancel();
                            settingsActivity.progressDialog = null;
                        }
                        settingsActivity.handler.removeCallbacksAndMessages(null);
                        // Duration 0 is Toast.LENGTH_SHORT. The application context is used
                        // because the activity is finished on the next line.
                        Toast.makeText(Application.instance, settingsActivity.getString(StringRes.earbuds_reset), 0).show();
                        settingsActivity.finishAffinity();
                        // Pick another registered device to open after the reset
                        ArrayList entries = Application.uhmDatabase.getDevices();
                        RegistryEntry registryEntry = null;
                        if (!entries.isEmpty()) {
                            Iterator it = entries.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                RegistryEntry candidate = (RegistryEntry) it.next();
                                // The first registered device whose sortOrder is 1 wins, and the
                                // loop stops there.
                                if (candidate.sortOrder.intValue() == 1) {
                                    registryEntry = candidate;
                                    break;
                                }
                            }
                        }
                        // Fallbacks in order: findEntryByFlags with 2, then with 1, then the
                        // device selection screen.
                        if (registryEntry == null) {
                            registryEntry = SettingsActivity.findEntryByFlags(settingsActivity, 2);
                        }
                        if (registryEntry == null) {
                            registryEntry = SettingsActivity.findEntryByFlags(settingsActivity, 1);
                        }
                        if (registryEntry == null) {
                            UhmFwUtil.startDeviceSelection(settingsActivity, false);
                        } else {
                            // Opens the plugin for the chosen entry's device type and name,
                            // passing the address that BaseScreen.getLastBtAddress() returns.
                            UhmFwUtil.handlePluginLaunch(settingsActivity, BaseScreen.getLastBtAddress(), registryEntry.deviceType, registryEntry.deviceName);
                        }
                        // Clearing the flag ends the reset, so later registry updates return early
                        // at the check above.
                        settingsActivity.isResetting = false;
                        return;
                    }
                } else if (intent.getIntExtra("response", 1) != 0) {
                    return;
                }
                // A missing "fota_result" extra reads as 0, which logs the value and finishes
                // nothing.
                int intExtra = intent.getIntExtra("fota_result", 0);
                Logger2.logValue("ACTION_FOTA_PROGRESS_COPY_RESULT : ", "Zenith_SettingsActivity", intExtra);
                // While the background auto-update feature is on and FotaManager2.requestPending
                // is true, the result is only logged and the screen stays open.
                if (MultiRoleHolder.hasFeature(Feature.BACKGROUND_AUTO_FOTA) && FotaManager2.requestPending) {
                    return;
                }
                // A result of 1 finishes only this activity, unlike the reset paths, which use
                // finishAffinity.
                if (intExtra == 1) {
                    Log.i("Zenith_SettingsActivity", "Fota form Software Update DONE");
                    settingsActivity.finish();
                    return;
                }
                return;
        }
    }
}
