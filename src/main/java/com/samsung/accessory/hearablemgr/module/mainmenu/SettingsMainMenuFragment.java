/*
 * Shows the settings main menu as a fragment that builds a fixed set of menu item objects,
 * inflates the menu layout and wires the hearing enhancements row itself. The menu items are
 * created in onCreate and handed with the inflated view to MenuItemOfSettingsUtil.init in
 * onCreateView, so onCreate must run first. Each onResume rebuilds the hearing enhancements and
 * labs descriptions and asks the utility to refresh every item. updateUI dims and enables the
 * whole menu based on whether the core service reports a connection, and it reads mView, so it
 * needs onCreateView to have run.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.OnSingleClickListener;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.gamemode.GameModeManager;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemAmbientSoundDuringCalls;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemEarbudFitTest;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemEqualizer;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemInEarDetection;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemLabs;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemNeckStretchReminder;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemOfSettings;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemOfSettingsUtil;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemReadNotificationsAloud;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemReset;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemSeamlessEarbudConnection;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemSoundDetect;
import com.samsung.accessory.hearablemgr.module.mainmenu.menuitem.MenuItemVoiceWakeUp;

import android.util.Log;

public class SettingsMainMenuFragment extends Fragment {
    private static final String TAG = "Zenith_SettingsMainMenuFragment";

    /**
     * Root of the inflated menu layout; stays null until onCreateView, and updateUI, onResume and
     * the description builders all look up children through it.
     */
    private View mView;

    /**
     * Starts as an empty array so the field is never null before onCreate replaces it.
     */
    private MenuItemOfSettings[] mMenuItems = new MenuItemOfSettings[]{};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per fragment instance; the same objects are passed to both init and updateUI,
        // so later lifecycle calls act on these instances.
        mMenuItems = new MenuItemOfSettings[]{
                new MenuItemEqualizer(this),
                new MenuItemEarbudFitTest(this),
                new MenuItemReadNotificationsAloud(this),
                new MenuItemVoiceWakeUp(this),
                new MenuItemAmbientSoundDuringCalls(this),
                new MenuItemSeamlessEarbudConnection(this),
                new MenuItemInEarDetection(this),
                new MenuItemNeckStretchReminder(this),
                new MenuItemSoundDetect(this),
                new MenuItemLabs(this),
                new MenuItemReset(this),
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.main_menu_contents, container, false);
        // The hearing enhancements row is wired here directly rather than through a menu item
        // object, so it is not part of mMenuItems.
        initHearingEnhancements(mView);
        MenuItemOfSettingsUtil.init(mMenuItems, mView);
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // Descriptions are rebuilt on every resume, so a change in supported features shows up the
        // next time the screen returns.
        updatedHearingEnhancement(mView);
        updatedLabs(mView);
        MenuItemOfSettingsUtil.updateUI(mMenuItems);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void updateUI() {
        CoreService service = Application.getCoreService();

        // Enables or disables the parent container and all its children at once from the
        // connection state; the parent is cast to ViewGroup, so the layout must be attached to
        // one.
        UiUtil.setEnabledWithChildren((ViewGroup) mView.getParent(), service.isConnected());

        // Icons are fully opaque when connected and drawn at 40% opacity when not, e.g. a
        // disconnected service leaves each icon at alpha 0.4f.
        mView.findViewById(R.id.image_icon_equalizer).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_notification).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_welnetix_wake_up).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_seamless_connection).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_neck_stretch).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_in_ear_detection).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_360_audio).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_fit_test).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_during_calls).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_labs).setAlpha(service.isConnected() ? 1f : 0.4f);
        mView.findViewById(R.id.image_icon_reset).setAlpha(service.isConnected() ? 1f : 0.4f);

        mView.findViewById(R.id.image_icon_hearing_enhancement).setAlpha(service.isConnected() ? 1f : 0.4f);

    }

    private void initHearingEnhancements(View view) {
        // Hearing enhancements
        View layoutSoundBalance = view.findViewById(R.id.layout_item_hearing_enhancement);
        // Tapping the row sends an analytics event first, then opens HearingEnhancementsActivity
        // from the hosting activity.
        layoutSoundBalance.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SamsungAnalyticsUtil.sendEvent("2376", "SET001");
                Intent intent = new Intent(getActivity(), HearingEnhancementsActivity.class);
                startActivity(intent);
            }
        });
    }

    public void updatedHearingEnhancement(View view) {
        // Always joins all three titles with a "  •  " separator, giving title1  •  title2  •
        // title3 regardless of device features.
        String realTxt = "";
        realTxt += Application.getContext().getString(R.string.advanced_sound_balance);
        realTxt += "  •  ";
        realTxt += Application.getContext().getString(R.string.noise_controls_with_one_earbud_title);
        realTxt += "  •  ";
        realTxt += Application.getContext().getString(R.string.amplify_ambient_sound_title);
        TextView descriptionText = (TextView) view.findViewById(R.id.text_description_hearing_enhancement);
        descriptionText.setText(realTxt);
    }

    private void updatedLabs(View view) {
        // Joins only the titles of supported labs features, adding the separator only when text
        // already exists so the result never starts with one.
        String realTxt = "";
        if (FeatureManager.has(Feature.DOUBLE_TAP_SIDE)) {
            realTxt += Application.getContext().getString(R.string.labs_double_tap_side);
        }
        if (GameModeManager.isSupportDevice()) {
            // Example: if only game mode and extra clear call sound are supported, the first check
            // adds nothing, game mode starts the text without a separator, and the extra clear
            // call sound title is appended after "  •  ".
            if (realTxt.length() > 0) {
                realTxt += "  •  ";
            }
            realTxt += Application.getContext().getString(R.string.settings_game_mode_title);
        }
        if (FeatureManager.has(Feature.EXTRA_CLEAR_CALL_SOUND)) {
            if (realTxt.length() > 0) {
                realTxt += "  •  ";
            }
            realTxt += Application.getContext().getString(R.string.labs_extra_clear_call_sound_title);
        }
        if (FeatureManager.has(Feature.EXTRA_HEARING_ENHANCEMENT_LV5)) {
            if (realTxt.length() > 0) {
                realTxt += "  •  ";
            }
            realTxt += Application.getContext().getString(R.string.advanced_hearing_enhancements);
        }
        // When no lab feature is supported the string stays empty and the description is cleared
        // to blank text.
        TextView descriptionText = (TextView) view.findViewById(R.id.text_description_labs);
        descriptionText.setText(realTxt);
    }
}
