package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothA2dpStatic;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothHeadsetStatic;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.core.service.SppConnectionManager;

import app.prefs.BaseScreen;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

// For tests and the start: pairs the stand-in earbud (stubs/standin) under Robolectric's Bluetooth
// shadows and holds the earbuds' end of each SPP link the core service opens to it. Name, address,
// battery levels, revision, where each earbud is and whether its gyro is calibrated come from
// standin-earbud.properties, or system properties of the same names.
public final class StandInEarbudLink {
    public static StandInEarbud earbud;
    public static BluetoothDevice device;

    private StandInEarbudLink() {
    }

    // A system property of the key's name, else the value in standin-earbud.properties.
    public static String setting(String key) {
        Properties file = new Properties();
        try (InputStream in = StandInEarbudLink.class.getResourceAsStream("/standin-earbud.properties")) {
            file.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty(key, file.getProperty(key));
    }

    // Bluetooth is on, and the stand-in is bonded and connected on the headset and A2DP profiles;
    // each link the core service opens to it is served on a thread of its own.
    public static BluetoothDevice pair() {
        earbud = new StandInEarbud();
        earbud.batteryLeft = Integer.parseInt(setting("standin.battery.left"));
        earbud.batteryRight = Integer.parseInt(setting("standin.battery.right"));
        earbud.batteryCase = Integer.parseInt(setting("standin.battery.case"));
        earbud.revision = Integer.parseInt(setting("standin.revision"));
        earbud.placementLeft = Integer.parseInt(setting("standin.placement.left"));
        earbud.placementRight = Integer.parseInt(setting("standin.placement.right"));
        earbud.gyroCalibrated = Boolean.parseBoolean(setting("standin.gyroCalibrated"));
        earbud.noisy = Boolean.parseBoolean(setting("standin.noisy"));

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(setting("standin.address"));
        shadowOf(device).setName(setting("standin.name"));
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));

        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(device);
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);

        // The proxies the app asked for while Bluetooth was off never come; the ones for the
        // stand-in reach their holders, as their listeners would set them.
        ShadowLooper.idleMainLooper();
        shadowOf(adapter).setEnabled(true);
        BluetoothHeadsetStatic.apply(headset);
        BluetoothA2dpStatic.apply(a2dp);

        Thread watcher = new Thread(StandInEarbudLink::serveLinks, "stand-in earbud");
        watcher.setDaemon(true);
        watcher.start();

        Intent on = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED);
        on.putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
        on.putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_TURNING_ON);
        RuntimeEnvironment.getApplication().sendBroadcast(on);
        return device;
    }

    // For tests: the stand-in is paired and set up as the last-used earbuds; returns once the core
    // service is connected to it and has its first status.
    public static void connect() {
        BaseScreen.putPreference("launch_activity.last_bt_address", setting("standin.address"), "manager", false);
        BaseScreen.putBooleanPreference("preference_setup_wizard.done", true);
        pair();
        await(() -> Application.coreService.isConnected() && Application.coreService.isExtendedStatusReady());
    }

    // Runs the main looper until the condition holds, for up to ten seconds.
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the stand-in earbud's link did not get there");
        }
        ShadowLooper.idleMainLooper();
    }

    // Watches the core's SPP link: a newly connected socket to the stand-in gets a session; a
    // session ends when its socket is no longer the link's.
    private static void serveLinks() {
        BluetoothSocket served = null;
        Thread session = null;
        try {
            Field field = CoreService.class.getDeclaredField("mSppConnectionManager");
            field.setAccessible(true);
            while (true) {
                CoreService core = Application.coreService;
                SppConnectionManager link = core == null ? null : (SppConnectionManager) field.get(core);
                BluetoothSocket socket = link == null ? null : link.socket;
                if (session != null && socket != served) {
                    session.interrupt();
                    session = null;
                    served = null;
                }
                if (session == null && socket != null && link.state == BluetoothProfile.STATE_CONNECTED
                        && device.equals(link.device)) {
                    served = socket;
                    session = new Thread(() -> serve(socket), "stand-in earbud session");
                    session.setDaemon(true);
                    session.start();
                }
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(BluetoothSocket socket) {
        try {
            earbud.serve(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        } catch (IOException e) {
            // the link ended
        }
    }
}
