/*
 * Builds the neck stretch reminder row of the settings menu from the owning fragment's view. init
 * shows or hides the row's wrapper layout by isVisibility, which returns true in this class. It
 * also attaches a single-click listener to the item layout that sends an analytics event and
 * starts NeckStretchReminderActivity. updateUI does nothing.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu.menuitem;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.OnSingleClickListener;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckStretchReminderActivity;

public class MenuItemNeckStretchReminder implements MenuItemOfSettings {
    /**
     * The fragment both supplies the context for the Intent and starts the activity.
     */
    private Fragment mOwner;

    public MenuItemNeckStretchReminder(Fragment fragment){
        mOwner = fragment;
    }

    @Override
    public void init(View view) {
        View visible = view.findViewById(R.id.layout_visible_neck_stretch);
        // GONE removes the wrapper from layout entirely rather than leaving blank space.
        visible.setVisibility(isVisibility() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.layout_item_neck_stretch).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sent on each accepted click, before the activity is launched.
                SamsungAnalyticsUtil.sendEvent("SET126", "SET001");
                mOwner.startActivity(new Intent(mOwner.getActivity(), NeckStretchReminderActivity.class));
            }
        });
    }

    @Override
    public void updateUI() {

    }

    public boolean isVisibility() {
        return true;
    }
}
