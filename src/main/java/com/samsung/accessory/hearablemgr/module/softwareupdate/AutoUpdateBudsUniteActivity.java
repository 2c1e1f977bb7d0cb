/*
 * Lets the user pick one of three auto-update modes, coded 1001, 1002 and 1003, from a radio list.
 * onCreate clears the container and adds one row per mode through addOption, tagging each row with
 * its code. It then reads the stored mode and hands a normalized code to selectOption.
 * selectOption unchecks all rows, checks the row whose tag equals the code and rewrites the
 * accessibility descriptions. It then stores the code through ZenithHelper and sends an analytics
 * event. Row clicks go to OptionClickListener, which receives the row's code.
 */
package com.samsung.accessory.hearablemgr.module.softwareupdate;

import options.OptionClickListener;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.log.Logger2;

import app.zenith.ZenithHelper;

import base.BaseActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class AutoUpdateBudsUniteActivity extends BaseActivity {
    public static final int RESULT_DEFAULT = 0;
    
    public LinearLayout optionLayout;

    @Override
    public final boolean onSupportNavigateUp() {
        // finish is called before super, so up navigation closes this screen whatever super
        // returns.
        finish();
        return super.onSupportNavigateUp();
    }

    public final void addOption(LinearLayout optionLayout, String title, int index) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout optionLayout2 = (LinearLayout) inflater.inflate(LayoutRes.item_radio_single_line_list, null);
        TextView titleText = optionLayout2.findViewById(IdRes.text_radio_option);
        titleText.setText(title);
        // Only the first row added hides its divider, so dividers appear between rows and not
        // above the list.
        if (optionLayout.getChildCount() == 0) {
            optionLayout2.findViewById(IdRes.divider).setVisibility(View.GONE);
        }

        optionLayout2.setOnClickListener(new OptionClickListener(index, 0, this));
        // The tag is the code boxed as an Integer. selectOption finds rows by comparing tags with
        // equals, so tag and code must stay the same type.
        optionLayout2.setTag(index);
        optionLayout.addView(optionLayout2);
    }

    public final void selectOption(int i) {
        Logger2.logValue("setRadioButton : ", "Zenith_AutoUpdateActivity", i);
        // Every row is cleared first, so at most one radio button is checked afterwards, and none
        // if the code matches no row.
        for (int i2 = 0; i2 < this.optionLayout.getChildCount(); i2++) {
            ((RadioButton) this.optionLayout.getChildAt(i2).findViewById(IdRes.radio_option)).setChecked(false);
            setOptionDescription(this.optionLayout.getChildAt(i2), false);
        }
        View view = null;
        ViewGroup optionLayout = this.optionLayout;
        Integer autoUpdateOption = i;
        int i4 = 0;
        while (true) {
            if (i4 >= optionLayout.getChildCount()) {
                break;
            }
            View tempView = optionLayout.getChildAt(i4);
            // Integer.equals returns false for a null or non-Integer tag, so such children are
            // skipped.
            if (autoUpdateOption.equals(tempView.getTag())) {
                view = tempView;
                break;
            }
            i4++;
        }
        // When no row carries the code, nothing is checked, but the switch below still runs.
        if (view == null) {
            Logger2.logValue("can't find index : ", "Zenith_AutoUpdateActivity", i);
        } else {
            ((RadioButton) view.findViewById(IdRes.radio_option)).setChecked(true);
            setOptionDescription(view, true);
            e_2.s("Zenith_AutoUpdateActivity", "setRadioButton done... ");
        }
        Logger2.logValue("setAutoUpdateOption : ", "Zenith_AutoUpdateActivity", i);
        
        // A code other than 1001, 1002 or 1003 matches no case, so it is neither stored nor
        // reported.
        switch (i) {
            case 1001:
                e_2.s("Zenith_AutoUpdateActivity", "setAutoUpdateOption : BaseContentProvider.AUTO_UPDATE_OPTION_NEVER");
                ZenithHelper.setAutoUpdateOption(Application.instance.getContentResolver(), 1001);
                SamsungAnalyticsUtil.sendEvent("SET52", null, "a");
                break;
            case 1002:
                e_2.s("Zenith_AutoUpdateActivity", "setAutoUpdateOption : BaseContentProvider.AUTO_UPDATE_OPTION_WIFI_ONLY");
                ZenithHelper.setAutoUpdateOption(Application.instance.getContentResolver(), 1002);
                SamsungAnalyticsUtil.sendEvent("SET52", null, "b");
                break;
            case 1003:
                e_2.s("Zenith_AutoUpdateActivity", "setAutoUpdateOption : BaseContentProvider.AUTO_UPDATE_OPTION_WIFI_OR_DATA");
                SamsungAnalyticsUtil.sendEvent("SET52", null, "c");
                ZenithHelper.setAutoUpdateOption(Application.instance.getContentResolver(), 1003);
                break;
        }
        e_2.s("Zenith_AutoUpdateActivity", "setAutoUpdateOption : done....");
    }

    public final void setOptionDescription(View view, boolean option) {
        TextView titleText = view.findViewById(IdRes.text_radio_option);
        // The description is the selected or not-selected string, a space, the row title, a space
        // and the radio-button string.
        String description = (option ? getString(StringRes.selected) : getString(StringRes.not_selected));
        description += " " + titleText.getText() + " " + getString(StringRes.radio_button);
        view.setContentDescription(description);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Zenith_AutoUpdateActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_auto_update);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        this.optionLayout = findViewById(IdRes.layout_auto_update_option);
        LinearLayout optionLayoutContainer = findViewById(IdRes.layout_auto_update_option_container);
        
        Log.i("Zenith_AutoUpdateActivity", "initOption start...");
        // Clearing first keeps rows from being duplicated. It also lets the first addOption see
        // zero children and hide its divider.
        this.optionLayout.removeAllViews();
        addOption(this.optionLayout, getString(StringRes.auto_update_never), 1001);
        addOption(this.optionLayout, getString(StringRes.auto_update_wifi_only), 1002);
        addOption(this.optionLayout, getString(StringRes.auto_update_mobile), 1003);
        // 1001 is used when no mode is stored.
        int i = ZenithHelper.getAutoUpdateOption(Application.instance.getContentResolver(), 1001);
        // Values at or below 1001 map to 1001, 1002 stays 1002 and anything higher maps to 1003.
        // For example, a stored 0 selects the first row and 1005 the last. Because selectOption
        // also stores the code and sends an event, every onCreate writes back the normalized
        // value.
        if (i <= 1001) {
            selectOption(1001);
        } else if (i == 1002) {
            selectOption(1002);
        } else {
            selectOption(1003);
        }
    }

    @Override
    public final void onDestroy() {
        Log.i("Zenith_AutoUpdateActivity", "onDestroy()");
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
