/*
 * Hosts the tip pages in a ViewPager2 with a page-number indicator, plus an options-menu entry
 * that opens the user manual. onCreate picks the start page from the launching intent, trying in
 * order a fragment class name ("class"), a page index ("currentItem") and a tip id ("idpage"), and
 * otherwise uses page 1. Class names and tip ids both resolve by scanning the adapter's fragments
 * from index 1 to size minus 2, so the first and last entries are never targets. The page-change
 * listener added in onCreate is removed in onDestroy.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import tips.TipsPagerAdapter;
import tips.TipsPageChangeListener;

import app.setupwizard.DialogButtonListener;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import ui.ViewUtils;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;

import com.samsung.accessory.hearablemgr.common.util.Util;
import base.BaseActivity;

import app.dispatch2.MultiHandler;

import app.system.CountryCodeUtil;

import dialog.AlertDialogBuilder;

import alert.AlertDialogBuilderParams;

import app.log.Logger2;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.t_2;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.common.ui.PageTextIndicatorView;

import java.util.ArrayList;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class TipsAndUserManualActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public ViewPager2 viewPager;
    public PageTextIndicatorView pageIndicator;
    public TipsPagerAdapter adapter;
    public MenuItem userManualItem;

    public TipsAndUserManualActivity activity;
    /**
     * Built with this activity when the object is constructed, before onCreate runs.
     */
    public final TipsPageChangeListener pageChangeListener =
            new TipsPageChangeListener(0, this);

    public String className;
    public int selectedIndex;
    
    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the analytics event, then delegates to onBackPressed and returns true to mark the
        // up action as handled.
        SamsungAnalyticsUtil.sendEvent("1000","263",null,null);
        onBackPressed();
        return true;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_TipsAndUserManualActivity", "onCreate()");
        // Passing null instead of savedInstanceState makes the base class treat every creation as
        // a first launch.
        super.onCreate(null);
        this.activity = this;
        setContentView(LayoutRes.activity_tips_and_user_manual);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));

        this.adapter = new TipsPagerAdapter(this);
        ViewPager2 viewPager = findViewById(IdRes.viewpager);
        this.viewPager = viewPager;
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(this.adapter);
        ((ArrayList) this.viewPager.v.b).add(this.pageChangeListener);

        PageTextIndicatorView pageIndicator = findViewById(IdRes.page_indicator);
        this.pageIndicator = pageIndicator;
        // The indicator count leaves out two adapter entries, matching the scans that skip the
        // first and last; for example, 8 fragments give a maximum of 6.
        pageIndicator.setMaxPage(this.adapter.fragments.size() - 2);
        this.pageIndicator.setOnClickListener(new MultiHandler(8,this));

        this.className = getIntent().getStringExtra("class");
        
        // Used when the search below finds no matching fragment.
        int pageIndex = 1;

        if (this.className != null) {
            e_2.s("Zenith_TipsAndUserManualActivity", "search//classname : " + this.className);
            ViewPager2 pager = this.viewPager;
            TipsPagerAdapter tipsAdapter = this.adapter;
            String targetClassName = this.className;
            int i = 1;
            while (true) {
                ArrayList list = tipsAdapter.fragments;
                // Stops before the last entry; with 8 fragments it checks indices 1 to 6 and keeps
                // the first match.
                if (i < list.size() - 1) {
                    if (targetClassName.equals(((t_2) list.get(i)).getClass().getName())) {
                        pageIndex = i;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            // The return skips the currentItem and idpage checks, so "class" wins when it is
            // present.
            pager.c(pageIndex, false);
            return;
        }
        int currentItem = getIntent().getIntExtra("currentItem", -1);
        Logger2.logValue("currentItem : ", "Zenith_TipsAndUserManualActivity", currentItem);
        // Only positive values are used; 0 or the -1 default falls through to the tip-id check.
        if (currentItem > DEFAULT_INDEX) {
            this.viewPager.c(currentItem, false);
            return;
        }
        int tipsID = getIntent().getIntExtra("idpage",-1);
        Logger2.logValue("tipsID : ", "Zenith_TipsAndUserManualActivity", tipsID);
        if (tipsID > 0) {
            TipsPagerAdapter tipsAdapter = this.adapter;
            // Maps tip ids 1 to 5, 9 and 10 to fragment classes; for example, id 3 picks
            // TipsAddWidgetFragment. Any other positive id yields an empty name that matches no
            // fragment, which leaves page 1.
            String targetClassName = tipsID != 1 ?
                    tipsID != 2 ?
                    tipsID != 3 ?
                    tipsID != 4 ?
                    tipsID != 5 ?
                    tipsID != 9 ?
                    tipsID != 10 ? "" :
                                TipsCustomizedListeningInDifferentApps.class.getName() :
                            TipsQuickControlForYourEarbuds.class.getName() :
                        TipsHealthyUseFragment.class.getName() :
                    TipsPairingFragment.class.getName() :
                TipsAddWidgetFragment.class.getName() :
            TipsUseTouchpadFragment.class.getName() :
            TipsHowToWearFragment.class.getName();
            int i = 1;
            while (true) {
                ArrayList list = tipsAdapter.fragments;
                if (i < list.size() - 1) {
                    if (targetClassName.equals(((t_2) list.get(i)).getClass().getName())) {
                        pageIndex = i;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            this.viewPager.c(pageIndex, false);
            return;
        }
        // With no usable hint in the intent, the pager starts on page 1.
        this.viewPager.c(1, false);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.clear();
        // The label depends on the version check. Either way the item is stored so
        // onOptionsItemSelected can match its id.
        if (DeviceUtils.isVersionAtLeast(60100)) {
            this.userManualItem = menu.add(StringRes.user_guide);
        } else {
            this.userManualItem = menu.add(StringRes.user_manual);
        }
        // DEFAULT_INDEX is 0, which as a show-as-action value keeps the item in the overflow menu.
        this.userManualItem.setShowAsAction(DEFAULT_INDEX);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SamsungAnalyticsUtil.sendPage("263");
    }

    @Override
    public final void onDestroy() {
        // After the super call, the listener added in onCreate is taken out of the pager's list.
        super.onDestroy();
        ((ArrayList) this.viewPager.v.b).remove(this.pageChangeListener);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // userManualItem is null until the menu is created. Any other item goes straight to super.
        if (this.userManualItem != null && item.getItemId() == this.userManualItem.getItemId()) {
            SamsungAnalyticsUtil.sendEvent("2342","263",null,null);
            e_2.s("Zenith_TipsAndUserManualActivity", "startUserManual()");
            // A result of 0 or more opens the manual page; a negative result shows the no-network
            // dialog instead.
            if (Util.getActiveNetworkInfo() >= 0) {
                String salesCode = CountryCodeUtil.getSystemProperty("ro.csc.sales_code");
                e_2.s("Zenith_TipsAndUserManualActivity", "salesCode = " + salesCode);
                // The sales code picks one of three manual pages: one for the US, one for Canada
                // and a default for all other codes.
                String url = DeviceUtils.isUsSalesCode(salesCode)
                        ? "http://www.manuals.example/m-manual/modus/SM-R510/nos"
                        : (DeviceUtils.isCanadaSalesCode(salesCode) ? "http://www.manuals.example/m-manual/modca/SM-R510/nos"
                                : "http://www.manuals.example/m-manual/mod/SM-R510/nos");
                ViewUtils.openUrl(this, url);
            } else {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                String header = getString(StringRes.no_network_connect);
                AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
                params.title = header;
                // China models get a different description string.
                params.message = getString(SOAgentServiceUtil.isChinaModel() ? StringRes.no_network_connect_description_chn : StringRes.no_network_connect_description);
                String positiveButtonLabel = getString(StringRes.ok);
                builder.setPositiveButton(positiveButtonLabel, new DialogButtonListener(2));
                builder.show();
            }
        }
        // super runs for every item, including after the manual item has been handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        e_2.s("Zenith_TipsAndUserManualActivity", "onMenuOpened()");
        SamsungAnalyticsUtil.sendEvent("TPS004","263",null,null);
        return super.onMenuOpened(i, menu);
    }
}
