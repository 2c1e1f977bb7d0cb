/*
 * Fills a static battery information screen. On creation it reads typical and rated capacities and
 * a case current value from resources, formats them into five text views and sets the toolbar
 * title. Navigating up only finishes the activity. Nothing is refreshed later, so the screen shows
 * the values present when onCreate ran.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.res.IdRes;
import res.IntegerRes;
import app.res.LayoutRes;
import app.res.StringRes;

import base.BaseActivity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class BatteryInformationActivity extends BaseActivity {

    public BatteryInformationActivity activity;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // activity is just a self reference, used only to look up the title string below.
        this.activity = this;
        setContentView(LayoutRes.activity_battery_information);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        getSupportActionBar().setTitle(this.activity.getString(StringRes.about_earbuds_battery_information));
        Object[] objArr = new Object[1];
        int integer = getResources().getInteger(IntegerRes.earbuds_battery_typical_capacity);
        int integer2 = getResources().getInteger(IntegerRes.cradle_battery_typical_capacity);
        int integer3 = getResources().getInteger(IntegerRes.earbuds_battery_rated_capacity);
        int integer4 = getResources().getInteger(IntegerRes.cradle_battery_rated_capacity);
        TypedValue typedValue = new TypedValue();
        // The case current is stored as a float resource, so it is read through TypedValue with
        // reference resolution and getFloat rather than getInteger.
        getResources().getValue(IntegerRes.cradle_battery_current, typedValue, true);
        float f = typedValue.getFloat();
        TextView textView = (TextView) findViewById(IdRes.earbuds_battery_rated);
        TextView textView2 = (TextView) findViewById(IdRes.earbuds_battery_capacity);
        TextView textView3 = (TextView) findViewById(IdRes.charging_case_rated);
        TextView textView4 = (TextView) findViewById(IdRes.charging_case_capacity);
        TextView textView5 = (TextView) findViewById(IdRes.text_rated_capacity_description);
        int stringRes = StringRes.battery_rated;
        Object valueOf = Integer.valueOf(5);
        // The earbud rated line always uses the fixed arguments 5 and 0.2. The case rated line
        // below reuses the same 5 with the current read from resources.
        textView.setText(getString(stringRes, new Object[]{valueOf, Float.valueOf(0.2f)}));
        objArr[0] = Integer.valueOf(integer);
        textView2.setText(getString(StringRes.battery_typical_capacity, objArr));
        textView3.setText(getString(StringRes.battery_rated, new Object[]{valueOf, Float.valueOf(f)}));
        textView4.setText(getString(StringRes.battery_typical_capacity, new Object[]{Integer.valueOf(integer2)}));
        // The description takes the two rated capacities in order, earbuds first and then the
        // case.
        textView5.setText(getString(StringRes.rated_capacity_desc, new Object[]{Integer.valueOf(integer3), Integer.valueOf(integer4)}));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
