/*
 * Builds a horizontal strip of other registered devices inside a given frame, shows or hides it
 * with animation, and opens a dashboard activity. The constructor fills the strip and asks
 * changeVisibility to show it. changeVisibility either runs a DeviceBarRunnable at once or parks
 * it in pendingAction while animating is true. DeviceBarAnimatorListener posts the parked runnable
 * when an animation ends.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;

import adapter.DeviceBarHolder;

import res.DimenRes;
import app.res.IdRes;
import app.res.LayoutRes;


import com.samsung.accessory.hearablemgr.common.util.Util;
import app.prefs.BaseScreen;
import app.device.address.RegistryEntry;

import app.log.Logger2;

import oobe.DispatchClickListener;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.dashboard.DeviceDashboardBottomSheetActivity;

import java.util.ArrayList;

public final class DeviceBar {
    public final Activity owner;
    public final ViewGroup frame;
    public final ViewGroup parent;
    public final View recyclerView;
    public final View fabLayout;
    /**
     * True only while the constructor runs, which lets the first show animate even if the parent
     * is not yet shown.
     */
    public boolean initializing;
    /**
     * Set by DeviceBarAnimatorListener from animation start to end; while true, changeVisibility
     * parks requests instead of running them.
     */
    public boolean animating;
    public Runnable pendingAction;

    public DeviceBar(Activity owner, ViewGroup frame) {
        this.initializing = true;
        this.animating = false;
        this.pendingAction = null;
        com.bumptech.glide.e_2.s("Zenith_DeviceBar", "DeviceBar() : owner=" + Util.toSimpleString(owner) + ", frame=" + Util.toSimpleString(frame));
        this.owner = owner;
        this.frame = frame;
        this.parent = (ViewGroup) frame.getParent();
        LayoutInflater inflater = LayoutInflater.from(owner);
        frame.addView(inflater.inflate(LayoutRes.layout_mutiple_device_bar, frame, false));

        ArrayList <RegistryEntry> deviceRegistry = Application.uhmDatabase.getDevices();
        ArrayList <RegistryEntry> visibleRegistry = new ArrayList<>();
        // Keeps only entries with flags 2, and of those skips any whose deviceType equals the
        // address from getLastBtAddress, ignoring case.
        for (RegistryEntry entry : deviceRegistry) {
            if (entry.flags == 2) {
                String currentAddress = BaseScreen.getLastBtAddress();
                if (Util.equalsIgnoreCase(entry.deviceType, currentAddress)) {
                    continue;
                }
                Log.i("Zenith_DeviceBar", "item  : " + entry.deviceName);
                visibleRegistry.add(entry);
            }
        }
        ArrayList models = new ArrayList<>();
        RecyclerView recyclerView = this.frame.findViewById(IdRes.recycler_view_mutiple_bar);
        recyclerView.setAdapter(new DeviceBarHolder(this, visibleRegistry));
        // Orientation 0 is the horizontal orientation, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.owner, 0, false));

        // Looked up in the owner activity rather than the frame; this is the list that
        // setBottomPadding pads.
        this.recyclerView = this.owner.findViewById(IdRes.recycler_view);

        this.fabLayout = this.frame.findViewById(IdRes.fab_button_layout);
        this.fabLayout.setOnClickListener(new DispatchClickListener(9, this));

        changeVisibility(View.VISIBLE);
        this.initializing = false;
    }

    public static void openDashboard(DeviceBar bar, Activity context) {
        int[] width = new int[2];
        int[] height = new int[2];
        Resources resources = context.getResources();

        // Popover size in dp
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Pixel sizes are divided by the system density to get dp, e.g. 720 px at density 3.0
        // gives 240; both entries of each array get the same value.
        width[0] = (int) (resources.getDimensionPixelSize(DimenRes.dashboard_popover_width) / density);
        width[1] = width[0];
        height[0] = (int) (resources.getDimensionPixelSize(DimenRes.dashboard_popover_height) / density);
        height[1] = height[0];
        com.bumptech.glide.e_2.P("Zenith_DeviceBar", "popOverPosition : screenWidth :" + context.getResources().getConfiguration().screenWidthDp + ", screenHeight :" + context.getResources().getConfiguration().screenHeightDp);
        com.bumptech.glide.e_2.P("Zenith_DeviceBar", "popOverPosition : width[0] :" + width[0] + ",width[1] :" + width[1] + ", height[0] :" + height[0] + ",height[1] :" + height[1]);
        Point[] popOverPoint = new Point[2];
        popOverPoint[0] = new Point(0, 0);
        popOverPoint[1] = popOverPoint[0];

        int[] anchorHeight = new int[]{66, 66};
        ActivityOptions options = ActivityOptions.makeBasic();

        try {
            // The popover method is looked up by reflection; if it is absent or its call fails, a
            // warning is logged and the activity still starts with plain options.
            ActivityOptions.class.getMethod("semSetPopOverOptions", int[].class, int[].class, Point[].class, int[].class).invoke(options, width, height, popOverPoint, anchorHeight);
        } catch (ReflectiveOperationException e) {
            Log.w("Zenith_DeviceBar", "openDashboard() : no popover options, " + e);
        }

        // The activity is started from the bar's owner; the context argument only supplies
        // resources.
        Intent intent = new Intent(bar.owner, DeviceDashboardBottomSheetActivity.class);
        bar.owner.startActivity(intent, options.toBundle());
    }

    public final void setBottomPadding(boolean useCard) {
        View recyclerView = this.recyclerView;
        if (recyclerView != null) {
            View frame = this.frame;
            // Measuring with unspecified specs yields the frame's natural height, even before
            // layout has run.
            frame.measure(0, 0);
            int measuredHeight = frame.getMeasuredHeight();
            int listPaddingBottom = (int) this.owner.getResources().getDimension(DimenRes.home_list_padding_bottom);
            // With useCard the bottom padding equals the frame's measured height; otherwise it is
            // the fixed list padding dimension.
            recyclerView.setPadding(0, 0, 0, useCard ? measuredHeight : listPaddingBottom);
            Logger2.logValue("addRecyclerViewBottomPadding() : measureHeight=", "Zenith_DeviceBar", measuredHeight);
        }
    }

    public final void changeVisibility(int i) {
        // View.VISIBLE is 0, so it selects the show step; any other value, such as GONE, selects
        // hide.
        DeviceBarRunnable runnable = i == 0 ? new DeviceBarRunnable(this, 0) : new DeviceBarRunnable(this, 1);
        // A newer request made mid-animation overwrites any parked one.
        if (this.animating) {
            this.pendingAction = runnable;
        } else {
            runnable.run();
        }
    }
}
