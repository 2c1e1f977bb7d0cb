/*
 * Shows three earbud settings as switches, seeded from the EarBudsInfo object held by the core
 * service, plus a hearing enhancements row that is visible only with its feature. onCreate reads
 * the switch states, attaches the row and switch listeners, and registers settingsChangeReceiver
 * for gaming mode, outside double tap and extra clear call sound update broadcasts. onDestroy
 * unregisters that receiver. onResume re-syncs the gaming mode and double-tap-side switches and
 * sets their focus by TalkBack state. When the screen was launched from search, it also posts a
 * delayed task, once per activity instance.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import com.samsung.sht.log.ShtLog;
import app.setupwizard.SwitchCheckedListener;

import app.broadcast.MultiEventReceiver;

import com.samsung.accessory.hearablemgr.Feature;
import app.res.MultiRoleHolder;
import app.res.IdRes;
import app.res.LayoutRes;


import com.samsung.accessory.hearablemgr.common.util.Util;
import aboutmenu.listeners.LabsItemClickListener;
import aboutmenu.listeners.LabsNavigationListener;
import aboutmenu.listeners.LabsCheckedListener;
import aboutmenu.listeners.SwitchToggleListener;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.hearablemgr.core.gamemode.GameModeManager;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import compat.ReceiverCompat;

import launcher.AmbientVolumeLauncher;

import app.setupwizard.MessageTask;

/**
 * Labs screen. It shows the double-tap-side, gaming mode and extra clear call sound settings from
 * the shared EarBudsInfo. It receives update broadcasts from the moment onCreate registers them
 * until onDestroy unregisters them.
 */
public class LabsActivity extends BaseActivity {
    private static final String TAG = "Zenith_LabsActivity";
    public static final int INITIAL_VALUE = 0;

    public SwitchCompat extraClearCallSoundSwitch;
    public View extraClearCallSoundLayout;
    public SwitchCompat gamingModeSwitch;
    public SwitchCompat doubleTapSideSwitch;
    public View hearingEnhancementsLayout;
    public Boolean extraClearCallSoundState = false;
    /**
     * Fetched from the core service in onCreate. Every switch here is seeded from its fields, so
     * it must be set before any switch setup runs.
     */
    public EarBudsInfo settings;

    /**
     * Keeps onResume from posting the search task more than once. onCreate resets it to false.
     */
    public boolean searchIntentHandled;
    public boolean extraSoundPending = false;

