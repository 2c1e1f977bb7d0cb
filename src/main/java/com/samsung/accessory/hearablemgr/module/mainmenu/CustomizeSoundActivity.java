/*
 * Shows and edits the earbuds' custom sound settings from one EarBudsInfo object held in settings.
 * onCreate looks up every view, picks the range of the ambient bars, wires click and accessibility
 * listeners, and registers coreStateReceiver for call, SCO, status and customize-sound broadcasts.
 * onResume calls updateUI, which writes settings into each control with its listener detached,
 * recomputes the warning tint and text, then enables or dims the controls. Enabling depends on
 * three inputs together: the customizeSound flag, per-side availability from the core service, and
 * whether a call or SCO link is up, which disables everything. onDestroy unregisters the receiver
 * registered in onCreate.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import launcher.AmbientVolumeLauncher;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import base.BaseActivity;
import app.broadcast.MultiEventReceiver;
import compat.ReceiverCompat;
import helper.Debouncer;
import app.zenith.util.ZenithUtil;
import spans.ItemClickHolder;
import oobe.LinkSpan;
import app.receiver.TouchSwitchChangeDispatcher;
import app.res.ColorIds;
import app.res.ColorRes;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.MultiRoleHolder;
import app.res.StringRes;
import seekbar.SeekBarTrackingListener;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.setupwizard.SwitchCheckedListener;
import ui.AccessibilityActionListener;
import tasks.ActivityRunnable;
import ui.SoundClickListener;

import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.ui.AccessibilitySeekBarLayout;
import com.samsung.accessory.hearablemgr.common.ui.CustomSeekBar;

/**
 * Screen for the custom sound settings: ambient level per side, tone, conversation boost and noise
 * reduction. State is read from Application.coreService.getEarBudsInfo() and redrawn by updateUI on every
 * resume.
 */
