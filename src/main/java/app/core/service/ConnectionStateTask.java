/*
 * Packs several unrelated deferred jobs into one Runnable: kind chooses which job run performs,
 * and the generic fields hold that job's inputs. Kind 0 handles a Bluetooth connection state
 * change for the service. It resets or reserves SPP reconnects and may force headset and A2DP
 * connects, then always hands the state to the service. Kind 1 writes a countdown message, kind 2
 * passes a quaternion to each listener, and any other kind forwards to a callback dispatcher.
 */
package app.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.res.Resources;
import android.util.Log;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager;
import app.callback.CallbackDispatcher;
import com.samsung.accessory.hearablemgr.Application;
import app.countdown.Countdown;
import app.countdown.CountdownListener;
import app.log.Logger2;
import app.model.holder.SourceHolder;
import app.model.slot.SlotSource;
import app.prefs.BaseScreen;
import app.res.MultiRoleHolder;
import app.sensor.QuatListener;
import app.task.DispatchRunnable;

import com.accessorydm.ui.installconfirm.XUIInstallConfirmActivity;
import com.samsung.sht.sensor.RelativeQuat;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;

public final class ConnectionStateTask implements Runnable {
    /**
     * Selects the branch in run. The first two constructors fix it to 0 or 1, and the third takes
     * it from the caller.
     */
    public final int kind;
    /**
     * Meaning depends on kind: the connection state for 0, the countdown count for 1, otherwise
     * the value handed on to listeners or the dispatcher.
     */
    public final int intValue;
    /**
     * run casts first and second to the types its kind expects, so the objects passed to a
     * constructor must match the kind or run throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ConnectionStateTask(int state, BluetoothDevice bluetoothDevice, CoreService coreService) {
        this.kind = 0;
        this.intValue = state;
        this.first = bluetoothDevice;
        this.second = coreService;
    }

    public ConnectionStateTask(Countdown countdown, CountdownListener listener, int count) {
        this.kind = 1;
        this.first = countdown;
        this.second = listener;
        this.intValue = count;
    }

    /**
     * The caller's kind must agree with the objects given; kind 2, for example, needs a
     * RelativeQuat owner and a float array.
     */
    public ConnectionStateTask(Object owner, int value, Serializable serializable, int kind) {
        this.kind = kind;
        this.first = owner;
        this.intValue = value;
        this.second = serializable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int state = this.intValue;
                BluetoothDevice device = (BluetoothDevice) this.first;
                CoreService service = (CoreService) this.second;
                Logger2.logInfo("onConnectionStateChanged() : ", BluetoothAddressUtil.stateName(state), "Zenith_CoreService");
                // States follow the Bluetooth profile values, 2 connected and 0 disconnected.
                // Connecting (1) and any other value skip both branches and go straight to the
                // service update below.
                if (state != 0) {
                    if (state == 2) {
                        String address = device.getAddress();
                        // A successful connect resets this device's stored reconnect counter to 0.
                        BaseScreen.putPreference("preference_auto_reserve_reconnect_spp_count", 0, address, false);
                        Log.i("Zenith_CoreService", "onConnectionStateChanged() CONNECTED reset reserve device = " + BluetoothAddressUtil.maskAddress(device.getAddress()));
                        BluetoothManager bluetoothManager2 = CoreService.getBluetoothManager2();
                        // Holds the manager's monitor across the readiness check, both state reads
                        // and both connect calls.
                        synchronized (bluetoothManager2) {
                            if (bluetoothManager2.isReady()) {
                                int headsetState = bluetoothManager2.getHeadsetState(device);
                                // Profile connects are forced only when neither headset nor A2DP
                                // is connecting or connected. If either reports 1 or 2, nothing is
                                // forced.
                                if (headsetState != 1 && headsetState != 2) {
                                    int a2dpState = bluetoothManager2.getA2dpState(device);
                                    if (a2dpState != 1 && a2dpState != 2) {
                                        Log.w("Zenith_CoreService", "onConnected() : force profile connect");
                                        bluetoothManager2.connectHeadset(device);
                                        bluetoothManager2.connectA2dp(device);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    int reconnectCount = BaseScreen.getIntPreference("preference_auto_reserve_reconnect_spp_count", device.getAddress(), 0);
                    Log.i("Zenith_CoreService", "reserveAutoReConnectSpp cnt = " + reconnectCount + " device = " + BluetoothAddressUtil.maskAddress(device.getAddress()));
                    // At most five reserved reconnects per device: a stored count of 4 still
                    // reserves, while 5 or more does not. The service must also judge that the
                    // device qualifies.
                    if (reconnectCount < 5 && CoreService.isAutoReconnectSppCondition(service, device)) {
                        Logger2.logInfo("reserveAutoReConnectSpp() : ", BluetoothAddressUtil.toDisplayString(device), "Zenith_CoreService");
                        // The service keeps a single reconnect runnable. Setting its device
                        // replaces any device an earlier reservation stored, and it runs 5000 ms
                        // later on the service worker.
                        DispatchRunnable dispatchRunnable = service.reconnectRunnable;
                        dispatchRunnable.secondary = device;
                        service.getWorker().postDelayed(dispatchRunnable, 5000L);
                    }
                }
                HashSet hashSet = CoreService.ignoredMessageIds;
                // Reached for every state after the branches above, so the service always learns
                // the new state.
                service.updateConnectionState2(device, state);
                return;
            case 1:
                ((Countdown) this.first).getClass();
                // Kind 1 expects the listener to be the install-confirm activity; its message
                // holder receives the formatted count.
                MultiRoleHolder textHolder = ((XUIInstallConfirmActivity) (CountdownListener) this.second).messageHolder;
                Resources resources = Application.instance.getResources();
                ((SlotSource) SourceHolder.INSTANCE.source).getClass();
                Object[] args = new Object[1];
                int count = this.intValue;
                String quantityString = resources.getQuantityString(-1, count);
                args[0] = count;
                // The same count both picks the plural form and fills its single format argument.
                textHolder.setTextVisible(String.format(quantityString, args));
                return;
            case 2:
                // Each registered listener receives the same int and float array, in iteration
                // order.
                Iterator iterator = ((RelativeQuat) this.first).listeners.iterator();
                while (iterator.hasNext()) {
                    ((QuatListener) iterator.next()).onQuatChanged(this.intValue, (float[]) this.second);
                }
                return;
            // Any kind other than 0, 1 or 2 forwards the int and the second object to the
            // dispatcher's delegate.
            default:
                ((CallbackDispatcher) this.first).delegate.dispatch(this.intValue, this.second);
                return;
        }
    }
}
