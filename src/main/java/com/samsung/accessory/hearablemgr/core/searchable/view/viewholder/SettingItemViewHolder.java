package com.samsung.accessory.hearablemgr.core.searchable.view.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchViewsHelperInterface;
import com.samsung.accessory.hearablemgr.core.searchable.view.SettingsItem;

/**
 * A row of the settings search results that binds one SettingsItem.
 */
public abstract class SettingItemViewHolder extends RecyclerView.ViewHolder {

    public SettingItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void updateStatus(SettingsItem item, String query, SearchViewsHelperInterface search_view_helper);

    public Context getContext() {
        return itemView.getContext();
    }
}
