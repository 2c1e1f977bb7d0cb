package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class VerificationDumpLogActivityCoredumpTest {
    // Starting a dump marks the log extraction as running, and the earbuds' "coredump complete" shows on the screen.
    @Test
    public void startThenCoredumpCompleteShowsOnScreen() throws Exception {
        EarbudsLink.connect();
        VerificationDumpLogActivity activity = Robolectric.buildActivity(VerificationDumpLogActivity.class).setup().get();

        activity.startButton.performClick();
        assertTrue(Application.coreService.getDeviceLogInfo().getIsDeviceLogExtrationWorking());
        assertFalse(activity.startButton.isEnabled());

        EarbudsLink.receive(new MsgSimpleArray((byte) 51, new byte[] {0}));
        EarbudsLink.await(() -> "coredump complete".equals(activity.dumpLogStatus));

        assertEquals("coredump complete", ((TextView) activity.findViewById(R.id.layout_device_info_data)).getText().toString());
    }
}