    // Handle selection of back button in the action bar
    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the back-navigation analytics event before finishing. The value returned is
        // whatever the base implementation gives.
        SamsungAnalyticsUtil.sendEvent("1000", "264", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered, so the two calls must
     * stay paired.
     */
    public final MultiEventReceiver settingsChangeReceiver = new MultiEventReceiver(14, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, ("onCreate()"));
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_labs);
        // Must run before the switch setup below, which dereferences settings.
        settings = Application.coreService.getEarBudsInfo();

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);

        findViewById(IdRes.layout_double_tap_side).setVisibility(View.VISIBLE);
        doubleTapSideSwitch = findViewById(IdRes.switch_double_tap_side);
        // The state is set before the listener is attached, so seeding the switch does not fire
        // LabsCheckedListener.
        doubleTapSideSwitch.setChecked(settings.outsideDoubleTap);
        // The row, the switch and the switch's own layout each get a listener built with index 0.
        // initGamingModeSwitch uses the same three listener types with index 1.
        findViewById(IdRes.layout_double_tap_side_switch).setOnClickListener(new LabsNavigationListener(this, 0));
        doubleTapSideSwitch.setOnCheckedChangeListener(new LabsCheckedListener(this, 0));
        findViewById(IdRes.switch_layout_double_tap_side).setOnClickListener(new SwitchToggleListener(this, 0));

        initGamingModeSwitch();

        extraClearCallSoundLayout = findViewById(IdRes.extra_clear_call_sound_layout);
        // GONE rather than INVISIBLE, so the row takes no space without the feature. The switch
        // below is still seeded either way.
        extraClearCallSoundLayout.setVisibility(MultiRoleHolder.hasFeature(Feature.EXTRA_CLEAR_CALL_SOUND) ? View.VISIBLE : View.GONE);
        extraClearCallSoundSwitch = findViewById(IdRes.extra_clear_call_sound_switch);
        extraClearCallSoundSwitch.setChecked(settings.extraClearCallSound);
        extraClearCallSoundState = settings.extraClearCallSound;
        extraClearCallSoundLayout.setOnClickListener(new LabsItemClickListener(this, 0));
        extraClearCallSoundSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(4, this));

        hearingEnhancementsLayout = findViewById(IdRes.hearing_enhancements_layout);
        hearingEnhancementsLayout.setVisibility(MultiRoleHolder.hasFeature(Feature.EXTRA_HEARING_ENHANCEMENT_LV5) ? View.VISIBLE : View.GONE);
        hearingEnhancementsLayout.setOnClickListener(new LabsItemClickListener(this, 1));

        IntentFilter settingsFilter = new IntentFilter();
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED");
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_OUTSIDE_DOUBLE_TAP_UPDATED");
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTRA_CLEAR_SOUND_CALL_UPDATE");
        ReceiverCompat.registerReceiver(this, settingsChangeReceiver, settingsFilter, null,
                4);

        searchIntentHandled = false;
    }

    /**
     * Called from onCreate and again on every onResume. It re-reads settings.adjustSoundSync and
     * reinstalls the row and switch listeners each time.
     */
    public final void initGamingModeSwitch() {
        findViewById(IdRes.layout_gaming_mode).setVisibility(GameModeManager.isSupportDevice() ? View.VISIBLE : View.GONE);
        gamingModeSwitch = findViewById(IdRes.switch_gaming_mode);
        gamingModeSwitch.setChecked(settings.adjustSoundSync);
        findViewById(IdRes.layout_game_mode_switch).setOnClickListener(new LabsNavigationListener(this, 1));
        gamingModeSwitch.setOnCheckedChangeListener(new LabsCheckedListener(this, 1));
        findViewById(IdRes.switch_layout_gaming_mode).setOnClickListener(new SwitchToggleListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(settingsChangeReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SamsungAnalyticsUtil.sendPage("264");
        // Re-seeds gaming mode because the shared settings may have changed while another screen
        // was in front.
        initGamingModeSwitch();

        // Double-tap-side is re-read here as well. The extra clear call sound switch is only
        // seeded in onCreate.
        this.doubleTapSideSwitch.setChecked(this.settings.outsideDoubleTap);

        // With TalkBack on, both switches become neither focusable nor clickable. That leaves the
        // enclosing rows, which have their own click listeners, as the targets. The else branch
        // restores both flags.
        if (Util.isTalkBackEnabled()) {
            this.gamingModeSwitch.setFocusable(false);
            this.gamingModeSwitch.setClickable(false);
            this.doubleTapSideSwitch.setFocusable(false);
            this.doubleTapSideSwitch.setClickable(false);
        } else {
            this.gamingModeSwitch.setFocusable(true);
            this.gamingModeSwitch.setClickable(true);
            this.doubleTapSideSwitch.setFocusable(true);
            this.doubleTapSideSwitch.setClickable(true);
        }

        // Once searchIntentHandled is true, the intent is not checked again, so returning to this
        // screen does not repost the task. The Handler is created on the main thread, so the task
        // runs there one second later.
        if (!searchIntentHandled && AmbientVolumeLauncher.isFromSearch(getIntent())) {
            searchIntentHandled = true;
            new Handler().postDelayed(new MessageTask(22, this), 1000);
        } else {
            ShtLog.i(TAG, "onResume : Intent is not from the search Activity");
        }
    }
}
