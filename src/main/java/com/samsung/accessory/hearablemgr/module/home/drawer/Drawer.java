/*
 * Shows the home screen's navigation drawer: a list of connected devices, a settings button with a
 * badge, and footer entries for adding a new device or managing devices. The constructor wires the
 * views, fills the list from the device database and registers a broadcast receiver. Each
 * database, Bluetooth alias or connection broadcast then rebuilds the list, until destroy()
 * unregisters the receiver. Tapping an item closes the drawer when it is the current device and
 * otherwise launches the selected device's plugin. The static getDrawerListName methods choose the
 * label shown for a device.
 */
package com.samsung.accessory.hearablemgr.module.home.drawer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.common.uhm.DeviceRegistryData;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.ui.OnSingleClickListener;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import app.bluetooth.helper.TouchExpansion;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.module.home.GalaxyWearableSettingActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.util.Log;

/**
 * Owns no lifecycle of its own: the hosting activity must create it after its layout is set,
 * because every view is looked up by id in the constructor.
 */
public class Drawer {
    private static final String TAG = "Zenith_" + Drawer.class.getSimpleName();

    private Activity mHomeActivity;
    private ListView mLisView;
    private DrawerListAdapter mListAdapter;
    /**
     * Footer entry whose visibility updateManageDevicesMenu switches after each list rebuild.
     */
    private View mLayoutManageDevices;
    private View mSettings;
    private View mBadge;

    /**
     * The activity must implement DrawerOwnerActivity, or the cast throws ClassCastException. The
     * adapter and footer must exist before updateDeviceList, which fills the adapter and reads
     * mLayoutManageDevices.
     */
    public Drawer(Activity homeActivity) {
        mHomeActivity = homeActivity;

        initSettingsButton();
        initSettingsBadge();

        mListAdapter = new DrawerListAdapter((DrawerOwnerActivity) mHomeActivity);
        mListAdapter.setOnDeviceItemClickListener(mOnItemClickListener);
        mLisView = homeActivity.findViewById(R.id.list_devices);
        mLisView.setAdapter(mListAdapter);
        mLisView.addFooterView(createListFooterView());

        updateDeviceList();

        // Registered last, once the list is populated. From here on, broadcasts can trigger
        // rebuilds until destroy() is called.
        homeActivity.registerReceiver(mReceiver, getIntentFilter());
    }

    private void initSettingsButton() {
        mSettings = mHomeActivity.findViewById(R.id.image_drawer_setting);
        TouchExpansion ex = new TouchExpansion(mSettings, 0);
        ex.expand2(new OnSingleClickListener() {
                                  @Override
                                  public void onSingleClick(View v) {
                                      mHomeActivity.startActivity(new Intent(mHomeActivity, GalaxyWearableSettingActivity.class));
                                      SamsungAnalyticsUtil.sendEvent("DRAW0017", "250");
                                  }
                              }
        );
    }

    private void initSettingsBadge() {
        mBadge = mHomeActivity.findViewById(R.id.image_badge_dot);
        updateGalaxyWearableBadge();
    }

    /**
     * Call exactly once, when the activity is torn down. Android throws IllegalArgumentException
     * if the receiver is unregistered a second time.
     */
    public void destroy() {
        mHomeActivity.unregisterReceiver(mReceiver);
    }

