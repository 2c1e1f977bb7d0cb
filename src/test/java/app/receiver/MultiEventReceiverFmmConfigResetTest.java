package app.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.fmm.FmmConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class MultiEventReceiverFmmConfigResetTest {
    // The earbuds refuse a set config, so the config goes back to the defaults; the config they
    // report next is read into the config in use, and the defaults stay as they were.
    @Test
    public void configReadAfterAResetLeavesTheDefaults() {
        MultiEventReceiver receiver = new MultiEventReceiver(7);
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT")
                        .putExtra("response", 1));
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP")
                        .putExtra("getFmmConfig", new byte[]{3, 0}));

        assertEquals(3, FmmConfigs.config.version);
        assertEquals(0, FmmConfigs.defaultConfig.version);
    }
}
