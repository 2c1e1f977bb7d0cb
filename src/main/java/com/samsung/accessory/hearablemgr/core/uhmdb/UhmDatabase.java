package com.samsung.accessory.hearablemgr.core.uhmdb;

import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.uhm.DeviceRegistryData;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;

import java.util.ArrayList;
import java.util.List;

import app.device.address.ProviderUris;
import app.prefs.BaseScreen;

/**
 * The host manager's device table, shared by every plugin. A change to the table is passed on to
 * the app as ACTION_DB_UPDATED.
 */
public class UhmDatabase {
    private static final String TAG = "Zenith_UhmDatabase";

    public static final String ACTION_DB_UPDATED = "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED";

    private static final String COLUMN_BT_ID = "bt_id";
    private static final String COLUMN_PACKAGE_NAME = "package_name";
    private static final String COLUMN_DEVICE_NAME = "device_name";
    private static final String COLUMN_DEVICE_FIXED_NAME = "device_fixed_name";
    private static final String COLUMN_CONNECTED = "connected";
    private static final String COLUMN_LAST_LAUNCH = "last_launch";

    private final Context mContext;
    private final Handler mHandler;

    private final ContentObserver mObserver;

    public UhmDatabase(Context context) {
        mContext = context;
        HandlerThread thread = new HandlerThread("uhm_database");
        thread.start();
        mHandler = new Handler(thread.getLooper());
        mObserver = new ContentObserver(mHandler) {
            @Override
            public void onChange(boolean selfChange) {
                Log.i(TAG, "onChange()");
                Util.sendPermissionBroadcast(mContext, new Intent(ACTION_DB_UPDATED));
            }
        };
        try {
            context.getContentResolver().registerContentObserver(ProviderUris.deviceUri, true, mObserver);
        } catch (SecurityException e) {
            Log.e(TAG, "registerContentObserver() : " + e);
        }
    }

    public void destroy() {
        Log.i(TAG, "destroy()");
        mContext.getContentResolver().unregisterContentObserver(mObserver);
        mHandler.getLooper().quitSafely();
    }

    public List<DeviceRegistryData> getDeviceList() {
        return query(mContext, null, null);
    }

    public DeviceRegistryData getDevice(String deviceId) {
        for (DeviceRegistryData data : getDeviceList()) {
            if (Util.equalsIgnoreCase(deviceId, data.deviceId)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Only the last launched device keeps the flag: every flagged row is cleared, then the row of
     * the last launch id is flagged.
     */
    public void postUpdateLastLaunchDevice() {
        mHandler.post(() -> {
            String deviceId = BaseScreen.getLastBtAddress();
            try {
                ContentValues values = new ContentValues();
                values.put(COLUMN_LAST_LAUNCH, 0);
                int count = mContext.getContentResolver().update(ProviderUris.deviceUri, values, COLUMN_LAST_LAUNCH + " = 1", null);
                Log.i(TAG, "updateLastLaunchFlag() LAST_LAUNCH = 0 : count=" + count);
                values.put(COLUMN_LAST_LAUNCH, 1);
                count = mContext.getContentResolver().update(ProviderUris.deviceUri, values, COLUMN_BT_ID + " = ?", new String[]{deviceId});
                Log.i(TAG, "updateLastLaunchFlag(" + BluetoothUtil.privateAddress(deviceId) + ") LAST_LAUNCH = 1 : count=" + count);
            } catch (Throwable e) {
                Log.e(TAG, "updateLastLaunchFlag() : Exception : " + e);
            }
        });
    }

    /**
     * True for earbuds whose row in the table belongs to this app.
     */
    public static boolean isPluginDevice(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        for (DeviceRegistryData data : query(Application.getContext(), COLUMN_BT_ID + " = ?", new String[]{device.getAddress()})) {
            if (isPluginPackageName(data.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPluginPackageName(String packageName) {
        return packageName != null && packageName.equals(Application.getContext().getPackageName());
    }

    private static List<DeviceRegistryData> query(Context context, String selection, String[] args) {
        List<DeviceRegistryData> list = new ArrayList<>();
        Uri uri = ProviderUris.deviceUri;
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                DeviceRegistryData data = new DeviceRegistryData();
                data.deviceId = getString(cursor, COLUMN_BT_ID);
                data.packageName = getString(cursor, COLUMN_PACKAGE_NAME);
                data.deviceName = getString(cursor, COLUMN_DEVICE_NAME);
                data.deviceFixedName = getString(cursor, COLUMN_DEVICE_FIXED_NAME);
                data.connected = getInt(cursor, COLUMN_CONNECTED);
                data.lastLaunch = getInt(cursor, COLUMN_LAST_LAUNCH);
                list.add(data);
            }
        } catch (Exception e) {
            Log.e(TAG, "query() : " + e);
        }
        return list;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }
}
