/*
 * Decides when to switch the app's active device in the background as Bluetooth registry entries
 * connect or disconnect. The constructor registers a receiver built around this manager and loads
 * a snapshot of stored devices, and both handlers compare incoming entries against that snapshot
 * by address. handleDisconnected hands over to another connected entry when a stored connected
 * device drops. handleConnected switches to an entry that has just come up. Each handler switches
 * at most once per call and returns true only when it did.
 */
package app.core.service;

import android.content.Context;
import android.util.Log;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import app.device.DeviceCheck;
import app.device.address.RegistryEntry;
import app.prefs.BaseScreen;
import app.zenith2.ZenithDeviceHelper;
import com.samsung.accessory.hearablemgr.Application;
import text.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class BgSwitchingManager {

    /**
     * Receiver built around this manager and registered through BroadcastReceiverUtil in the
     * constructor.
     */
    public final ModuleReceiver callback;
    public final Context context;
    /**
     * Stored entries used as the reference for connection state. The list stays empty if the
     * database is null, in which case no lookup matches and both handlers return false.
     */
    public ArrayList devices = new ArrayList();

    public BgSwitchingManager(Context context) {
        this.callback = new ModuleReceiver(0, this);
        com.bumptech.glide.e_2.s("Zenith_BgSwitchingManager", "BackgroundSwitching()");
        this.context = context;
        synchronized (this) {
            com.bumptech.glide.e_2.s("Zenith_BgSwitchingManager", "init()");
            BroadcastReceiverUtil.register(context, callback, 4);
            DeviceCheck deviceCheck = Application.uhmDatabase;
            if (deviceCheck != null) {
                this.devices = deviceCheck.getDevices();
            }
        }
    }

    /**
     * Returns true after switching on the first entry whose stored copy is connected but which the
     * list now reports as disconnected, provided another connected entry can take over.
     */
    public final boolean handleDisconnected(ArrayList list) {
        RegistryEntry registryEntry;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RegistryEntry next = (RegistryEntry) iterator.next();
            RegistryEntry connectedDevice = ZenithDeviceHelper.findDeviceByAddress(String.valueOf(next.deviceType), this.devices);
            if (connectedDevice != null) {
                if (ZenithDeviceHelper.isConnected(connectedDevice)) {
                    // An entry that is connected in the snapshot but disconnected in the list
                    // triggers the search for a replacement.
                    if (!ZenithDeviceHelper.isConnected(next)) {
                        // Look for another connected Zenith entry to switch to
                        Iterator it = list.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                registryEntry = (RegistryEntry) it.next();
                                // Only connected entries with this device id qualify. The first
                                // one in list order is picked, and registryEntry stays null if
                                // there is none.
                                if ("com.samsung.accessory.zenithmgr".equals(registryEntry.deviceId)) {
                                    if (ZenithDeviceHelper.isConnected(registryEntry)) {
                                        break;
                                    }
                                }
                            } else {
                                registryEntry = null;
                                break;
                            }
                        }
                        // Addresses are masked before they are written to the log.
                        String nextAddress = BluetoothAddressUtil.maskAddress(String.valueOf(next.deviceType));
                        String currentAddress = BluetoothAddressUtil.maskAddress(BaseScreen.getLastBtAddress());
                        String targetAddress = null;
                        if (registryEntry != null) {
                            targetAddress = BluetoothAddressUtil.maskAddress(registryEntry.deviceType);
                        }
                        // Read only for the log line; the switch decision below uses
                        // isSetupWizardDone instead.
                        boolean booleanPreferenceFor = BaseScreen.getBooleanPreferenceFor("preference_setup_wizard.done", next.deviceType, false);
                        Log.e("Zenith_BgSwitchingManager",
                                LogUtil.builderOf("DISCONNECTED : ", nextAddress, " (", currentAddress, " -> ").append(targetAddress).append("), ").append(booleanPreferenceFor).toString());
                        // If there is no replacement, its setup wizard is unfinished, or switching
                        // is blocked, the loop moves on to the next entry instead of returning.
                        if (registryEntry != null && ZenithDeviceHelper.isSetupWizardDone(registryEntry) && !Application.coreService.isSwitchingBlocked()) {
                            ZenithDeviceHelper.switchToDevice(list, registryEntry);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Switches to a zenithmgr entry that the snapshot shows as not connected but the list shows as
     * connected. For example, snapshot disconnected, list connected, setup done and switching
     * unblocked returns true; an entry already connected in the snapshot is skipped.
     */
    public final boolean handleConnected(ArrayList list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RegistryEntry next = (RegistryEntry) iterator.next();
            if ("com.samsung.accessory.zenithmgr".equals(next.deviceId)) {
                RegistryEntry connectedDevice = ZenithDeviceHelper.findDeviceByAddress(String.valueOf(next.deviceType), this.devices);
                if (connectedDevice != null && !ZenithDeviceHelper.isConnected(connectedDevice) && ZenithDeviceHelper.isConnected(next)) {
                    String nextAddress = BluetoothAddressUtil.maskAddress(String.valueOf(next.deviceType));
                    String currentAddress = BluetoothAddressUtil.maskAddress(BaseScreen.getLastBtAddress());
                    boolean booleanPreferenceFor = BaseScreen.getBooleanPreferenceFor("preference_setup_wizard.done", next.deviceType, false);
                    Log.e("Zenith_BgSwitchingManager",
                            LogUtil.builderOf("CONNECTED : ", nextAddress, " (", currentAddress, "), ").append(booleanPreferenceFor).toString());
                    if (ZenithDeviceHelper.isSetupWizardDone(next) && !Application.coreService.isSwitchingBlocked()) {
                        ZenithDeviceHelper.switchToDevice(list, next);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
