package com.samsung.accessory.hearablemgr.module.elsanor.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SaBroadcastReceiverUploadModelTest {
    // With an account signed in, setup done uploads the earbuds' registration with the model they report.
    @Test
    public void setupDoneUploadsWithTheEarbudsModel() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The shadow AccountManager gets an account of the Samsung account type, so the
        // broadcast's handling finds a signed-in user.
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", SamsungKidAccountUtil.TYPE_SAMSUNG_ACCOUNT));
        BaseScreen.putPreference("launch_activity.last_bt_address", StandInEarbudLink.setting("standin.address"), "manager", false);
        Application.coreService.connectSppByProfile(StandInEarbudLink.pair());
        // Both the right SKU and the stored serial number must be filled before the broadcast, or
        // the model check could run before the earbuds have reported anything.
        StandInEarbudLink.await(() -> Application.coreService.getEarBudsInfo().sku_right != null
                && !BaseScreen.getStringPreference("preference_sell_out.last_activate_serial_number1", "").isEmpty());
        // With the log cleared here, an updatePRS line can only come from handling the broadcast,
        // not from the connection set-up.
        ShadowLog.clear();

        app.sendBroadcast(new Intent("com.samsung.accessory.hearablemgr.core.service.ACTION_SETUP_WIZARD_DONE"));
        // The broadcast is delivered on the main looper, so without this idle the receiver would
        // not have run before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(StandInEarbudLink.earbud.skuRight, Application.coreService.getEarBudsInfo().modelNumber);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("updatePRS")));
    }
}
