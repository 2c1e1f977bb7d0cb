/*
 * Reads the Welnetix agent's settings through the application's ContentResolver, taking the first
 * column of the first row that a query returns. isProvisioned turns the provision-completed
 * setting into a boolean, and readSetting returns a setting as a string. Both turn a failed query
 * into a default value instead of throwing.
 */
package welnetix;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import kotlin.text.StringsKt;

import com.samsung.accessory.hearablemgr.Application;

public abstract class WelnetixHelper {
    // Welnetix wake-up keywords
    public static final String[] KEYWORDS = {"hibixby", "welnetix"};

    public static boolean isProvisioned() {
        Cursor cursor = null;
        boolean equalsProvision = false;
        try {
            ContentResolver contentresolver = Application.instance.getContentResolver();
            Uri provisionUri = Uri.parse("content://com.samsung.android.welnetix.agent.common.settings/welnetix_provision_completed");
            cursor = contentresolver.query(provisionUri, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                // The comparison ignores case, so "TRUE" or "True" counts as provisioned. A null
                // or any other value, an empty result or a failed query all leave the result
                // false.
                equalsProvision = StringsKt.equals("true", cursor.getString(0), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor != null) {
            cursor.close();
        }
        return equalsProvision;
    }

    /**
     * The first column of the first row of one of the agent app's settings; null when it cannot be
     * read.
     */
    public static String readSetting(Uri uri) {
        ContentResolver resolver = Application.instance.getContentResolver();
        // Try-with-resources closes the cursor on every exit, including the early return. It skips
        // the close when the query returned null.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
