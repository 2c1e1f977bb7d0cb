/*
 * Sends a RING request whose uid is not the connected earbuds' address and checks that exactly one
 * ACTION_RESPONSE comes back: for RING, result "fail", errorCode 5. Idling the main looper runs
 * the receiver's queued work before the sent broadcasts are read.
 */
package com.samsung.accessory.hearablemgr.core.fmm.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class FmmRequestReceiverOtherEarbudsTest {
    // A find-my request for earbuds other than the current ones is answered "fail", error 5.
    @Test
    public void requestForOtherEarbudsIsRefused() throws Exception {
        EarbudsLink.connect();
        // 11:22:33:44:55:66 does not match the connected earbuds, which is what makes the receiver
        // refuse.
        Intent request = new Intent().setClassName(RuntimeEnvironment.getApplication(), FmmRequestReceiver.class.getName())
                .putExtra("operation", "RING").putExtra("uid", "11:22:33:44:55:66").putExtra("status", true);

        RuntimeEnvironment.getApplication().sendBroadcast(request);
        ShadowLooper.idleMainLooper();

        List<Intent> replies = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.samsung.android.fmm.ACTION_RESPONSE".equals(i.getAction())).collect(Collectors.toList());
        // Exactly one: the refusal is the only answer, with no second reply to the same request.
        assertEquals(1, replies.size());
        assertEquals("RING", replies.get(0).getStringExtra("operation"));
        assertEquals("fail", replies.get(0).getStringExtra("result"));
        // Default 0 makes a missing errorCode extra fail here instead of passing unnoticed.
        assertEquals(5, replies.get(0).getIntExtra("errorCode", 0));
    }
}
