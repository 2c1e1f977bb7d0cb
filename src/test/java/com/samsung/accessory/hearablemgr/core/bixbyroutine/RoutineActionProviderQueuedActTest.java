package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.SppConnectionManager;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import app.message.Message2;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoutineActionProviderQueuedActTest {
    // Reads the app's frames off the link until one with the given id: start byte, two length bytes, body, end byte.
    private static Message2 readFrame(InputStream sink, int id) throws Exception {
        DataInputStream in = new DataInputStream(sink);
        while (true) {
            byte[] head = new byte[3];
            in.readFully(head);
            int length = (head[1] & 0xff) | ((head[2] & 0x03) << 8);
            byte[] frame = new byte[3 + length + 1];
            System.arraycopy(head, 0, frame, 0, 3);
            in.readFully(frame, 3, length + 1);
            if (frame[3] == (byte) id) {
                return new Message2(frame);
            }
        }
    }

    private static Bundle call(String method, String tag, String param) {
        Bundle extras = new Bundle();
        extras.putString("tag", tag);
        extras.putString("param", param);
        return RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://com.samsung.accessory.hearablemgr.RoutineActionProvider"), method, null, extras);
    }

    // A routine action asked before the earbuds have reported their status waits, is carried out
    // once they do, and its result is what the routines host then reads.
    @Test
    public void actionAskedBeforeTheEarbudsStatusRunsOnceTheStatusArrives() throws Exception {
        EarbudsLink.connect();
        Field link = Application.coreService.getClass().getDeclaredField("mSppConnectionManager");
        link.setAccessible(true);
        BluetoothSocket socket = ((SppConnectionManager) link.get(Application.coreService)).socket;

        assertEquals("0", call("onAct", "zenith_voice_detect", "true").getString("return"));
        assertFalse(Application.coreService.getEarBudsInfo().voiceDetect);

        EarbudsLink.sendExtendedStatus(50, 50);

        EarbudsLink.await(() -> Application.coreService.getEarBudsInfo().voiceDetect);
        assertArrayEquals(new byte[]{1}, readFrame(shadowOf(socket).getOutputStreamSink(), 122).getBody());
        assertEquals("1", call("isValid", "zenith_voice_detect", "true").getString("return"));
    }
}
