/*
 * Builds the tips list screen. onCreate inflates the layout and wires the toolbar, the search
 * button and the user guide row. It then fills two lists of TipsItem entries and binds each list
 * to its RecyclerView through a DeviceBarHolder adapter. initNewTipsListForParan collects the tips
 * flagged as new in preferences. initTipsListDataForZenith builds the main list and leaves out any
 * tip the new list could hold. Both must run before the adapters are made. The latest tips section
 * is shown only when the new list is non-empty, and an "idpage" extra above zero opens
 * TipsAndUserManualActivity on top.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import oobe.ActionClickListener;
import oobe.DispatchClickListener;

import tips.DeviceBarHolder;
import tips.TipsItem;

import app.res.ColorIds;
import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.prefs.BaseScreen;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.helper.TouchExpansion;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;

import java.util.ArrayList;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.log.Logger2;

public class TipsListActivity extends AppCompatActivity {
    public static final int defaultTipsIndex = 0;
    /**
     * Set to this at the start of onCreate; both list builders read their strings through it, so
     * it must be assigned before they run.
     */
    public TipsListActivity activity;
    public RecyclerView menuList;
    public RecyclerView menuListNew;
    /**
     * Tips for the latest tips section, replaced with a fresh list by initNewTipsListForParan; it
     * may be empty.
     */
    public ArrayList newTipsList;
    public DeviceBarHolder newTipsAdapter = null;
    public ImageView searchButton;
    public TextView titleText;
    /**
     * Main list, always starting with tip 1 and ending with tips 2, 3, 4 and 5.
     */
    public ArrayList tipsList;
    public DeviceBarHolder tipsAdapter = null;

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the analytics event before finish() closes the screen, then lets the support
        // library complete up navigation.
        SamsungAnalyticsUtil.sendEvent("1000", "268", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Zenith_TipsListActivity", "onCreate()");
        // Assigned before super.onCreate and before either list builder; if it were still null,
        // their getString calls would fail.
        this.activity = this;
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_tips_list);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        this.searchButton = (ImageView) findViewById(IdRes.search_button);

        // From this version on the search button is removed from layout; below it the button gets
        // an enlarged touch area and a click listener.
        if (DeviceUtils.isVersionAtLeast(80000)) {
            searchButton.setVisibility(View.GONE);
        } else {
            new TouchExpansion(this.searchButton, 0).expand2(new ActionClickListener(6, this));
        }

        this.titleText = (TextView) findViewById(IdRes.text_title_user_guide);
        ((ImageView) findViewById(IdRes.image_icon_user_guide)).setColorFilter(Application.instance.getColor(ColorRes.selector_list_title_color));

        // The title uses user_guide from 60100 on and user_manual below it.
        if (DeviceUtils.isVersionAtLeast(60100)) {
            this.titleText.setText(StringRes.user_guide);
        } else {
            this.titleText.setText(StringRes.user_manual);
        }
        ((RelativeLayout) findViewById(IdRes.layout_item_user_guide)).setOnClickListener(new DispatchClickListener(2, this));

        this.menuList = (RecyclerView) findViewById(IdRes.menu_list);
        this.menuList.setLayoutManager(new LinearLayoutManager(1));
        // With no item animator, notifyDataSetChanged redraws the rows without change animations.
        this.menuList.setItemAnimator(null);

        // Order matters: newTipsList is only created here, and the size check below dereferences
        // it.
        initNewTipsListForParan();
        initTipsListDataForZenith();
        
        // 8 and 0 are View.GONE and View.VISIBLE. Example: the version check passes and both
        // new-tip preferences are false, so newTipsList is empty, the section is hidden, and tips
        // 9 and 10 appear in the main list instead.
        if (this.newTipsList.size() == 0) {
            findViewById(IdRes.rounded_layout_latest_tips).setVisibility(8);
        } else {
            // Runs only when at least one new tip exists.
            DeviceUtils.handleAction(Application.instance, 507);
            findViewById(IdRes.rounded_layout_latest_tips).setVisibility(0);
            this.menuListNew = (RecyclerView) findViewById(IdRes.menu_list_new);
            this.menuListNew.setLayoutManager(new LinearLayoutManager(1));
            this.menuListNew.setItemAnimator(null);
            this.newTipsAdapter = new DeviceBarHolder(this, this.newTipsList);
            this.menuListNew.setAdapter(this.newTipsAdapter);
            this.menuListNew.setAdapter(this.newTipsAdapter);
            this.newTipsAdapter.notifyDataSetChanged();
        }
        
        this.tipsAdapter = new DeviceBarHolder(this, this.tipsList);
        this.menuList.setAdapter(this.tipsAdapter);
        this.tipsAdapter.notifyDataSetChanged();
        // The value is -1 when the extra is absent. Only values above zero open the manual screen,
        // and the value itself is not passed on.
        int intExtra = getIntent().getIntExtra("idpage", -1);
        Logger2.logValue("idpage : ", "Zenith_TipsListActivity", intExtra);
        if (intExtra > 0) {
            startActivity(new Intent(this, TipsAndUserManualActivity.class));
        }
    }

    /**
     * Always replaces newTipsList with a new list. Tips 9 and 10 are added only when both the
     * device check and the version check pass and that tip's preference is true; otherwise the
     * list stays empty.
     */
    private void initNewTipsListForParan() {
        Log.i("Zenith_TipsListActivity", "initNewTipsListForParan");
        ArrayList arrayList = new ArrayList();
        this.newTipsList = arrayList;
        if (Util.isSamsungDevice() && DeviceUtils.isVersionAtLeast(80000)) {
            if (BaseScreen.getBooleanPreferenceFor("preference_tip_new_quick_control_for_earbuds", "manager", false)) {
                Log.i("Zenith_TipsListActivity", "initNewTipsListForParan Quick control");
                this.newTipsList.add(new TipsItem(9, this.activity.getString(StringRes.tips_quick_control_for_your_earbuds_title), this.activity.getString(StringRes.tips_list_quick_control_for_your_earbuds_desc), Application.instance.getDrawable(ColorIds.tips_thumbnail_quick_control_for_your_earbdus)));
            }
            if (BaseScreen.getBooleanPreferenceFor("preference_tip_new_customized_listening_different_app", "manager", false)) {
                Log.i("Zenith_TipsListActivity", "initNewTipsListForParan customized listening in different apps");
                this.newTipsList.add(new TipsItem(10, this.activity.getString(StringRes.custom_feature), this.activity.getString(StringRes.custom_feature_desc), Application.instance.getDrawable(ColorIds.tips_thumbnail_customized_listening_in_different_apps)));
            }
        }
        Log.i("Zenith_TipsListActivity", "initNewTipsListForParan size: " + this.newTipsList.size());
    }

    /**
     * Builds the main list in display order: tip 1, then tips 9 and 10 when the version check
     * passes and their preference is false, then tips 2, 3, 4 and 5. This mirrors the new list, so
     * when both checks pass each of tips 9 and 10 lands in exactly one list. If the device check
     * fails while a preference is true, that tip is in neither list.
     */
    private void initTipsListDataForZenith() {
        Log.i("Zenith_TipsListActivity", "initTipsListDataForZenith");
        ArrayList arrayList = new ArrayList();
        this.tipsList = arrayList;
        arrayList.add(new TipsItem(1, this.activity.getString(StringRes.tips_check_your_earbud_fit), this.activity.getString(StringRes.tips_how_to_wear_desc1) + " " + this.activity.getString(StringRes.tips_how_to_wear_desc3), Application.instance.getDrawable(ColorIds.tips_thumbnail_tutorial_01_lr_confirmation)));
        if (DeviceUtils.isVersionAtLeast(80000)) {
            if (!BaseScreen.getBooleanPreferenceFor("preference_tip_new_quick_control_for_earbuds", "manager", false)) {
                Log.i("Zenith_TipsListActivity", "initNewTipsListForParan Quick control");
                this.tipsList.add(new TipsItem(9, this.activity.getString(StringRes.tips_quick_control_for_your_earbuds_title), this.activity.getString(StringRes.tips_list_quick_control_for_your_earbuds_desc), Application.instance.getDrawable(ColorIds.tips_thumbnail_quick_control_for_your_earbdus)));
            }
            if (!BaseScreen.getBooleanPreferenceFor("preference_tip_new_customized_listening_different_app", "manager", false)) {
                Log.i("Zenith_TipsListActivity", "initNewTipsListForParan customized listening in different apps");
                this.tipsList.add(new TipsItem(10, this.activity.getString(StringRes.custom_feature), this.activity.getString(StringRes.custom_feature_desc), Application.instance.getDrawable(ColorIds.tips_thumbnail_customized_listening_in_different_apps)));
            }
        }
        // The description joins the four gesture names with " | " and ends with the settings hint
        // after " - ".
        this.tipsList.add(new TipsItem(2, this.activity.getString(StringRes.settings_touchpad), this.activity.getString(StringRes.tips_single_tap) + " | " + this.activity.getString(StringRes.tips_double_tap) + " | " + this.activity.getString(StringRes.tips_triple_tap) + " | " + this.activity.getString(StringRes.tips_touch_hold) + " - " + this.activity.getString(StringRes.tips_turn_on_touch_controls_in_settings), Application.instance.getDrawable(ColorIds.tips_thumbnail_touch_controls_zenith)));
        this.tipsList.add(new TipsItem(3, this.activity.getString(StringRes.tips_add_widget), this.activity.getString(StringRes.tips_add_widget_desc), Application.instance.getDrawable(ColorIds.tips_add_widget_bud2_to_bud2pro)));
        this.tipsList.add(new TipsItem(4, this.activity.getString(StringRes.tips_pairing_title), this.activity.getString(StringRes.tips_pairing_desc_1) + " " + this.activity.getString(StringRes.tips_pairing_desc_2), Application.instance.getDrawable(ColorIds.tips_thumbnail_pair_with_a_phone_zenith)));
        this.tipsList.add(new TipsItem(5, this.activity.getString(StringRes.tips_healthy_earbud_use), this.activity.getString(StringRes.tips_healthy_earbud_use_desc_1) + " " + this.activity.getString(StringRes.tips_healthy_earbud_use_desc_2), Application.instance.getDrawable(ColorIds.tips_thumbnail_healthy_earbud_use)));
    }
}
