/*
 * Calls onAct for voice detect right after connecting, before any status, and expects "0" with
 * voiceDetect still false. Once the extended status arrives, the earlier action runs without being
 * asked again. voiceDetect then turns true, frame 122 carries 1, and isValid for the same tag and
 * param answers "1".
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
public class RoutineActionProviderQueuedActTest {
    /**
     * Shared by onAct and isValid: both take a tag and a param and answer in "return".
     */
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

        // Here "0" means not done yet rather than refused, since the same request later takes
        // effect on its own.
        assertEquals("0", call("onAct", "zenith_voice_detect", "true").getString("return"));
        assertFalse(Application.coreService.getEarBudsInfo().voiceDetect);

        EarbudsLink.sendExtendedStatus(50, 50);

        // Polls until the queued action has run, without assuming it finishes inside
        // sendExtendedStatus.
        EarbudsLink.await(() -> Application.coreService.getEarBudsInfo().voiceDetect);
        assertArrayEquals(new byte[]{1}, SentFrames.await(122).getBody());
        assertEquals("1", call("isValid", "zenith_voice_detect", "true").getString("return"));
    }
}
