/*
 * Records and reads, per device, whether self-diagnostics is supported, as a key/value row in the
 * settings content provider at SettingsUri.settingsUri, keyed "wearableDiagnosticsSupport_" plus a
 * device string. updateDatabase subscribes a PluginInformationListener. When that listener
 * delivers a device list, the callback writes "NONE" for every listed device, then writes the last
 * connected address's value from the SELF_DIAGNOSTIC feature flag, then unsubscribes. The static
 * context and listener are shared between updateDatabase and that callback, so the callback relies
 * on updateDatabase having run first. Every write queries the key and then updates an existing row
 * or inserts a new one.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import app.device.address.SettingsUri;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate.IDeviceInformationListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate.PluginInformationListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public class SDDatabaseUpdater {

    private static final String TAG = "SDDatabaseUpdater";
    /**
     * Kept from updateDatabase until the callback has used it, then cleared.
     */
    private static Context mContext = null;
    /**
     * Non-null only between updateDatabase and the callback; it stops a second listener being
     * built while one is pending.
     */
    private static PluginInformationListener pluginInformationListener = null;
    private static final IDeviceInformationListener
            deviceInformationListener = deviceInformationList -> {
        SDLog.trace(TAG, "DeviceInformationListener");
        for (String deviceInformation : deviceInformationList) {
            // Every reported device is reset to "NONE" before the single write below, so if the
            // last address is in the list its final value comes from the feature flag.
            disableSelfDiagnostic(mContext, deviceInformation);
        }
        String lastBtAddress = Preferences.getString("launch_activity.last_bt_address",
                "", "manager");
        boolean isHasSelfDiagnostic = FeatureManager.has(Feature.SELF_DIAGNOSTIC);
        saveDBValue(mContext, isHasSelfDiagnostic, lastBtAddress);
        // Dropping the listener lets the next updateDatabase call build and subscribe a fresh one.
        pluginInformationListener.unsubscribe();
        pluginInformationListener = null;
        mContext = null;
    };

    /**
     * A repeat call before the callback fires reuses the pending listener and only subscribes
     * again; the context from the first call is the one kept.
     */
    public static void updateDatabase(Context context) {
        if (pluginInformationListener == null) {
            mContext = context;
            pluginInformationListener = new PluginInformationListener(context.getApplicationContext(), deviceInformationListener);
        }
        pluginInformationListener.subscribe();
    }

    private static void disableSelfDiagnostic(Context context, String deviceInformation) {
        SDLog.trace(TAG, "disableSelfDiagnostic");
        String isSDSupported = "NONE";
        String heyAlexaDBUri = "wearableDiagnosticsSupport_" + deviceInformation;
        SDLog.i(TAG, "disableSelfDiagnostic", "isSDSupported: " + isSDSupported);
        ContentResolver contentResolver = context.getContentResolver();
        Uri myUri = SettingsUri.settingsUri;
        // The row is matched by keyField through a selection argument; try-with-resources closes
        // the cursor on every path.
        try (Cursor mCursor = contentResolver.query(myUri, null,
                "keyField=?", new String[]{heyAlexaDBUri}, null)) {
            // A null cursor and an empty result are treated alike, so both lead to an insert.
            if (mCursor != null && mCursor.getCount() > 0) {
                SDLog.i(TAG, "disableSelfDiagnostic", "mCursor is not null update value");
                // The base values come from SDInstanceHolder, and only keyValue is added, because
                // the update is already restricted to the matching keyField.
                ContentValues contentValues = SDInstanceHolder.getInstance().getContentValues(false);
                contentValues.put("keyValue", isSDSupported);
                contentResolver.update(SettingsUri.settingsUri, contentValues, "keyField=?", new String[]{heyAlexaDBUri});

            } else {
                SDLog.i(TAG, "disableSelfDiagnostic", "mCursor is null insert new value");
                ContentValues contentValues = SDInstanceHolder.getInstance().getContentValues(false);
                contentValues.put("keyField", heyAlexaDBUri);
                contentValues.put("keyValue", isSDSupported);
                contentResolver.insert(SettingsUri.settingsUri, contentValues);

            }
        } catch (Exception e) {
            // Provider failures are logged and swallowed, so the caller continues and the row may
            // be left unchanged.
            e.printStackTrace();
            SDLog.e(TAG, "disableSelfDiagnostic", "exception: " + e.getLocalizedMessage());
        }
    }

    /**
     * isAppInstalled is whatever the caller passes; the callback passes the SELF_DIAGNOSTIC
     * feature flag.
     */
    private static void saveDBValue(Context context, boolean isAppInstalled, String deviceInformation) {
        SDLog.i(TAG, "saveDBValue", "isAppInstalled: " + isAppInstalled);
        //Disable Self diagnostic feature
        if (SDUtil.isDisableSelfDiagnostic()) {
            SDLog.i(TAG, "saveDBValue", "Disabled self diagnostic feature");
            // Returning here writes nothing, so any "NONE" rows already written by
            // disableSelfDiagnostic stay as they are.
            return;
        }

        String isSDSupported;
        String heyAlexaDBUri = "wearableDiagnosticsSupport_" + deviceInformation;
        // true maps to "SUPPORTED" and false to "NONE", the same two values getDBValue returns.
        if (isAppInstalled) {
            isSDSupported = "SUPPORTED";
        } else {
            isSDSupported = "NONE";
        }
        SDLog.i(TAG, "saveDBValue", "isSDSupported: " + isSDSupported);
        ContentResolver contentResolver = context.getContentResolver();
        Uri myUri = SettingsUri.settingsUri;
        try (Cursor mCursor = contentResolver.query(myUri, null,
                "keyField=?", new String[]{heyAlexaDBUri}, null)) {
            if (mCursor != null && mCursor.getCount() > 0) {
                SDLog.i(TAG, "saveDBValue", "mCursor is not null update value");
                ContentValues contentValues = SDInstanceHolder.getInstance().getContentValues(false);
                contentValues.put("keyValue", isSDSupported);
                contentResolver.update(SettingsUri.settingsUri, contentValues, "keyField=?", new String[]{heyAlexaDBUri});

            } else {
                SDLog.i(TAG, "saveDBValue", "mCursor is null insert new value");
                ContentValues contentValues = SDInstanceHolder.getInstance().getContentValues(false);
                contentValues.put("keyField", heyAlexaDBUri);
                contentValues.put("keyValue", isSDSupported);
                contentResolver.insert(SettingsUri.settingsUri, contentValues);

            }
        } catch (Exception e) {
            e.printStackTrace();
            SDLog.e(TAG, "saveDBValue", "exception: " + e.getLocalizedMessage());
        }
    }

    /**
     * Returns the first matching row's keyValue. It returns "NONE" when there is no row, no
     * keyValue column (index -1), or an exception. For example, a stored "SUPPORTED" comes back
     * as-is, and a missing key gives "NONE".
     */
    public static String getDBValue(Context context, String deviceInformation) {
        String isSDSupported = "NONE";
        String heyAlexaDBUri = "wearableDiagnosticsSupport_" + deviceInformation;
        ContentResolver contentResolver = context.getContentResolver();
        Uri myUri = SettingsUri.settingsUri;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(myUri, null,
                    "keyField=?", new String[]{heyAlexaDBUri}, null);
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                final int index = mCursor.getColumnIndex("keyValue");
                SDLog.i(TAG, "getDBValue", "index: " + index);

                if (index != -1) {
                    isSDSupported = mCursor.getString(index);
                    SDLog.i(TAG, "getDBValue", "got value from cursor " + isSDSupported);
                }
            }
        } catch (Exception e) {
            SDLog.e(TAG, "getDBValue", "Exception occurred: " + e.getMessage());
        }
        // The cursor is closed here rather than by try-with-resources, so this also runs after a
        // caught exception.
        if (mCursor != null) {
            mCursor.close();
        }
        return isSDSupported;
    }
}
