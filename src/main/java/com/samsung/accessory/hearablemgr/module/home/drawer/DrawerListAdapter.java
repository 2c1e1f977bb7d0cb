/*
 * The owner activity must also be a Context, since the constructor casts it. setData swaps in the
 * device list. getView names each row through Drawer.getDrawerListName, which receives the whole
 * list as well as the row's device. Row clicks go to the listener set by
 * setOnDeviceItemClickListener.
 */
package com.samsung.accessory.hearablemgr.module.home.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.common.uhm.DeviceRegistryData;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's device rows, one per registered device, each showing its drawer name. A tapped
 * row is handed to the device item click listener.
 */
public class DrawerListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Starts empty so the count is 0 before setData. setData keeps the caller's list object rather
     * than a copy.
     */
    private List<DeviceRegistryData> mDevices = new ArrayList<>();
    private AdapterView.OnItemClickListener mOnDeviceItemClickListener;

    public DrawerListAdapter(Drawer.DrawerOwnerActivity owner) {
        mContext = (Context) owner;
    }

    public void setOnDeviceItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnDeviceItemClickListener = listener;
    }

    public void setData(List<DeviceRegistryData> devices) {
        mDevices = devices;
    }

    @Override
    public int getCount() {
        return mDevices.size();
    }

    @Override
    public DeviceRegistryData getItem(int position) {
        return mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is just its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused when the list passes one in; otherwise a new one is inflated.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(Drawer.getDrawerListName(getItem(position), mDevices));
        // The click is handled on the row itself. The listener receives null for the AdapterView
        // and the position as both position and id. Nothing happens until a listener is set.
        view.setOnClickListener(v -> {
            if (mOnDeviceItemClickListener != null) {
                mOnDeviceItemClickListener.onItemClick(null, v, position, position);
            }
        });
        return view;
    }
}
