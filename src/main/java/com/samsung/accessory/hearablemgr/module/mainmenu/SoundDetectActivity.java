/*
 * Builds the sound detection screen: a master switch bar for settings.soundDetect and three option
 * rows, one per label in optionLabelIds, each inflated from a single-line switch layout and tagged
 * with its index. onCreate copies the three mode flags into optionStates, creates the rows,
 * enables or disables the options and descriptions by the master flag, then pushes each stored
 * state into its row through setOptionSwitch. Row switches report to a CheckBoxChangeListener with
 * their index, and the switch bar's dispatcher is attached last.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import click.ClickDispatcher;

import app.receiver.CheckBoxChangeListener;
import app.receiver.TouchSwitchChangeDispatcher;

import app.log.Logger2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import java.util.ArrayList;

public class SoundDetectActivity extends BaseActivity {

    private static final String TAG = "Zenith_SoundDetectActivity";

    /**
     * The position of each label is the row index: 0 ambulance, 1 car backing, 2 fire alarm,
     * paired with soundDetectMode1 to soundDetectMode3.
     */
    public static final int[] optionLabelIds = {
            StringRes.sound_detect_ambulance,
            StringRes.sound_detect_car_backing,
            StringRes.sound_detect_fire_alarm
    };
    /**
     * Raw list of Booleans where index i holds soundDetectMode(i+1); it is filled once in
     * onCreate.
     */
    public final ArrayList optionStates = new ArrayList();
    public EarBudsInfo settings;
    public LinearLayout optionContainer;
    public TextView description1;
    public TextView description2;
    public SeslSwitchBar switchBar;

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Scans the container's children for the row whose tag equals the boxed index. For example,
     * index 2 matches the third row. An index with no row is logged and ignored.
     */
    public final void setOptionSwitch(int index, boolean on) {
        View view;

        LinearLayout container = optionContainer;
        Integer tag = index;
        int i = 0;
        while (true) {
            if (i >= container.getChildCount()) {
                view = null;
                break;
            }

            view = container.getChildAt(i);
            // Integer.equals matches only Integer tags of the same value; a child with another tag
            // type or no tag is skipped.
            if (tag.equals(view.getTag())) {
                break;
            }
            i++;
        }

        if (view == null) {
            Logger2.logValue("can't find index : ", TAG, index);
            return;
        }

        e_2.s(TAG, "setOptionSwitch index : " + index + ", on : " + on);
        SwitchCompat sc = view.findViewById(IdRes.switch_cb);
        // The row's CheckBoxChangeListener is already attached, so a state change made here is
        // also reported to it.
        sc.setChecked(on);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_sound_detect);
        setToolbar((Toolbar) findViewById(IdRes.toolbar));

        settings = Application.coreService.getEarBudsInfo();

        switchBar = findViewById(IdRes.switch_bar);

        optionContainer = findViewById(IdRes.layout_sound_detect_option);
        description1 = findViewById(IdRes.sound_detect_description1);
        description2 = findViewById(IdRes.sound_detect_description2);

        LinearLayout mSoundDetectContainer = findViewById(IdRes.layout_sound_detect_container);

        // Clears any rows from the layout so that exactly three are added below.
        optionContainer.removeAllViews();

        // Indices 0 to 2 are inserted into an empty list, so positions line up with the rows'
        // tags.
        this.optionStates.add(0, settings.soundDetectMode1);
        this.optionStates.add(1, settings.soundDetectMode2);
        this.optionStates.add(2, settings.soundDetectMode3);

        int i = 0;
        while (i < 3) {
            ViewGroup parent = optionContainer;
            String text = getString(optionLabelIds[i]);
            // Inflated without a parent; the row is added to the container at the end of the loop.
            View root = (LinearLayout) LayoutInflater.from(this).inflate(LayoutRes.item_switch_single_line_list, null);
            SwitchCompat switchCompat = root.findViewById(IdRes.switch_cb);
            TextView label = root.findViewById(IdRes.text_switch_option);
            label.setText(text);
            // The first row hides its divider so no line appears above the list.
            if (i == 0) {
                root.findViewById(IdRes.divider).setVisibility(View.GONE);
            }
            // A tap on the row is handled by a dispatcher that is given the row's switch.
            root.setOnClickListener(new ClickDispatcher(29, switchCompat));
            switchCompat.setOnCheckedChangeListener(new CheckBoxChangeListener(this, i, 3));
            root.setTag(i);
            parent.addView(root);

            i++;
        }
        boolean elseSwitchState = settings.soundDetect;
        // The bar's state is changed only when it differs from the stored master flag.
        if (switchBar.u.isChecked() != elseSwitchState) {
            switchBar.setChecked(elseSwitchState);
        }

        boolean b = settings.soundDetect;
        // When the master flag is off, the options and both descriptions are disabled along with
        // their children.
        UiUtil.setEnabledWithChildren(optionContainer, b);
        UiUtil.setEnabledWithChildren(description1, b);
        UiUtil.setEnabledWithChildren(description2, b);

        ArrayList arrayList = optionStates;
        for (int i2 = 0; i2 < 3; i2++) {
            // Applied after the master flag has enabled or disabled the rows, so disabled rows
            // still show their stored values.
            setOptionSwitch(i2, (Boolean) arrayList.get(i2));
        }

        description2.setText(getString(StringRes.sound_detect_desc2, getString(StringRes.hi_welnetix)));

        // Attached after all initial state is set, so the setup above does not go through this
        // dispatcher.
        switchBar.a(new TouchSwitchChangeDispatcher(this, 10));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Analytics records page 267 each time the screen returns to the foreground.
        SamsungAnalyticsUtil.sendPage("267");
    }
}
