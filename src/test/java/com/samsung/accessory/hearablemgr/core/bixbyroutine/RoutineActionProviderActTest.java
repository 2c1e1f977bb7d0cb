package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
public class RoutineActionProviderActTest {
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

    // A routine switching "detect conversations" on has the app turn it on in the earbuds.
    @Test
    public void routineActionTurnsVoiceDetectOnInTheEarbuds() throws Exception {
        EarbudsLink.connect();
        EarbudsLink.sendExtendedStatus(50, 50);
        Field link = Application.coreService.getClass().getDeclaredField("mSppConnectionManager");
        link.setAccessible(true);
        BluetoothSocket socket = ((SppConnectionManager) link.get(Application.coreService)).socket;

        Bundle extras = new Bundle();
        extras.putString("tag", "zenith_voice_detect");
        extras.putString("param", "true");
        Bundle reply = RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://com.samsung.accessory.hearablemgr.RoutineActionProvider"), "onAct", null, extras);

        assertEquals("1", reply.getString("return"));
        assertTrue(Application.coreService.getEarBudsInfo().voiceDetect);
        Message2 sent = readFrame(shadowOf(socket).getOutputStreamSink(), 122);
        assertArrayEquals(new byte[]{1}, sent.getBody());
    }
}
