/*
 * Shows a dashboard of registered wearable devices split into two lists, one for connected and one
 * for other devices, each backed by its own RecyclerView and DashboardAdapter. onCreate builds the
 * views, adjusts the add and watch-face controls for single-device mode, and registers two
 * broadcast listeners that onDestroy unregisters. updateDeviceList2 runs on every onResume: it
 * clears both lists, fills them from the device registry (or from one device in single-device
 * mode), sorts them and pushes them to the adapters. The options menu either hands off to the
 * package from UhmFwUtil.getUhmPackageName for device removal or opens the settings screen.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.BaseActivity;
import app.zenith.util.ZenithUtil;

import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.GalaxyWearableSettingActivity;

import app.res.IdRes;
import device.LayoutIds;
import app.res.StringRes;

import app.device.DeviceCheck;

import java.util.ArrayList;

import app.device.address.RegistryEntry;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import dashboard.DashboardClickListener;
import app.ui.click.DashboardDevice;
import dashboardui.DeviceEventListener;
import app.ui.click.DashboardAdapter;
import app.soundeffect.MultiSortComparator;

import com.samsung.accessory.hearablemgr.common.preference.Preferences;

public class DeviceDashboardActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public RecyclerView connectedRecyclerView;
    public RecyclerView disconnectedRecyclerView;
    public ArrayList connectedDevices;
    public ArrayList disconnectedDevices;
    public DashboardAdapter connectedAdapter;
    public DashboardAdapter disconnectedAdapter;
    public FrameLayout tryWatchFaceButtonLayout;
    public ImageView addDeviceImage;
    public DeviceDashboardActivity dashboardActivity;
    /**
     * Set when any listed registry entry has UhmFwUtil type 0. It decides whether the watch-face
     * button is hidden, and it is reset at the start of each refresh.
     */
    public boolean hasDisconnectedDevice = false;
    public DeviceDashboardActivity activity;
    /**
     * Passed to BroadcastReceiverUtil with tag 4 in onCreate and removed by reference in
     * onDestroy, so it must be this same instance.
     */
    public final DeviceEventListener statusListener = new DeviceEventListener(this, 0);
    public final DeviceEventListener stateListener = new DeviceEventListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both self-references are set before anything below uses them: the adapters take
        // dashboardActivity, and receiver registration uses activity.
        this.activity = this;
        this.dashboardActivity = this;
        setContentView(LayoutIds.activity_dashboard);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        this.addDeviceImage = (ImageView) findViewById(IdRes.image_device_add);
        this.connectedRecyclerView = (RecyclerView) findViewById(IdRes.dashboard_recycler_view);
        this.disconnectedRecyclerView = (RecyclerView) findViewById(IdRes.dashboard_disconnected_recycler_view);
        this.connectedDevices = new ArrayList();
        this.disconnectedDevices = new ArrayList();
        // The two adapters are built with different second arguments, 2 here and 1 for the
        // disconnected list. Each is attached to its own RecyclerView, and updateDeviceList2 keeps
        // them apart.
        this.connectedAdapter = new DashboardAdapter(this.dashboardActivity, 2);
        LinearLayoutManager connectedLayoutManager = new LinearLayoutManager(1);
        this.connectedRecyclerView.setLayoutManager(connectedLayoutManager);
        this.connectedRecyclerView.setAdapter(this.connectedAdapter);
        this.disconnectedAdapter = new DashboardAdapter(this.dashboardActivity, 1);
        LinearLayoutManager disconnectedLayoutManager = new LinearLayoutManager(1);
        this.disconnectedRecyclerView.setLayoutManager(disconnectedLayoutManager);
        this.disconnectedRecyclerView.setAdapter(this.disconnectedAdapter);
        
        this.addDeviceImage.setOnClickListener(new DashboardClickListener(this, 0));
        
        if (ZenithUtil.shouldHideWatchFace()) {
            findViewById(IdRes.try_galaxy_watch_face_layout).setVisibility(View.GONE);
        }
        
        this.tryWatchFaceButtonLayout = (FrameLayout) findViewById(IdRes.try_galaxy_watch_face_button_layout);
        this.tryWatchFaceButtonLayout.setOnClickListener(new DashboardClickListener(this, 1));
        
        // In single-device mode the add image and the watch-face layout are hidden after being
        // wired. Only one device is shown, so these controls are not offered.
        if (ZenithUtil.isSingleDeviceMode()) {
            findViewById(IdRes.image_device_add).setVisibility(View.GONE);
            findViewById(IdRes.try_galaxy_watch_face_layout).setVisibility(View.GONE);
        }
        
        // The same final listener fields are unregistered in onDestroy. They must stay the same
        // objects across both calls.
        BroadcastReceiverUtil.register(this.activity, this.statusListener, 4);
        BroadcastReceiverUtil.register(this.activity, this.stateListener, 2);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 (remove devices) exists only outside single-device mode. Id 2 (settings) is
        // always added, so onOptionsItemSelected can assume id 1 means removal.
        if (!ZenithUtil.isSingleDeviceMode()) {
            menu.add(0, 1, 0, StringRes.remove_devices);
        }
        menu.add(0, 2, 0, StringRes.menu_settings);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BroadcastReceiverUtil.unregister(this.activity, this.statusListener);
        BroadcastReceiverUtil.unregister(this.activity, this.stateListener);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any id other than 1 falls through to the settings screen. That includes ids not created
        // in onCreateOptionsMenu, if the superclass routes them here.
        if (item.getItemId() == 1) {
            SamsungAnalyticsUtil.sendEvent("1111", "250", null, null);
            SamsungAnalyticsUtil.sendEvent("DRAW0004", "250", null, null);
            Log.i("Zenith_UhmFwUtil", "startManageDevices() : true");
            Intent intent = new Intent();
            intent.setPackage(UhmFwUtil.getUhmPackageName());
            intent.putExtra("connstatus", true);
            intent.putExtra("isFromPlugin", true);
            intent.putExtra("isManageDevice", true);
            intent.addFlags(268435456);
            try {
                // On success this task's activities are finished and its task history is removed,
                // leaving the other package in front. If no activity matches, the exception is
                // only logged and the dashboard stays open.
                startActivity(intent);
                finishAffinity();
                ZenithUtil.removeTaskHistory2(getPackageName());
            } catch (ActivityNotFoundException e) {
                Log.e("Zenith_UhmFwUtil", "can not find activity, intent[" + intent + "]");
            }
        } else {
            Intent intent2 = new Intent(this, GalaxyWearableSettingActivity.class);
            startActivity(intent2);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate means the lists are rebuilt each time the
        // screen returns to the foreground, for example after settings or removal.
        updateDeviceList2();
    }

    public final void updateDeviceList2() {
        Log.i("Zenith_DashBoardActivity", "updateDeviceList()");
        // All state is rebuilt from scratch, so entries removed from the registry since the last
        // refresh disappear from both lists.
        this.hasDisconnectedDevice = false;
        this.connectedDevices.clear();
        this.disconnectedDevices.clear();
        if (!ZenithUtil.isSingleDeviceMode()) {
            // The registry list is filtered in place before use, so the loop only sees entries
            // that survive DeviceCheck.filterDeviceList.
            ArrayList deviceListDashboard = DeviceCheck.getDeviceList(null);
            DeviceCheck.filterDeviceList(deviceListDashboard);
            Log.i("Zenith_UhmDatabase", "getDeviceListDashboard() : result.size() = " + deviceListDashboard.size());
            for (int i = 0; i < deviceListDashboard.size(); i++) {
                RegistryEntry uhmDeviceManagerData = (RegistryEntry) deviceListDashboard.get(i);
                DashboardDevice dashboardDeviceParcel = new DashboardDevice(uhmDeviceManagerData);
                if (UhmFwUtil.getType(uhmDeviceManagerData.deviceName) == 0) {
                    this.hasDisconnectedDevice = true;
                }
                // The entry keeps the connectionState it was constructed with unless Preferences
                // holds this device id, in which case the state is recomputed for this activity.
                if (Preferences.containsDevice(Application.instance, dashboardDeviceParcel.deviceId)) {
                    dashboardDeviceParcel.connectionState = com.bumptech.glide.e_2.F(this.activity, dashboardDeviceParcel.deviceId);
                }
                // Only state 2 goes to the connected list, and every other value goes to the
                // disconnected list. Duplicates are skipped through ArrayList.contains, which
                // depends on DashboardDevice equality.
                if (dashboardDeviceParcel.connectionState == 2) {
                    if (!this.connectedDevices.contains(dashboardDeviceParcel)) {
                        // Pairing time defaults to 0 when no paired entry is found. Otherwise the
                        // first entry's time is used, for example 0 stays 0 for an empty list.
                        long pairingTime = 0;
                        ArrayList pairedDeviceList = com.bumptech.glide.e_2.H(this, dashboardDeviceParcel.deviceId);
                        if (!pairedDeviceList.isEmpty()) {
                            DashboardDevice pairedDevice = (DashboardDevice) pairedDeviceList.get(0);
                            pairingTime = pairedDevice.pairingTime;
                            Log.i("Zenith_DashboardHelper", "getPairingTimeByDeviceId() :" + pairedDevice.deviceId + " - " + pairingTime);
                        }
                        dashboardDeviceParcel.pairingTime = pairingTime;
                        this.connectedDevices.add(dashboardDeviceParcel);
                    }
                } else if (!this.disconnectedDevices.contains(dashboardDeviceParcel)) {
                    this.disconnectedDevices.add(dashboardDeviceParcel);
                }
            }
            // The comparators differ only by argument: 10 for connected, 14 for disconnected.
            this.connectedDevices.sort(new MultiSortComparator(10));
            this.disconnectedDevices.sort(new MultiSortComparator(14));
            Log.i("Zenith_DashBoardActivity", "updateDeviceList() connected size: " + this.connectedDevices.size() + " disconnected size: " + this.disconnectedDevices.size());
            this.connectedAdapter.updateDevices(this.connectedDevices);
            this.connectedAdapter.notifyDataSetChanged();
            this.disconnectedAdapter.updateDevices(this.disconnectedDevices);
            this.disconnectedAdapter.notifyDataSetChanged();
            // The button is hidden only when some entry had type 0. The single-device check is
            // always true in this branch.
            this.tryWatchFaceButtonLayout.setVisibility(this.hasDisconnectedDevice && !ZenithUtil.isSingleDeviceMode() ? View.GONE : View.VISIBLE);
        } else {
            // Single-device mode skips the registry and places exactly one device in one of the
            // two lists by the same state-2 rule. The watch-face button is left as onCreate set
            // it.
            DashboardDevice dashboardDeviceParcel2 = com.bumptech.glide.e_2.C();
            if (dashboardDeviceParcel2.connectionState == 2) {
                this.connectedDevices.add(dashboardDeviceParcel2);
            } else {
                this.disconnectedDevices.add(dashboardDeviceParcel2);
            }
            this.connectedAdapter.updateDevices(this.connectedDevices);
            this.disconnectedAdapter.updateDevices(this.disconnectedDevices);
            this.disconnectedAdapter.notifyDataSetChanged();
            this.connectedAdapter.notifyDataSetChanged();
        }
    }
}
