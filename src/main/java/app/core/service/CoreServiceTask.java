/*
 * Runs one of four CoreService jobs on whatever thread executes this Runnable, picked by the
 * integer given at construction: calling onBluetoothManagerReady2, connecting to the last saved
 * address, disconnecting the current connectedDevice, or a one-shot extended-status step. The
 * connect and disconnect jobs hold the lock of the shared BluetoothManager returned by
 * CoreService.getBluetoothManager2() and only log when it is not ready. The extended-status step
 * runs only while coreService.autoConnecting is false and sets it true, so repeats are skipped
 * until that flag is false again.
 */
package app.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager;
import app.bluetooth2.LeAudioStateManager;
import app.prefs.BaseScreen;
import app.message.Message2;
import quickpanel.QuickPanelManager;
import com.samsung.accessory.hearablemgr.Application;
import brimeren.RoutineStore;
import brimeren.BrimeRenRoutines;

import java.util.HashMap;

public final class CoreServiceTask implements Runnable {
    /**
     * Branch selector: 0, 1 and 2 pick their own cases, and any other value, such as 3 or -1,
     * falls to the extended-status branch.
     */
    public final int taskType;
    public final CoreService coreService;

    public CoreServiceTask(CoreService coreService, int i) {
        this.taskType = i;
        this.coreService = coreService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                CoreService coreService = this.coreService;
                coreService.onBluetoothManagerReady2();
                return;
            case 1:
                CoreService coreService2 = this.coreService;
                // A null device ends the task before the BluetoothManager lock is taken.
                BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress());
                if (device == null) {
                    Log.e("Zenith_CoreService", "TaskConnectToDevice() : device == null !!!");
                    return;
                }
                BluetoothManager bluetoothManager2 = CoreService.getBluetoothManager2();
                // Locking on the manager keeps the ready check and the connect calls from
                // interleaving with other code that synchronizes on the same object.
                synchronized(bluetoothManager2) {
                    if (bluetoothManager2.isReady()) {
                        bluetoothManager2.connectHeadset(device);
                        bluetoothManager2.connectA2dp(device);
                        // The profile states are read right after the connect requests, so SPP is
                        // started only if A2DP, headset or the LE Audio integrated state already
                        // reports 2; otherwise nothing further happens in this run.
                        if (bluetoothManager2.getA2dpState(device) == 2 || bluetoothManager2.getHeadsetState(device) == 2 || LeAudioStateManager.getIntegratedState(device) == 2) {
                            SppConnectionManager sppConnectionManager = coreService2.sppConnectionManager;
                            int state = sppConnectionManager.getState();
                            // Only connect when SPP is neither connecting nor connected
                            if (state != 1 && state != 2) {
                                SppConnectionManager sppConnectionManager2 = coreService2.sppConnectionManager;
                                sppConnectionManager2.connect(device);
                            }
                        }
                        return;
                    }
                    Log.e("Zenith_CoreService", "TaskConnectToDevice() : BluetoothManager.isReady() == false !!!");
                }
                return;
            case 2:
                CoreService coreService3 = this.coreService;
                BluetoothManager bluetoothManager22 = CoreService.getBluetoothManager2();
                synchronized(bluetoothManager22) {
                    if (bluetoothManager22.isReady()) {
                        bluetoothManager22.disconnectHeadset(coreService3.connectedDevice);
                        bluetoothManager22.disconnectA2dp(coreService3.connectedDevice);
                        // SPP is dropped after both profile disconnects are requested, still
                        // inside the manager lock.
                        coreService3.disconnectSpp2();
                    } else {
                        Log.e("Zenith_CoreService", "TaskDisconnectToDevice() : BluetoothManager.isReady() == false !!!");
                    }
                }
                return;
            default:
                CoreService coreService4 = this.coreService;
                // Setting the flag before any work means a second task of this kind queued behind
                // the first returns at once.
                if (!coreService4.autoConnecting) {
                    coreService4.autoConnecting = true;
                    Log.i("Zenith_CoreService", "onExtendedStatusReady()");
                    Log.i("Zenith_CoreService", "updateMultiPointInfo + MSG_ID_MULTIPOINT_INFO");
                    Application.coreService.sendSppMessage(new Message2((byte) 118));
                    HashMap routines = RoutineStore.routines;
                    if (BrimeRenRoutines.isVersionSupported()) {
                        // The context is assigned before the lazy creation below, so a newly built
                        // QuickPanelManager instance is created with the app context already set.
                        QuickPanelManager.context = coreService4.appContext;
                        if (QuickPanelManager.instance == null) {
                            QuickPanelManager.instance = new QuickPanelManager(10);
                        }
                        QuickPanelManager quickPanelManager = QuickPanelManager.instance;
                        if (quickPanelManager != null) {
                            quickPanelManager.updatePanel();
                        }
                    }
                    // The broadcast goes out whether or not the quick panel was updated above.
                    coreService4.broadcastIntent(new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY"));
                    return;
                }
                return;
        }
    }
}
