/*
 * Shows a bottom sheet that lists known accessory devices in two RecyclerViews, one for connected
 * entries and one for disconnected ones. onCreate gets the sheet's BottomSheetBehavior from the
 * view's layout params, sizes the sheet, applies the pop-over dependent state, wires the two
 * header buttons and registers two DeviceEventListener receivers, which onDestroy unregisters.
 * onResume rebuilds both lists through updateDeviceList, so the lists and adapters created in
 * onCreate must exist before the first resume. A configuration change reapplies the sheet state,
 * and a touch that begins outside the sheet finishes the activity.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import app.soundeffect.MultiSortComparator;

import O0.c_2;
import O0.f_2;

import app.res.IdRes;
import app.res.LayoutRes;
import res.DimenRes;

import app.device.address.RegistryEntry;

import app.bluetooth.helper.BluetoothAddressUtil;
import ui.ViewUtils;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import app.device.DeviceCheck;

import app.ui.click.DashboardAdapter;
import app.ui.click.BottomSheetClickListener;
import dashboardui.DeviceEventListener;
import dashboardui.BottomSheetCallback;
import app.ui.click.DashboardDevice;

import com.bumptech.glide.e_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.accessory.hearablemgr.Application;

import androidx.appcompat.app.AppCompatActivity;

import android.bluetooth.BluetoothProfile;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DeviceDashboardBottomSheetActivity extends AppCompatActivity {
    /**
     * dashboardActivity and dashboardContext both hold this same activity and are set at the top
     * of onCreate, before the adapters and receiver registrations that use them.
     */
    public DeviceDashboardBottomSheetActivity dashboardActivity;
    public DeviceDashboardBottomSheetActivity dashboardContext;
    public BottomSheetBehavior bottomSheetBehavior;
    public LinearLayout bottomSheetView;
    public ImageView addDeviceButton;
    public ImageView optionMenuButton;
    public RecyclerView connectedRecyclerView;
    public RecyclerView disconnectedRecyclerView;
    public DashboardAdapter connectedAdapter;
    public DashboardAdapter disconnectedAdapter;
    public ArrayList<DashboardDevice> connectedDevices;
    public ArrayList<DashboardDevice> disconnectedDevices;
    public static final int INITIAL_STATE = 0;
    /**
     * Both listeners get this activity and differ only in the second argument (0 and 1); each is
     * registered in onCreate and removed in onDestroy, so every registration has a matching
     * removal.
     */
    public final DeviceEventListener deviceEventListener = new DeviceEventListener(this, 0);
    public final DeviceEventListener headsetEventListener = new DeviceEventListener(this, 1);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the superclass gets no saved state.
        super.onCreate(null);
        Log.i("Zenith_DeviceDashboardBottomSheetActivity", "onCreate start...");
        dashboardActivity = this;
        dashboardContext = this;
        setContentView(LayoutRes.activity_device_dashboard_bottom_sheet);

        bottomSheetView = findViewById(IdRes.bottom_sheet_view);

        Log.i("Zenith_DeviceDashboardBottomSheetActivity", "initBottomSheetView()");
        LinearLayout sheetView = findViewById(IdRes.bottom_sheet_view);
        ViewGroup.LayoutParams layoutParams = sheetView.getLayoutParams();
        // The behavior is reachable only through the parent's layout params; any other params
        // type, or a behavior that is not a BottomSheetBehavior, throws IllegalArgumentException
        // and ends onCreate.
        if (!(layoutParams instanceof f_2)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        c_2 behavior = ((f_2) layoutParams).a;
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        bottomSheetBehavior = (BottomSheetBehavior) behavior;
        // Field a is set to 0 here and again in onConfigurationChanged, each time before
        // updateBottomSheetState runs.
        bottomSheetBehavior.a = 0;
        // Only when pop-over is supported and the window is not in pop-over mode is the sheet
        // height set to the dashboard_max_height_margin dimension in pixels, with requestLayout
        // applying it; otherwise the layout's own height stays.
        if (DeviceUtils.isSemPopOverSupported()) {
            if (!DeviceUtils.isPopOver(getResources().getConfiguration())) {
                bottomSheetView.getLayoutParams().height =
                        DeviceUtils.getDimenPixel(this, DimenRes.dashboard_max_height_margin);
                bottomSheetView.requestLayout();
            }
        }
        // Must follow the assignment of bottomSheetBehavior, which updateBottomSheetState
        // dereferences.
        updateBottomSheetState();

        bottomSheetBehavior.D(new BottomSheetCallback(this));

        addDeviceButton = findViewById(IdRes.image_device_add);

        connectedRecyclerView = findViewById(IdRes.dashboard_recycler_view);
        disconnectedRecyclerView = findViewById(IdRes.dashboard_disconnected_recycler_view);

        optionMenuButton = findViewById(IdRes.image_option_menu);

        // Created once here and cleared and refilled by updateDeviceList on every resume.
        connectedDevices = new ArrayList<>();
        disconnectedDevices = new ArrayList<>();

        // The connected adapter is built with 2 and the disconnected one with 1 as the second
        // argument.
        connectedAdapter = new DashboardAdapter(dashboardContext, 2);
        LinearLayoutManager connectedLinearLayoutManager = new LinearLayoutManager(1);
        connectedRecyclerView.setLayoutManager(connectedLinearLayoutManager);
        connectedRecyclerView.setAdapter(connectedAdapter);
        disconnectedAdapter = new DashboardAdapter(dashboardContext, 1);
        LinearLayoutManager disconnectedLinearLayoutManager = new LinearLayoutManager(1);
        disconnectedRecyclerView.setLayoutManager(disconnectedLinearLayoutManager);
        disconnectedRecyclerView.setAdapter(disconnectedAdapter);

        // The same listener type serves both buttons, told apart by 0 for add-device and 1 for the
        // option menu.
        addDeviceButton.setOnClickListener(new BottomSheetClickListener(this, 0));
        optionMenuButton.setOnClickListener(new BottomSheetClickListener(this, 1));

        ViewUtils.adjustLayout(this, findViewById(IdRes.bottom_sheet_view));
        BroadcastReceiverUtil.register(dashboardActivity, deviceEventListener, 4);
        BroadcastReceiverUtil.register(dashboardActivity, headsetEventListener, 2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.i("Zenith_DeviceDashboardBottomSheetActivity", "onDestroy()");
        BroadcastReceiverUtil.unregister(dashboardActivity, deviceEventListener);
        BroadcastReceiverUtil.unregister(dashboardActivity, headsetEventListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("Zenith_DeviceDashboardBottomSheetActivity", "onResume()");
        updateDeviceList();
    }

    /**
     * Only when pop-over is supported and the current configuration is pop-over does it pass
     * STATE_EXPANDED and false to the behavior and hide the handler view; every other case passes
     * STATE_HALF_EXPANDED and true and shows the handler. For example, a device without pop-over
     * support always takes the half-expanded branch.
     */
    public final void updateBottomSheetState() {
        View handler = findViewById(IdRes.bottom_sheet_handler);
        if (DeviceUtils.isSemPopOverSupported()) {
            e_2.P("Zenith_DeviceDashboardBottomSheetActivity",
                    "semIsPopOver : " + DeviceUtils.isPopOver(getResources().getConfiguration()));
            if (DeviceUtils.isPopOver(getResources().getConfiguration())) {
                bottomSheetBehavior.G(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.E(false);
                handler.setVisibility(View.GONE);
            } else {
                bottomSheetBehavior.G(BottomSheetBehavior.STATE_HALF_EXPANDED);
                bottomSheetBehavior.E(true);
                handler.setVisibility(View.VISIBLE);
            }
        } else {
            bottomSheetBehavior.G(BottomSheetBehavior.STATE_HALF_EXPANDED);
            bottomSheetBehavior.E(true);
            handler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("Zenith_DeviceDashboardBottomSheetActivity", "onConfigurationChanged()");
        // Reapplies the sheet state for the new configuration; the height fixed in onCreate is not
        // recomputed here.
        bottomSheetBehavior.a = 0;
        updateBottomSheetState();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Log.i("Zenith_DeviceDashboardBottomSheetActivity", "dispatchTouchEvent()");
        // A touch that starts outside the sheet closes the screen
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getRawX();
            float y = event.getRawY();

            int[] location = new int[2];
            bottomSheetView.getLocationOnScreen(location);
            int viewX = location[0];
            int viewY = location[1];
            int width = bottomSheetView.getWidth();
            int height = bottomSheetView.getHeight();
            int viewRight = viewX + width;
            int viewBottom = viewY + height;

            // Worked case: a sheet at screen (0, 1200) that is 1080 wide and 800 high spans y 1200
            // to 2000, so a press at y 500 finishes the activity and returns true to consume the
            // event. Comparisons are strict, so a press exactly on an edge counts as inside; other
            // actions and inside presses go to normal dispatch.
            if (x < viewX || x > viewRight || y < viewY || y > viewBottom) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Rebuilds both lists from scratch on each call. Below DeviceUtils.isVersionAtLeast(80000) it
     * splits the filtered DeviceCheck entries by connection state; otherwise a single device from
     * e_2.C fills one list. Both paths end by notifying the adapters and showing each category
     * header only when its list has entries.
     */
    public final void updateDeviceList() {
        Log.i("Zenith_DeviceDashboardBottomSheetActivity", "updateDeviceList()");
        connectedDevices.clear();
        disconnectedDevices.clear();

        if (!DeviceUtils.isVersionAtLeast(80000)) {
            ArrayList<RegistryEntry> result = DeviceCheck.getDeviceList(null);
            DeviceCheck.filterDeviceList(result);

            Log.i("Zenith_UhmDatabase",
                    "getDeviceListDashboard() : result.size() = " + result.size());

            for (int i = 0; i < result.size(); i++) {
                RegistryEntry entry = result.get(i);
                DashboardDevice device = new DashboardDevice(entry);
                BluetoothAddressUtil.getRemoteDevice(entry.deviceAddress);
                // connectionState is replaced only when this check passes; otherwise it keeps the
                // value it had after construction.
                if (e_2.c0(Application.instance, device.deviceName)) {
                    device.connectionState = e_2.F(dashboardActivity, device.deviceId);
                }
                if (device.connectionState == BluetoothProfile.STATE_CONNECTED) {
                    // contains relies on DashboardDevice equality, so an entry equal to one
                    // already added is skipped.
                    if (!connectedDevices.contains(device)) {
                        // pairingTime stays 0 when e_2.H returns an empty list; otherwise the
                        // first element's pairingTime is copied.
                        long pairingTime = 0L;
                        ArrayList<DashboardDevice> deviceList2 = e_2.H(this, device.deviceId);
                        if (!deviceList2.isEmpty()) {
                            DashboardDevice pairingDevice = deviceList2.get(0);
                            pairingTime = pairingDevice.pairingTime;
                            Log.i("Zenith_DashboardHelper",
                                    "getPairingTimeByDeviceId() :" + pairingDevice.deviceId + " - " + pairingTime);
                        }
                        device.pairingTime = pairingTime;
                        connectedDevices.add(device);
                    }
                } else {
                    if (!disconnectedDevices.contains(device)) {
                        disconnectedDevices.add(device);
                    }
                }
            }
            // Each list is sorted once after all entries are added, with a different comparator
            // argument (11 and 12).
            connectedDevices.sort(new MultiSortComparator(11));
            disconnectedDevices.sort(new MultiSortComparator(12));
            Log.i("Zenith_DeviceDashboardBottomSheetActivity", "updateDeviceList() connected size: " +
                            connectedDevices.size() + " disconnected size: " + disconnectedDevices.size());
            connectedAdapter.updateDevices(connectedDevices);
            disconnectedAdapter.updateDevices(disconnectedDevices);
        } else {
            // A single device lands in exactly one list and the other stays empty, so no sort or
            // duplicate check is done.
            DashboardDevice device = e_2.C();
            if (device.connectionState == BluetoothProfile.STATE_CONNECTED) {
                connectedDevices.add(device);
            } else {
                disconnectedDevices.add(device);
            }
            connectedAdapter.updateDevices(connectedDevices);
            disconnectedAdapter.updateDevices(disconnectedDevices);
        }

        // Runs after either branch, so both lists redraw whichever path filled them.
        disconnectedAdapter.notifyDataSetChanged();
        connectedAdapter.notifyDataSetChanged();

        // A category header is hidden while its list is empty and shown otherwise.
        if (connectedDevices.isEmpty()) {
            findViewById(IdRes.connected_device_category).setVisibility(View.GONE);
        } else {
            findViewById(IdRes.connected_device_category).setVisibility(View.VISIBLE);
        }

        if (disconnectedDevices.isEmpty()) {
            findViewById(IdRes.disconnected_device_category).setVisibility(View.GONE);
        } else {
            findViewById(IdRes.disconnected_device_category).setVisibility(View.VISIBLE);
        }
    }
}
