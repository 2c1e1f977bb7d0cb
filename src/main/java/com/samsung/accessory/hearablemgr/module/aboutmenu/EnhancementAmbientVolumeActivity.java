/*
 * Controls an extra high ambient sound option. onCreate seeds the switch from the shared
 * EarBudsInfo, wires a clickable row, the switch listener and a linked warning text, builds a 500
 * ms debouncer and registers a receiver for the extra-high-ambient update broadcast.
 * applyExtraAmbient saves or restores the left and right ambient levels and the customize flag
 * through preferences. It then sends one noise-control message and triggers the debouncer, unless
 * skipSend asks it to stay quiet once. A launch from search runs a delayed task a single time.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.setupwizard.SwitchCheckedListener;

import app.broadcast.MultiEventReceiver;

import widgets.ClickHandler;
import oobe.LinkSpan;

import launcher.AmbientVolumeLauncher;

import app.message.DiagnosticsMsgNoiseControl;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.prefs.BaseScreen;

import spans.ItemClickHolder;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;

import compat.ReceiverCompat;

import helper.Debouncer;

import aboutmenu.listeners.EnhancementVolumeTask;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class EnhancementAmbientVolumeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;

    public Debouncer debouncer;

    public EarBudsInfo settings;

    public TextView warningText;

    public View switchLayout;

    public SwitchCompat extraAmbientSwitch;

    public int ambientLevel;

    public boolean openedFromSearch = false;

    /**
     * One-shot switch. When true, the next applyExtraAmbient updates only local state, then resets
     * this flag to false.
     */
    public boolean skipSend = false;

    public final MultiEventReceiver extraAmbientReceiver = new MultiEventReceiver(13, this);

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Turning on stores the current left level, right level and customize flag in preferences. It
     * then fixes both levels at 4, sets the customize flag true and sets ambientLevel to 2.
     * Turning off reads the saved values back.
     */
    public final void applyExtraAmbient(boolean enabled) {
        if (enabled) {
            // Save the current levels so they can be restored when turned off
            BaseScreen.putIntegerPreference("preference_ambient_sound.ambient_volume_left_level", this.settings.ambientLevelLeft);
            BaseScreen.putIntegerPreference("preference_ambient_sound.ambient_volume_right_level", this.settings.ambientLevelRight);
            BaseScreen.putBooleanPreference("preference_ambient_soundamplify_ambient_volume_enable", this.settings.customizeSound);
            EarBudsInfo current = this.settings;
            current.ambientLevelRight = 4;
            current.ambientLevelLeft = 4;
            current.customizeSound = enabled;
            this.ambientLevel = 2;
        } else {
            // Restored levels default to 1, and any value above 2 is clamped to 1. For example, a
            // saved 2 stays 2, while a saved 3 or 4 becomes 1. The customize flag defaults to
            // false if none was saved.
            int i = BaseScreen.getIntPreferenceOrDefault(1, "preference_ambient_sound.ambient_volume_left_level");
            if (i > 2) {
                i = 1;
            }
            int i2 = BaseScreen.getIntPreferenceOrDefault(1, "preference_ambient_sound.ambient_volume_right_level");
            if (i2 > 2) {
                i2 = 1;
            }
            boolean amplify = BaseScreen.getBooleanPreference("preference_ambient_soundamplify_ambient_volume_enable", false);
            EarBudsInfo current = this.settings;
            current.ambientLevelLeft = i;
            current.ambientLevelRight = i2;
            current.customizeSound = amplify;
        }
        if (!this.skipSend) {
            // The message carries, as 1 or 0, whatever extraHighAmbient flag the shared settings
            // hold at this point, rather than the enabled argument.
            Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -106, (byte) (this.settings.extraHighAmbient ? 1 : 0), 4, (byte) 0));
            // Every actual send also triggers the debouncer built in onCreate with a 500 ms delay;
            // skipped calls do not trigger it.
            this.debouncer.trigger();
            return;
        }
        this.skipSend = false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_enhancement_ambient_volume);
        this.settings = Application.coreService.getEarBudsInfo();
        // ambientLevel starts from the device's current ambient sound level and is changed here
        // only when extra ambient is turned on.
        this.ambientLevel = this.settings.ambientSoundLevel;
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        this.switchLayout = findViewById(IdRes.extra_ambient_switch_layout);
        this.warningText = (TextView) findViewById(IdRes.extra_ambient_volume_text);
        this.extraAmbientSwitch = (SwitchCompat) findViewById(IdRes.extra_ambient_switch);
        this.extraAmbientSwitch.setChecked(this.settings.extraHighAmbient);
    
        // Builds the warning text with a style span and a link span at index 0. LinkMovementMethod
        // is then set so taps on link spans in the text are delivered.
        ItemClickHolder spanBuilder = new ItemClickHolder(getString(StringRes.customzie_sound_warning), 1);
        spanBuilder.setSpan(0, new StyleSpan(0));
        spanBuilder.setSpan(0, new LinkSpan(2, this));
        this.warningText.setText((SpannableString) spanBuilder.text);
        this.warningText.setMovementMethod(LinkMovementMethod.getInstance());
        this.switchLayout.setOnClickListener(new ClickHandler(17, this));
        this.extraAmbientSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(3, this));
        // applyExtraAmbient calls trigger on this debouncer, so it must exist before the switch
        // can send. Creating it in onCreate means it exists before the activity accepts input.
        this.debouncer = new Debouncer(new EnhancementVolumeTask(this, 0), 500L);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTRA_HIGH_AMBIENT_UPDATED");
        ReceiverCompat.registerReceiver(this, this.extraAmbientReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.extraAmbientReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // openedFromSearch limits the search handling to the first resume; later resumes of the
        // same instance only log. The task runs 1000 ms later through a Handler bound to the
        // current thread's looper.
        if (!this.openedFromSearch && AmbientVolumeLauncher.isFromSearch(getIntent())) {
            this.openedFromSearch = true;
            new Handler().postDelayed(new EnhancementVolumeTask(this, 1), 1000L);
            return;
        }
        com.bumptech.glide.e_2.s("Zenith_EnhancementAmbientVolumeActivity", "onResume : Intent is not from the search Activity");
    }
}
