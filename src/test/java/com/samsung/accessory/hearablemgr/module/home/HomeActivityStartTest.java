/*
 * Checks that the home screen starts normally and lists its cards for earbuds that are known to
 * the host table, bonded, remembered as last launched and past setup. All four are seeded before
 * HomeActivity is built, and the main looper is drained so posted work has filled the card list.
 * The list is expected to hold one tip card followed by the card classes from
 * HomeActivityModel.createCardList, in the same order, with every card present in the
 * RecyclerView.
 */
package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.Card;
import com.samsung.accessory.hearablemgr.module.home.card.CardTips;

import app.device.HostDeviceTable;
import app.prefs.BaseScreen;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeActivityStartTest {
    /**
     * One address links the table row, the bonded device and the last-address preference; if they
     * differ, home no longer sees them as the same earbuds.
     */
    private static final String ADDRESS = "AA:BB:CC:DD:EE:FF";

    // The home screen opens for paired, set-up earbuds and lists the model's cards.
    @Test
    public void homeScreenShowsTheCardsOfTheModel() {
        ContentValues row = new ContentValues();
        row.put("bt_id", ADDRESS);
        row.put("package_name", "com.samsung.accessory.zenithmgr");
        row.put("device_name", "Buds");
        RuntimeEnvironment.getApplication().getContentResolver().insert(HostDeviceTable.install(), row);
        BluetoothDevice buds = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        // Bonding is set on the shadow device, so no real pairing takes place.
        shadowOf(buds).setBondState(BluetoothDevice.BOND_BONDED);
        BaseScreen.putPreference("launch_activity.last_bt_address", ADDRESS, "manager", false);
        BaseScreen.putBooleanPreference("preference_setup_wizard.done", true);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs queued main-thread work so the card list is complete before the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(home.isFinishing());
        // A tip card first, then the model's cards, each shown in the list.
        assertEquals(CardTips.class, home.cards.get(0).getClass());
        // Builds a fresh list, so only the classes are compared, not the instances.
        ArrayList<Card> model = HomeActivityModel.createCardList(home);
        // Example: if the model yields 5 cards, home must hold 6, and model index 0 to 4 must
        // match home index 1 to 5.
        assertEquals(model.size() + 1, home.cards.size());
        for (int i = 0; i < model.size(); i++) {
            assertEquals(model.get(i).getClass(), home.cards.get(i + 1).getClass());
        }
        // The child count matches only when the RecyclerView has a view for every card.
        assertEquals(home.cards.size(), home.recyclerView.getChildCount());
    }
}
