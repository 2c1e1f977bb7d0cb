package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import app.fota.register.RegisterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class ExternalFotaRequestStartsUpdateTest {
    // Another app asks for a software update: only when the request names its caller, the update
    // starts as from the menu, which first registers earbuds not yet registered for updates.
    @Test
    public void updateRequestWithCallerStartsSoftwareUpdate() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String action = "wearable.SOFTWARE_UPDATE_" + app.getPackageName();

        app.sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
        assertNull(registerJob(app));

        app.sendBroadcast(new Intent(action).putExtra("caller", "com.example.dashboard"));
        ShadowLooper.idleMainLooper();
        assertEquals(RegisterType.FOREGROUND, registerJob(app).getSerializableExtra("registerType"));
    }

    private static Intent registerJob(android.app.Application app) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (FotaRegisterJobIntentService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }
}
