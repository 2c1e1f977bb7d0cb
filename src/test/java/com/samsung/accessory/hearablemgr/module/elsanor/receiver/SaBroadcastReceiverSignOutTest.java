package com.samsung.accessory.hearablemgr.module.elsanor.receiver;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SaBroadcastReceiverSignOutTest {
    // Signing out of the account forgets which earbuds were uploaded under it, so the next sign-in uploads again.
    @Test
    public void signOutClearsTheUploadFlags() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("samsung_account_prefs", 0);
        prefs.edit().putBoolean("account1SERIAL1", true).commit();

        app.sendBroadcast(new Intent("com.samsung.account.ELSANOR_SIGNOUT_COMPLETED"));
        ShadowLooper.idleMainLooper();

        assertTrue(prefs.getAll().isEmpty());
    }
}
