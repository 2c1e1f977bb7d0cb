package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class VerificationDeviceInfoActivityRequestTest {
    // Requesting device info asks the earbuds for their debug data (message 38) and shows what they send back.
    @Test
    public void requestAsksTheEarbudsAndShowsTheirDebugData() throws Exception {
        EarbudsLink.connect();
        VerificationDeviceInfoActivity activity = Robolectric.buildActivity(VerificationDeviceInfoActivity.class).setup().get();

        activity.requestButton.performClick();
        SentFrames.await(38);
        assertFalse(activity.requestButton.isEnabled());

        EarbudsLink.receive(new MsgSimpleArray((byte) 38, new byte[] {0x12, 0x34}));
        EarbudsLink.await(() -> activity.requestButton.isEnabled());

        assertTrue(activity.requestButton.isEnabled());
        assertEquals("12 34", ((TextView) activity.findViewById(R.id.layout_device_info_data)).getText().toString());
    }
}
