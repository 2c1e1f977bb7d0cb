/*
 * Builds the sound detect row of the settings menu in the same way as the neck stretch reminder
 * row. It differs in two ways: the row is shown only when FeatureManager reports
 * Feature.SOUND_DETECT, and a click starts SoundDetectActivity without sending an analytics event.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu.menuitem;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.OnSingleClickListener;
import com.samsung.accessory.hearablemgr.module.mainmenu.SoundDetectActivity;

public class MenuItemSoundDetect implements MenuItemOfSettings {
    private Fragment mOwner;

    public MenuItemSoundDetect(Fragment fragment){
        mOwner = fragment;
    }

    @Override
    public void init(View view) {
        View visible = view.findViewById(R.id.layout_visible_sound_detect);
        // When the feature is absent the wrapper is GONE, so the click listener set below is still
        // attached but cannot be reached.
        visible.setVisibility(isVisibility() ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.layout_item_sound_detect).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mOwner.startActivity(new Intent(mOwner.getActivity(), SoundDetectActivity.class));
            }
        });
    }

    @Override
    public void updateUI() {

    }

    public boolean isVisibility() {
        return FeatureManager.has(Feature.SOUND_DETECT);
    }
}
