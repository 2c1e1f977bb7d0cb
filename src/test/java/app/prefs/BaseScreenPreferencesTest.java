package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application is started, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BaseScreenPreferencesTest {
    // The app's preferences: one file per earbuds address, the last launched address kept in the
    // "manager" file, and the calls without an address reading and writing that device's file.
    @Test
    public void preferencesAreKeptPerEarbudsUnderTheLastLaunchedAddress() {
        // no last address yet: writes are dropped and reads give their defaults
        assertNull(BaseScreen.getLastBtAddress());
        BaseScreen.putIntegerPreference("preference_test.level", 3);
        assertEquals(-1, BaseScreen.getIntPreferenceOrDefault(-1, "preference_test.level"));

        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        assertEquals("AA:BB:CC:DD:EE:FF", BaseScreen.getLastBtAddress());
        BaseScreen.putIntegerPreference("preference_test.level", 3);
        BaseScreen.putBooleanPreference("preference_test.on", true);
        BaseScreen.putLongPreference("preference_test.time", 1234567890123L);
        BaseScreen.putStringPreference("preference_test.name", "buds");
        assertEquals(3, BaseScreen.getIntPreferenceOrDefault(-1, "preference_test.level"));
        assertTrue(BaseScreen.getBooleanPreference("preference_test.on", false));
        assertEquals(1234567890123L, BaseScreen.getLongPreferenceForLastAddress("preference_test.time"));
        assertEquals("buds", BaseScreen.getStringPreference("preference_test.name", null));

        // the address is a file name in any letter case, and the address is listed
        assertEquals(3, BaseScreen.getIntPreference("preference_test.level", "aa:bb:cc:dd:ee:ff", -1));
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("preference_name_list", Context.MODE_PRIVATE).getBoolean("aa:bb:cc:dd:ee:ff", false));

        // another pair of earbuds has its own values
        assertEquals(-1, BaseScreen.getIntPreference("preference_test.level", "11:22:33:44:55:66", -1));
        BaseScreen.putPreference("preference_test.level", 7, "11:22:33:44:55:66", false);
        assertEquals(3, BaseScreen.getIntPreferenceOrDefault(-1, "preference_test.level"));

        // a null value removes the key; clearing a device empties its file but keeps the manager's
        BaseScreen.putStringPreference("preference_test.name", null);
        assertEquals("none", BaseScreen.getStringPreference("preference_test.name", "none"));
        BaseScreen.clearSharedPreferences2("AA:BB:CC:DD:EE:FF");
        assertFalse(BaseScreen.getBooleanPreference("preference_test.on", false));
        assertEquals(7, BaseScreen.getIntPreference("preference_test.level", "11:22:33:44:55:66", -1));
        assertEquals("AA:BB:CC:DD:EE:FF", BaseScreen.getLastBtAddress());
    }
}