    private View createListFooterView() {
        // Inflated with attachToRoot false, so the ListView itself adds it as a footer below the
        // device rows.
        View ret = LayoutInflater.from(mHomeActivity).inflate(
                R.layout.layout_drawer_list_footer, mLisView, false);

        mLayoutManageDevices = ret.findViewById(R.id.layout_manage_devices);
        ret.findViewById(R.id.layout_connect_new_device).setOnClickListener(
                new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        SamsungAnalyticsUtil.sendEvent("1026", "250");
                        SamsungAnalyticsUtil.sendEvent("DRAW0003", "250");
                        UhmFwUtil.startNewDeviceActivity(mHomeActivity, true);
                    }
                }
        );

        mLayoutManageDevices.setOnClickListener(
                new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        SamsungAnalyticsUtil.sendEvent("1111", "250");
                        SamsungAnalyticsUtil.sendEvent("DRAW0004", "250");
                        UhmFwUtil.startManageDevices(mHomeActivity, true);
                    }
                }
        );

        return ret;
    }

    /**
     * Rebuilds the adapter contents from scratch on every call. There is no diffing, so each
     * broadcast costs a full database read.
     */
    private void updateDeviceList() {
        Log.d(TAG, "updateDeviceList()");

        List<DeviceRegistryData> devices = Application.getUhmDatabase().getDeviceList();
        // Entries are removed through the iterator, which avoids the
        // ConcurrentModificationException a for-each loop would throw. For example, [A
        // connected=0, B connected=1, C connected=2] becomes [B, C].
        for (Iterator<DeviceRegistryData> iter = devices.iterator(); iter.hasNext(); ) {
            DeviceRegistryData d = iter.next();
            if (d.connected.intValue() == 0) {
                Log.w(TAG, "updateDeviceList() : " + d.deviceName + "(" + BluetoothUtil.privateAddress(d.deviceId) + ") == BT_UNPAIRED");
                iter.remove();
            }
        }

        // Reverses database order, so [B, C] is displayed as C then B.
        Collections.reverse(devices);
        mListAdapter.setData(devices);
        mListAdapter.notifyDataSetChanged();

        // Runs after the adapter has its new data, because the footer's visibility depends on the
        // new count.
        updateManageDevicesMenu();
    }

    private void updateManageDevicesMenu() {
        Log.d(TAG, "updateManageDevicesMenu()");

        // With one device the manage entry is hidden; with two or more it is shown. Zero devices
        // also hides it.
        if (mListAdapter.getCount() > 1)
            mLayoutManageDevices.setVisibility(View.VISIBLE);
        else
            mLayoutManageDevices.setVisibility(View.GONE);
    }

    /**
     * Public so the owner can refresh the dot after the preference changes. The flag is stored per
     * device under the last Bluetooth address, and defaults to false, which hides the badge.
     */
    public void updateGalaxyWearableBadge() {
        boolean mExistedNewVersionPlugin = Preferences.getBoolean("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false);
        mBadge.setVisibility(mExistedNewVersionPlugin ? View.VISIBLE : View.GONE);
    }

    private final ListView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Log.d(TAG, "onItemClick() : position=" + position);

            DeviceRegistryData post = mListAdapter.getItem(position);
            String curDeviceId = BaseScreen.getLastBtAddress();

            // Compared case-insensitively, so the same address in different letter case still
            // counts as the current device.
            if (Util.equalsIgnoreCase(post.deviceId, curDeviceId)) {
                SamsungAnalyticsUtil.sendEvent("1032", "250");
                ((DrawerOwnerActivity) mHomeActivity).closeDrawer(null);
            } else {
                SamsungAnalyticsUtil.sendEvent("1033", "250");
                // Switches from the current device to the tapped one, passing both ids and the
                // stored name.
                UhmFwUtil.handlePluginLaunch(mHomeActivity, curDeviceId, post.deviceId, post.deviceName);
            }

            // Sent for both branches, tagged with the device type derived from the fixed name.
            SamsungAnalyticsUtil.sendEvent("DRAW0001", "250", SamsungAnalyticsUtil.toDeviceTypeDetailFrom(UhmFwUtil.getType(post.deviceFixedName)));
        }
    };

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive()");

            // Every handled action does the same full rebuild. The set must match getIntentFilter:
            // an action only in the filter is ignored, and an action only in this switch is never
            // delivered.
            switch (intent.getAction()) {
                case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                case "android.bluetooth.device.action.ALIAS_CHANGED":
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING":
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING":
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                case "com.samsung.accessory.zenithmgr.ACTION_BT_OPERATION_MODE_CHANGED":
                    updateDeviceList();
                    break;
            }
        }
    };

    private IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();

        filter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
        filter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.zenithmgr.ACTION_BT_OPERATION_MODE_CHANGED");

        return filter;
    }

    /**
     * Passing null for the list makes the two-argument overload load the full device list itself.
     */
    public static String getDrawerListName(String deviceId) {
        return getDrawerListName(Application.getUhmDatabase().getDevice(deviceId), null);
    }

    /**
     * Order of preference is Bluetooth alias, then remote name, then stored deviceName. A name of
     * the form "<fixed name> (xxxx)" is shortened to the fixed name only when no other device
     * shares the package. Example: fixed name "Model", alias null, remote "Model (1A2B)", single
     * device gives "Model". With two devices of that package it stays "Model (1A2B)", so the
     * entries remain distinguishable.
     */
    public static String getDrawerListName(DeviceRegistryData data, List<DeviceRegistryData> devices) {
        String ret = null;
        try {
            if (devices == null)
                devices = Application.getUhmDatabase().getDeviceList();

            String remoteName = BluetoothUtil.getDeviceName(data.deviceId);
            String aliasName = BluetoothUtil.getAlias(data.deviceId);
            String deviceName = data.deviceName;
            String deviceFixedName = data.deviceFixedName;

            ret = (aliasName != null) ? aliasName : remoteName;
            if (ret == null) ret = deviceName;
            // isThereSameModel runs first, so hasAddress is evaluated only when the device's
            // package is unique in the list.
            if (ret != null && !isThereSameModel(data, devices) && hasAddress(ret, deviceFixedName))
                ret = deviceFixedName;
            Log.d(TAG, "getDrawerListName() : " + BluetoothUtil.privateAddress(data.deviceId) + " : result=" + ret + " (remoteName=" + remoteName + ", aliasName=" + aliasName + ", deviceFixedName=" + deviceFixedName + ", deviceName=" + deviceName + ")");
        } catch (Throwable t) {
            Log.e(TAG, "getDrawerListName() : Exception : " + t);
        }
        return (ret != null) ? ret : "Galaxy Buds2 Pro";
    }

    // True when the name is the model name followed by a four-character suffix in parentheses
    private static boolean hasAddress(String name, String model_name) {
        // The model name is escaped so its characters match literally. For example, "Model+"
        // becomes "Model\+", giving the pattern "^Model\+ \(....\)$".
        String pattern = String.format("^%s \\(....\\)$", toRegExLiteral(model_name));
        return patternIncludes(pattern, name);
    }

    /**
     * Characters escaped when a model name is embedded in a regular expression.
     */
    static final String REGEX_SPECIAL_CHARS = "<([{\\^-=$!|]})?*+.>";
    /**
     * Each character of the set is prefixed with a backslash inside a character class, so "[",
     * "]", "^" and "-" are also taken literally there.
     */
    static final Pattern TO_REGEX_LITERAL_PATTERN = Pattern.compile("[" + REGEX_SPECIAL_CHARS.replaceAll(".", "\\\\$0") + "]");

    /**
     * Replaces every special character with a backslash plus that character. A null string throws
     * NullPointerException, which getDrawerListName catches.
     */
    private static String toRegExLiteral(String str) {
        Matcher matcher = TO_REGEX_LITERAL_PATTERN.matcher(str);
        return matcher.replaceAll("\\\\$0");
    }

    private static boolean patternIncludes(String pattern, CharSequence sequence) {
        // find() on a pattern anchored with ^ and $ behaves like a full-string match.
        return Pattern.compile(pattern).matcher(sequence).find();
    }

    /**
     * Counts list entries with the same packageName as data, including data itself if it is in the
     * list. It returns true as soon as a second match is seen. A null packageName throws; the
     * catch logs it and returns false.
     */
    private static boolean isThereSameModel(DeviceRegistryData data, List<DeviceRegistryData> devices) {
        boolean ret = false;
        try {
            int cnt = 0;
            for (DeviceRegistryData d : devices) {
                if (data.packageName.equals(d.packageName)) {
                    if (++cnt >= 2) {
                        ret = true;
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "isThereSameDevice() : Exception : " + t);
        }
        Log.d(TAG, "isThereSameDevice(" + data.deviceFixedName + ") : " + ret);
        return ret;
    }

    /**
     * Implemented by the activity passed to the constructor. The drawer calls closeDrawer when the
     * tapped device is already the current one.
     */
    public interface DrawerOwnerActivity {
        void closeDrawer(Runnable action);

        void closeDrawerDirectly();

        void openDrawer();

        void requestConnectToDevice();
    }
}
