package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AmbientDuringCallsInCallTest {
    // The ambient-during-calls switch cannot be changed while a call is going on.
    @Test
    public void switchIsOffLimitsDuringACall() {
        AmbientDuringCallsActivity activity = Robolectric.buildActivity(AmbientDuringCallsActivity.class).setup().get();

        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_CALL);
        Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE"));
        ShadowLooper.idleMainLooper();

        assertFalse(activity.switchBar.isEnabled());
    }
}
