/*
 * Connects, feeds an extended status, then calls the routine action provider's onAct with a tag
 * and "true". It checks three results: the reply's "return" is "1", voiceDetect is set in the core
 * service's earbud state, and a frame with id 122 and body byte 1 goes out.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoutineActionProviderActTest {
    // A routine switching "detect conversations" on has the app turn it on in the earbuds.
    @Test
    public void routineActionTurnsVoiceDetectOnInTheEarbuds() throws Exception {
        EarbudsLink.connect();
        // The status arrives before the action; the queued-act test shows that an action asked
        // before it answers "0" and waits.
        EarbudsLink.sendExtendedStatus(50, 50);

        Bundle extras = new Bundle();
        extras.putString("tag", "zenith_voice_detect");
        extras.putString("param", "true");
        Bundle reply = RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://com.samsung.accessory.hearablemgr.RoutineActionProvider"), "onAct", null, extras);

        assertEquals("1", reply.getString("return"));
        assertTrue(Application.coreService.getEarBudsInfo().voiceDetect);
        // Waits for the frame with id 122; its single body byte 1 matches the "true" param.
        assertArrayEquals(new byte[]{1}, SentFrames.await(122).getBody());
    }
}
