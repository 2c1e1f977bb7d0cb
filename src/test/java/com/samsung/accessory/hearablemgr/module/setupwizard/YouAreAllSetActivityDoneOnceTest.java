/*
 * Connects the earbuds through StandInEarbudLink while an account of SamsungKidAccountUtil's
 * Samsung type is present, waits until the right earbud's SKU and a sell-out serial number are
 * known, then opens the last setup screen and counts log lines containing "updatePRS". The log is
 * cleared after the connection settles, so only messages written while the screen starts are
 * counted.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil;

import app.prefs.BaseScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class YouAreAllSetActivityDoneOnceTest {
    // Setup finishes with an account signed in: the earbuds' registration is uploaded once.
    @Test
    public void setupDoneUploadsTheRegistrationOnce() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("user@example.com", SamsungKidAccountUtil.TYPE_SAMSUNG_ACCOUNT));
        BaseScreen.putPreference("launch_activity.last_bt_address", StandInEarbudLink.setting("standin.address"), "manager", false);
        Application.coreService.connectSppByProfile(StandInEarbudLink.pair());
        // Both conditions must hold before going on, so the screen never opens while the
        // connection is still filling in earbud info.
        StandInEarbudLink.await(() -> Application.coreService.getEarBudsInfo().sku_right != null
                && !BaseScreen.getStringPreference("preference_sell_out.last_activate_serial_number1", "").isEmpty());
        // Idling first lets delayed main-thread work from the connection run before the clear, so
        // its messages cannot land in the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowLog.clear();

        YouAreAllSetActivity activity = Robolectric.buildActivity(YouAreAllSetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(activity.isFinishing());
        // Exactly one: zero would mean no upload, two or more a repeated one.
        assertEquals(1, ShadowLog.getLogs().stream().filter(log -> log.msg.contains("updatePRS")).count());
    }
}
