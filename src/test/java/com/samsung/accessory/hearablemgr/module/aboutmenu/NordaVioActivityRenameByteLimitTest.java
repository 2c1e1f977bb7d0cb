package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothLeAudio;

import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioStatic;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NordaVioActivityRenameByteLimitTest {
    // LE Audio earbuds count their name in UTF-8 bytes: a name pasted into the rename dialog is
    // cut to the bytes the earbuds take.
    @Test
    @Config(shadows = NordaVioActivityRenameByteLimitTest.LeAudioProxy.class)
    public void renameDialogCutsANameLongerThanTheByteLimit() throws Exception {
        EarbudsLink.connect();
        BluetoothDevice buds = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(EarbudsLink.ADDRESS);
        shadowOf(buds).setName("Buds");
        LeAudioProxy.devices = Collections.singletonList(buds);
        BluetoothLeAudioStatic.apply(Shadow.newInstanceOf(BluetoothLeAudio.class));
        NordaVioActivity activity = Robolectric.buildActivity(NordaVioActivity.class).setup().get();
        activity.editButton.performClick();
        ShadowLooper.idleMainLooper();

        activity.deviceNameEdit.setText("가나다라마바사아자차카타파하");
        int bytes = activity.deviceNameEdit.getText().toString().getBytes(StandardCharsets.UTF_8).length;
        assertTrue(bytes + " bytes", bytes > 0 && bytes <= 32);
    }

    // The LE Audio profile proxy lists the given devices.
    @Implements(BluetoothLeAudio.class)
    public static class LeAudioProxy {
        static List<BluetoothDevice> devices = Collections.emptyList();

        @Implementation
        protected List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
            return devices;
        }
    }
}
