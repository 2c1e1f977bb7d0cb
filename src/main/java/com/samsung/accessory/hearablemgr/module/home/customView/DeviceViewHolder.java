/*
 * Holds the DeviceBar it belongs to and the icon, title, description and battery views of one
 * device row, looked up once from the row view.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;

import app.res.IdRes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerItemHolder;

public final class DeviceViewHolder extends RecyclerItemHolder {
    public static final int VIEW_TYPE = 0;

    public final DeviceBar bar;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final TextView battery;

    public DeviceViewHolder(DeviceBar bar, View view) {
        super(view);
        this.bar = bar;
        // findViewById returns null for any id missing from the row layout, which leaves that
        // field null.
        this.icon = view.findViewById(IdRes.image_icon);
        this.title = view.findViewById(IdRes.text_title);
        this.description = view.findViewById(IdRes.text_description);
        this.battery = view.findViewById(IdRes.text_battery);
    }
}
