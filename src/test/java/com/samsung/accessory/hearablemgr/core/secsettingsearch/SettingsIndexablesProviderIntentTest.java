/*
 * Reads every raw row from the settings indexables provider. For each row it builds an intent from
 * the row's action and target package, asks the package manager which activities resolve it, and
 * requires one of them to be the row's target class and exported.
 */
package com.samsung.accessory.hearablemgr.core.secsettingsearch;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchIndexablesContract;
import android.provider.SearchIndexablesContract.RawData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsIndexablesProviderIntentTest {
    // The system settings search can open every row it indexes: the row's action, sent to the
    // app's package, resolves to the row's target activity, exported.
    @Test
    public void everyRowOpensAnExportedActivityOfTheApp() {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.samsung.accessory.hearablemgr.SettingsIndexablesProvider/"
                        + SearchIndexablesContract.INDEXABLES_RAW_PATH), null, null, null, null);
        // At least two rows are required, so an empty or single-row cursor fails before the loop.
        assertTrue(cursor.getCount() > 1);
        while (cursor.moveToNext()) {
            String target = cursor.getString(cursor.getColumnIndex(RawData.COLUMN_INTENT_TARGET_CLASS));
            Intent intent = new Intent(cursor.getString(cursor.getColumnIndex(RawData.COLUMN_INTENT_ACTION)))
                    .setPackage(cursor.getString(cursor.getColumnIndex(RawData.COLUMN_INTENT_TARGET_PACKAGE)));
            // Reset for each row, so one row's match never carries over to the next.
            boolean opens = false;
            for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                // An OR over all resolved activities: any single match sets opens, while an
                // activity of another class, or an unexported one, does not count.
                opens |= info.activityInfo.name.equals(target) && info.activityInfo.exported;
            }
            // The target class is the failure message, naming the row that does not open.
            assertTrue(target, opens);
        }
        cursor.close();
    }
}
