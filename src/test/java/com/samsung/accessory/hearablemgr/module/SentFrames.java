package com.samsung.accessory.hearablemgr.module;

import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.core.service.message.Msg;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.robolectric.shadows.ShadowLooper;

// For tests: the frames the app wrote to the earbuds over the SPP link that EarbudsLink opened,
// read from the socket's sink and parsed by the app's own Msg.
public class SentFrames {
    private static final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private static InputStream sink() throws Exception {
        return shadowOf(EarbudsLink.socket()).getOutputStreamSink();
    }

    private static Msg last(byte id) {
        byte[] bytes = received.toByteArray();
        Msg found = null;
        int i = 0;
        while (i + 3 < bytes.length && bytes[i] == -3) {
            int end = i + 4 + ((bytes[i + 1] & 0xff) | (bytes[i + 2] & 0x03) << 8);
            if (end > bytes.length) {
                break;
            }
            if (bytes[i + 3] == id) {
                found = Msg.createMsg(Arrays.copyOfRange(bytes, i, end));
            }
            i = end;
        }
        return found;
    }

    // The last frame with this message id sent so far, waiting up to ten seconds for one.
    public static Msg await(int id) throws Exception {
        InputStream sink = sink();
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            while (sink.available() > 0) {
                byte[] chunk = new byte[sink.available()];
                received.write(chunk, 0, sink.read(chunk));
            }
            Msg msg = last((byte) id);
            if (msg != null) {
                return msg;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no message " + id + " was sent to the earbuds");
    }
}
