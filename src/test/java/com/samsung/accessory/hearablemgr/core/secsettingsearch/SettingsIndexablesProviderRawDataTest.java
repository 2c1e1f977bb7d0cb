/*
 * Queries the settings indexables provider's raw path and checks only the first row. Its title
 * must be the app name resource, its target class HomeOneUI8xActivity, and its intent action the
 * application-settings action string.
 */
package com.samsung.accessory.hearablemgr.core.secsettingsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchIndexablesContract;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsIndexablesProviderRawDataTest {
    // The system settings search indexes the app under its name, opening the home screen.
    @Test
    public void settingsSearchIndexesTheAppEntryOpeningTheHomeScreen() {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.samsung.accessory.hearablemgr.SettingsIndexablesProvider/"
                        + SearchIndexablesContract.INDEXABLES_RAW_PATH), null, null, null, null);

        // moveToFirst returns false on an empty cursor, so this also asserts that at least one row
        // exists; later rows are not checked here.
        assertTrue(cursor.moveToFirst());
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        assertEquals(appName, cursor.getString(cursor.getColumnIndex(SearchIndexablesContract.RawData.COLUMN_TITLE)));
        assertEquals(HomeOneUI8xActivity.class.getName(),
                cursor.getString(cursor.getColumnIndex(SearchIndexablesContract.RawData.COLUMN_INTENT_TARGET_CLASS)));
        assertEquals("com.sec.android.intent.action.SEC_APPLICATION_SETTINGS",
                cursor.getString(cursor.getColumnIndex(SearchIndexablesContract.RawData.COLUMN_INTENT_ACTION)));
    }
}