public class CustomizeSoundActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0 ;
    public boolean searchIntentHandled;
    public ConstraintLayout layoutAmbientLeft;
    public ConstraintLayout layoutAmbientRight;
    public LinearLayout layoutAmbientTone;
    public AccessibilitySeekBarLayout ambientLeftLayout;
    public AccessibilitySeekBarLayout ambientRightLayout;
    public AccessibilitySeekBarLayout noiseReductionLayout;
    public AccessibilitySeekBarLayout toneLayout;
    public ImageView imageLeftMinus;
    public ImageView imageLeftPlus;
    public ImageView imageNoiseReductionMinus;
    public ImageView imageNoiseReductionPlus;
    public ImageView imageRightMinus;
    public ImageView imageRightPlus;
    public EarBudsInfo settings;
    public TextView ambientLevelTitle;
    public TextView ambientWarningText;
    public TextView hearingTestDesc;
    public LinearLayout layoutHearingTest;
    public ConstraintLayout layoutNoiseReduction;
    public SeslSwitchBar switchBar;
    public ConstraintLayout layoutConversationBoost;
    public CustomSeekBar seekBarAmbientLeft;
    public CustomSeekBar seekBarAmbientRight;
    public SwitchCompat conversationBoostSwitch;
    public SeslSeekBar seekBarAmbientTone;
    public SeslSeekBar seekBarNoiseReduction;
    /**
     * Shared by the main switch bar: it is passed to the switch bar in onCreate and again around
     * each programmatic setChecked in updateUI.
     */
    public final TouchSwitchChangeDispatcher switchListener = new TouchSwitchChangeDispatcher(this , 4);
    public Debouncer debouncer;

    /**
     * Registered in onCreate for four core-service actions and unregistered in onDestroy, so the
     * two calls must stay paired.
     */
    public final MultiEventReceiver coreStateReceiver = new MultiEventReceiver(23 ,this);

    /**
     * Returns false whenever the core service is disconnected. Otherwise the left side counts only
     * when the earbuds report customizeEnabled (their status has one flag for both sides).
     */
    public static boolean isAmbientLeftAvailable() {
        if (Application.coreService.isConnected()) {
            return Application.coreService.getEarBudsInfo().customizeEnabled;
        }
        return false;
    }

    /**
     * Same rule as the left side.
     */
    public static boolean isAmbientRightAvailable() {
        if (Application.coreService.isConnected()) {
            return Application.coreService.getEarBudsInfo().customizeEnabled;
        }
        return false;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Screen id "272" matches the page id sent in onResume; finish runs before the superclass
        // handles the up navigation.
        SamsungAnalyticsUtil.sendEvent("1000", "272", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    public final boolean isHearingTestEnabled() {
        // ambientMode 2 returns true at once; any other mode defers to d.h with this activity.
        if (this.settings.ambientMode == 2) {
            return true;
        }
        return d.h(this);
    }

    public final void updateSeekBarWarning(CustomSeekBar seekBar) {
        int progressTint;
        Log.i("Zenith_CustomizeSoundActivity", "checkShowWarningAmnient " + seekBar.getProgress());
        // The right bar is recognised by identity with seekBarAmbientRight; any other bar,
        // including the left one, is checked against the left-side availability.
        boolean available = seekBar == this.seekBarAmbientRight ? isAmbientRightAvailable() : isAmbientLeftAvailable();
        // The bar is usable only when custom sound is on and its side is available, and the
        // enabled flag set here decides the tint and alpha chosen below.
        seekBar.setEnable(this.settings.customizeSound && available);
        // A fresh warning drawable is set on every call before tinting, so the alpha set below
        // applies to this new drawable.
        seekBar.setProgressDrawable(seekBar.getContext().getDrawable(ColorIds.seekbar_progress_warning));
        // Loud levels get a warning tint while the bar is enabled
        if (seekBar.getProgress() < 3 || !seekBar.enabled) {
            // Example: progress 3 on an enabled bar takes the faint warning color; progress 2, or
            // any progress on a disabled bar, takes the clear tint.
            progressTint = seekBar.getContext().getColor(ColorRes.progress_tint_clear);
        } else {
            progressTint = seekBar.getContext().getColor(ColorRes.warning_custom_sound_color_faint);
        }
        // The single empty state spec matches every view state, so one color applies whether the
        // bar is pressed, focused or disabled.
        seekBar.setProgressTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{progressTint}));
        // Disabled bars draw their progress at half opacity, 128 of 255.
        seekBar.getProgressDrawable().setAlpha(seekBar.enabled ? 255 : 128);
        if (seekBar.getThumb() != null) {
            // The thumb uses the bar's own getWarningProgress threshold rather than the fixed 3
            // used for the tint, and it is chosen whether or not the bar is enabled.
            if (seekBar.getProgress() >= seekBar.getWarningProgress()) {
                seekBar.setThumb(seekBar.getContext().getDrawable(ColorIds.seekbar_thumb_warning));
            } else {
                seekBar.setThumb(seekBar.getContext().getDrawable(ColorIds.seekbar_thumb_ring));
            }
        }
        // The warning text reads both bars, so a call for either bar refreshes it from both.
        // Example: left 3, right 0 with custom sound on shows it; with custom sound off it stays
        // hidden at any level.
        if (this.settings.customizeSound && (this.seekBarAmbientLeft.getProgress() >= 3 || this.seekBarAmbientRight.getProgress() >= 3)) {
            this.ambientWarningText.setVisibility(View.VISIBLE);
        } else {
            this.ambientWarningText.setVisibility(View.GONE);
        }
    }

    public final void setControlsEnabled(boolean enabled) {
        this.ambientLevelTitle.setEnabled(enabled);
        // Side rows need both their side's availability and the requested state, while the other
        // rows follow the requested state alone. Example: enabled true with customizeEnabled false
        // leaves both ambient rows and their plus/minus icons disabled and dimmed to 0.4, while
        // tone, hearing test, conversation boost and noise reduction stay enabled.
        UiUtil.setEnabledWithChildren(this.layoutAmbientLeft, isAmbientLeftAvailable() && enabled);
        UiUtil.setEnabledWithChildren(this.layoutAmbientRight, isAmbientRightAvailable() && enabled);
        UiUtil.setEnabledWithChildren(this.layoutHearingTest, enabled);
        UiUtil.setEnabledWithChildren(this.layoutAmbientTone, enabled);
        UiUtil.setEnabledWithChildren(this.layoutConversationBoost, enabled);
        UiUtil.setEnabledWithChildren(this.layoutNoiseReduction, enabled);
        this.imageLeftMinus.setAlpha(isAmbientLeftAvailable() && enabled ? 1.0f : 0.4f);
        this.imageLeftPlus.setAlpha(isAmbientLeftAvailable() && enabled ? 1.0f : 0.4f);
        this.imageRightMinus.setAlpha(isAmbientRightAvailable() && enabled ? 1.0f : 0.4f);
        this.imageRightPlus.setAlpha(isAmbientRightAvailable() && enabled ? 1.0f : 0.4f);
        this.imageNoiseReductionMinus.setAlpha(enabled ? 1.0f : 0.4f);
        this.imageNoiseReductionPlus.setAlpha(enabled ? 1.0f : 0.4f);
    }

    public final void updateAmbientSeekBars() {
        // The listener is removed before setProgress so writing the stored level does not reach a
        // tracking listener; a new SeekBarTrackingListener keyed by the bar's name is attached
        // afterwards.
        this.seekBarAmbientLeft.setOnSeekBarChangeListener(null);
        this.seekBarAmbientLeft.setProgress(this.settings.ambientLevelLeft);
        this.seekBarAmbientLeft.setOnSeekBarChangeListener(new SeekBarTrackingListener(this, "seek_bar_ambient_level_left"));
        this.seekBarAmbientRight.setOnSeekBarChangeListener(null);
        this.seekBarAmbientRight.setProgress(this.settings.ambientLevelRight);
        this.seekBarAmbientRight.setOnSeekBarChangeListener(new SeekBarTrackingListener(this, "seek_bar_ambient_level_right"));
        // Levels are announced starting from 1
        this.ambientLeftLayout.setContentDescription("" + (settings.ambientLevelLeft + 1));
        this.ambientRightLayout.setContentDescription("" + (settings.ambientLevelRight + 1));
    }

    public final void updateUI() {
        Log.i("Zenith_CustomizeSoundActivity","UpadateUI()");
        // The stored value is applied between passing switchListener to b and then to a, the same
        // pairing used for every redraw.
        this.switchBar.b(this.switchListener);
        this.switchBar.setChecked(this.settings.customizeSound);
        this.switchBar.a(this.switchListener);
        this.hearingTestDesc.setText(this.settings.hearingTestActive ? StringRes.vn_on:StringRes.vn_off);
        updateAmbientSeekBars();
        // 0 is View.VISIBLE: the tone row is hidden while the hearing test is active and shown
        // otherwise.
        this.layoutAmbientTone.setVisibility(this.settings.hearingTestActive?View.GONE:0);
        this.seekBarAmbientTone.setOnSeekBarChangeListener(null);
        this.seekBarAmbientTone.setProgress(this.settings.ambientSoundTone);
        this.seekBarAmbientTone.setOnSeekBarChangeListener(new SeekBarTrackingListener(this, "seek_bar_ambient_sound_tone"));
        // Example: ambientSoundTone 2 is announced as "3"; the noise reduction description below
        // follows the same +1 rule.
        this.toneLayout.setContentDescription("" + (this.settings.ambientSoundTone + 1));
        // Detached while syncing for the same reason as the seek bars, then a new
        // SwitchCheckedListener is attached.
        this.conversationBoostSwitch.setOnCheckedChangeListener(null);
        this.conversationBoostSwitch.setChecked(this.settings.conversationBoost);
        this.conversationBoostSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(7,this));
        this.seekBarNoiseReduction.setOnSeekBarChangeListener(null);
        this.seekBarNoiseReduction.setProgress(this.settings.noiseReductionLevel);
        this.seekBarNoiseReduction.setOnSeekBarChangeListener(new SeekBarTrackingListener(this, "seek_bar_noise_reduction_level"));
        this.noiseReductionLayout.setContentDescription("" + (this.settings.noiseReductionLevel + 1));
        this.seekBarAmbientLeft.setEnable(isAmbientLeftAvailable() && this.settings.customizeSound);
        this.seekBarAmbientRight.setEnable(isAmbientRightAvailable() && this.settings.customizeSound);
        // Runs after both bars hold their stored progress, so the shared warning text sees both
        // current values.
        updateSeekBarWarning(this.seekBarAmbientLeft);
        updateSeekBarWarning(this.seekBarAmbientRight);
        // During a call or SCO connection every control, both switches included, is disabled
        // regardless of customizeSound, and the method returns before the normal enabling below.
        if (ZenithUtil.isCallOrScoConnected()) {
            this.switchBar.setEnabled(false);
            this.conversationBoostSwitch.setEnabled(false);
            setControlsEnabled(false);
            return;
        }
        this.switchBar.setEnabled(true);
        this.conversationBoostSwitch.setEnabled(true);
        // Otherwise both switches are usable and the remaining controls follow customizeSound.
        setControlsEnabled(this.settings.customizeSound);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_customize_sound);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        // Must be fetched before the switch state and the bar range below read it.
        this.settings = Application.coreService.getEarBudsInfo();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CUSTOMIZE_SOUND_UPDATE");
        ReceiverCompat.registerReceiver(this, this.coreStateReceiver, intentFilter, null, 4);
        this.ambientLevelTitle = (TextView) findViewById(IdRes.text_ambient_sound_level_title);
        this.layoutAmbientLeft = (ConstraintLayout) findViewById(IdRes.layout_ambient_sound_level_left);
        this.layoutAmbientRight = (ConstraintLayout) findViewById(IdRes.layout_ambient_sound_level_right);
        this.layoutHearingTest = (LinearLayout) findViewById(IdRes.layout_hearing_test);
        this.layoutAmbientTone = (LinearLayout) findViewById(IdRes.layout_ambient_sound_tone);
        this.layoutNoiseReduction = (ConstraintLayout) findViewById(IdRes.layout_noise_reduction_level);
        this.switchBar = (SeslSwitchBar) findViewById(IdRes.switch_bar);
        // The initial state is set before switchListener is passed to a, in the same order
        // updateUI uses.
        this.switchBar.setChecked(this.settings.customizeSound);
        this.switchBar.a(this.switchListener);
        this.debouncer = new Debouncer(new ActivityRunnable(this,1), 500L);
        this.hearingTestDesc = (TextView) findViewById(IdRes.hearing_test_desc);
        findViewById(IdRes.layout_hearing_test).setOnClickListener(new SoundClickListener(this,5));
        this.seekBarAmbientLeft = (CustomSeekBar) findViewById(IdRes.seekbar_ambient_sound_left);
        this.seekBarAmbientRight = (CustomSeekBar) findViewById(IdRes.seekbar_ambient_sound_right);
        this.imageLeftMinus = (ImageView) findViewById(IdRes.image_ambient_sound_left_minus);
        this.imageLeftPlus = (ImageView) findViewById(IdRes.image_ambient_sound_left_plus);
        this.imageRightMinus = (ImageView) findViewById(IdRes.image_ambient_sound_right_minus);
        this.imageRightPlus = (ImageView) findViewById(IdRes.image_ambient_sound_right_plus);
        this.ambientLeftLayout = (AccessibilitySeekBarLayout) findViewById(IdRes.layout_seekbar_ambient_sound_left);
        this.ambientRightLayout = (AccessibilitySeekBarLayout) findViewById(IdRes.layout_seekbar_ambient_sound_right);
        this.ambientWarningText = (TextView) findViewById(IdRes.text_ambient_sound_waring);
        // The range needs both the app feature flag and the earbuds' extraHearingEnhancementLv5
        // flag: max 4 gives levels 0 to 4, where 3 and 4 reach the warning threshold in
        // updateSeekBarWarning; max 2 gives 0 to 2, below it.
        if (MultiRoleHolder.hasFeature(Feature.EXTRA_HEARING_ENHANCEMENT_LV5) && this.settings.extraHearingEnhancementLv5) {
            this.seekBarAmbientLeft.setMax(4);
            this.seekBarAmbientRight.setMax(4);
        } else {
            this.seekBarAmbientLeft.setMax(2);
            this.seekBarAmbientRight.setMax(2);
        }
        this.seekBarAmbientLeft.setMode(8);
        this.seekBarAmbientRight.setMode(8);
        // Tick mark drawables stay in place but are made fully transparent.
        this.seekBarAmbientLeft.getTickMark().setAlpha(0);
        this.seekBarAmbientRight.getTickMark().setAlpha(0);
        ItemClickHolder warningText = new ItemClickHolder(getString(StringRes.customzie_sound_warning), 1);
        warningText.setSpan(0, new StyleSpan(0));
        warningText.setSpan(0, new LinkSpan(3, this));
        this.ambientWarningText.setText((SpannableString) warningText.text);
        // LinkMovementMethod is what lets the LinkSpan inside the warning text react to taps;
        // without it the link only displays.
        this.ambientWarningText.setMovementMethod(LinkMovementMethod.getInstance());
        this.imageLeftMinus.setOnClickListener(new SoundClickListener(this,6));
        this.imageLeftPlus.setOnClickListener(new SoundClickListener(this,7));
        this.imageRightMinus.setOnClickListener(new SoundClickListener(this,0));
        this.imageRightPlus.setOnClickListener(new SoundClickListener(this,1));
        this.ambientLeftLayout.setOnPerformAccessibilityActionListener(new AccessibilityActionListener(this,1));
        this.ambientRightLayout.setOnPerformAccessibilityActionListener(new AccessibilityActionListener(this,2));
        this.seekBarAmbientTone = (SeslSeekBar) findViewById(IdRes.seekbar_ambient_sound_tone);
        this.seekBarAmbientTone.setMode(8);
        this.seekBarAmbientTone.setProgressTintList(ColorStateList.valueOf(getApplication().getColor(ColorRes.progress_tint_color)));
        this.seekBarAmbientTone.setThumb(getDrawable(ColorIds.seekbar_thumb_ring));
        this.toneLayout = (AccessibilitySeekBarLayout) findViewById(IdRes.layout_seekbar_ambient_sound_tone);
        this.toneLayout.setOnPerformAccessibilityActionListener(new AccessibilityActionListener(this,0));
        this.layoutConversationBoost = (ConstraintLayout) findViewById(IdRes.layout_conversation_boost);
        this.layoutConversationBoost.setOnClickListener(new SoundClickListener(this,2));
        this.conversationBoostSwitch = (SwitchCompat) findViewById(IdRes.switch_conversation_boost);
        this.seekBarNoiseReduction = (SeslSeekBar) findViewById(IdRes.seekbar_noise_reduction_level);
        this.seekBarNoiseReduction.setMode(8);
        this.seekBarNoiseReduction.setProgressTintList(ColorStateList.valueOf(getApplication().getColor(ColorRes.progress_tint_color)));
        this.seekBarNoiseReduction.setThumb(getDrawable(ColorIds.seekbar_thumb_ring));
        this.noiseReductionLayout = (AccessibilitySeekBarLayout) findViewById(IdRes.layout_seekbar_noise_reduction_level);
        this.noiseReductionLayout.setOnPerformAccessibilityActionListener(new AccessibilityActionListener(this,3));
        this.imageNoiseReductionMinus = (ImageView) findViewById(IdRes.image_noise_reduction_minus);
        this.imageNoiseReductionMinus.setOnClickListener(new SoundClickListener(this,3));
        this.imageNoiseReductionPlus = (ImageView) findViewById(IdRes.image_noise_reduction_plus);
        this.imageNoiseReductionPlus.setOnClickListener(new SoundClickListener(this,4));
        // Reset so a search intent is acted on once per activity instance in onResume.
        this.searchIntentHandled = false;
        // Fills the ambient bars and the warning state from settings already here, before onResume
        // calls updateUI.
        updateAmbientSeekBars();
        updateSeekBarWarning(this.seekBarAmbientLeft);
        updateSeekBarWarning(this.seekBarAmbientRight);
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver from onCreate before the superclass tears down.
        unregisterReceiver(this.coreStateReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SamsungAnalyticsUtil.sendPage("272");
        // settings is not fetched again here; updateUI redraws from the object obtained in
        // onCreate.
        updateUI();
        // A search launch is handled once: after the flag is set, later resumes take the
        // log-and-return path even if the intent still came from search.
        if (this.searchIntentHandled || !AmbientVolumeLauncher.isFromSearch(getIntent())) {
            e_2.s("Zenith_CustomizeSoundActivity", "onResume : Intent is not from the search Activity");
            return;
        }
        this.searchIntentHandled = true;
        // Runs ActivityRunnable(this, 0) one second later on a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new ActivityRunnable(this,0), 1000L);
    }
}
