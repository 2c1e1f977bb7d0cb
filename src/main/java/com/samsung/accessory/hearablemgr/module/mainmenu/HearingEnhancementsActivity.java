/*
 * Edits three hearing settings: a sound balance seek bar and switches for noise controls with one
 * earbud and for customising sound, all read from the shared EarBudsInfo. Each control's changes
 * go through its own Debouncer, 200 ms for the seek bar and 500 ms for each switch. A receiver for
 * three CoreService update actions is registered in onCreate and unregistered in onDestroy. Each
 * resume reloads the controls and creates a looping balance sample player, which onPause releases
 * along with audio focus; an intent from search is acted on once, one second after resume.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import launcher.AmbientVolumeLauncher;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import base.BaseActivity;

import helper.Debouncer;

import app.broadcast.MultiEventReceiver;
import app.broadcast.TaskDispatcher;

import compat.ReceiverCompat;

import app.fota.ui.HearingEnhancementsCheckListener;
import app.fota.ui.HearingEnhancementsClickListener;
import app.fota.ui.HearingEnhancementsRunnable;

import app.res.IdRes;
import app.res.LayoutRes;
import res.RawRes;
import app.res.StringRes;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import tasks.ActivityRunnable;

import ralvavio.listeners.AudioFocusListener;

import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.ui.AccessibilitySeekBarLayout;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

public class HearingEnhancementsActivity extends BaseActivity {
    public static final int requestCode;
    public SeslSeekBar soundBalanceSeekBar;
    public SwitchCompat noiseControlsSwitch;
    public SwitchCompat customizeSoundSwitch;
    public AudioManager audioManager;
    public EarBudsInfo settings;
    public AccessibilitySeekBarLayout seekBarLayout;
    public Debouncer seekBarDelay;
    public Debouncer noiseControlsDelay;
    public Debouncer customizeSoundDelay;
    public MediaPlayer balanceMediaPlayer;
    public boolean isPlaying = false;
    public int lastProgress;
    /**
     * Set once the search intent has been acted on, so later resumes with the same intent do not
     * post the delayed task again.
     */
    public boolean searchIntentHandled;
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 1);
    public final MultiEventReceiver settingsReceiver = new MultiEventReceiver(28, this);

    static {
        // Fixed at 0, unlike the hash-derived request code used by the calibration screen.
        requestCode = 0;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The analytics event is sent before finishing so leaving by the up button is recorded.
        SamsungAnalyticsUtil.sendEvent("1000", "271", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    public final String getSeekBarDescription() {
        // Progress is scaled with float division to a 0..100 percentage and truncated; progress 3
        // of max 4 gives 75, so left reads 50 and right reads 150, and the midpoint gives 100 on
        // both sides.
        int progress = (int) ((float) this.soundBalanceSeekBar.getProgress() / this.soundBalanceSeekBar.getMax() * 100.0F);
        return getString(StringRes.seekbar_left_va, (100 - progress) * 2) + ", " + getString(StringRes.seekbar_right_va, progress * 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_HearingEnhancementsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_hearing_enhancements);
        this.settings = Application.coreService.getEarBudsInfo();
        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);
        // Seek bar changes settle for 200 ms before the ActivityRunnable runs, so dragging does
        // not fire on every step.
        this.seekBarDelay = new Debouncer(new ActivityRunnable(3, this), 200L);
        SeslSeekBar seslSeekBar = findViewById(IdRes.sound_balance_seekbar);
        this.soundBalanceSeekBar = seslSeekBar;
        seslSeekBar.setMode(8);
        // Tick marks stay drawn but with alpha 0, hiding them without changing the bar's mode.
        this.soundBalanceSeekBar.getTickMark().setAlpha(0);
        this.soundBalanceSeekBar.setOnSeekBarChangeListener(new g_2(12, this));
        AccessibilitySeekBarLayout layout = findViewById(IdRes.layout_seekbar);
        this.seekBarLayout = layout;
        // Computed from the bar's progress at this point, which is before onResume loads
        // settings.hearingEnhancements.
        layout.setContentDescription(getSeekBarDescription());
        // Accessibility actions on the wrapper layout are handed to TaskDispatcher mode 27 rather
        // than to the seek bar itself.
        this.seekBarLayout.setOnPerformAccessibilityActionListener(new TaskDispatcher(27, this));
        // Switch changes wait 500 ms, longer than the seek bar, before their runnable runs.
        this.noiseControlsDelay = new Debouncer(new HearingEnhancementsRunnable(this, 1), 500L);
        SwitchCompat switchCompat = findViewById(IdRes.switch_noise_controls_with_one_earbud);
        this.noiseControlsSwitch = switchCompat;
        switchCompat.setChecked(this.settings.noiseControlsWithOneEarbud);
        this.noiseControlsSwitch.setOnCheckedChangeListener(new HearingEnhancementsCheckListener(this, 1));
        // Both the switch row and the outer row take clicks, each with its own listener mode.
        findViewById(IdRes.layout_noise_controls_with_one_earbud_switch).setOnClickListener(new HearingEnhancementsClickListener(this, 2));
        findViewById(IdRes.layout_noise_controls_with_one_earbud).setOnClickListener(new HearingEnhancementsClickListener(this, 3));
        this.customizeSoundDelay = new Debouncer(new HearingEnhancementsRunnable(this, 0), 500L);
        SwitchCompat customizeSoundSwitch = findViewById(IdRes.switch_customize_sound);
        this.customizeSoundSwitch = customizeSoundSwitch;
        customizeSoundSwitch.setChecked(this.settings.customizeSound);
        this.customizeSoundSwitch.setOnCheckedChangeListener(new HearingEnhancementsCheckListener(this, 0));
        findViewById(IdRes.layout_customize_sound_switch).setOnClickListener(new HearingEnhancementsClickListener(this, 0));
        findViewById(IdRes.layout_customize_sound).setOnClickListener(new HearingEnhancementsClickListener(this, 1));
        // "audio" is the AUDIO_SERVICE name, fetched from the application context rather than the
        // activity.
        this.audioManager = (AudioManager) Application.instance.getSystemService("audio");
        this.searchIntentHandled = false;
        IntentFilter filter = new IntentFilter();
        // All three update actions go to the same receiver, which tells them apart by action.
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_HEARING_ENHANCEMENTS_UPDATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_WITH_ONE_EARBUD_UPDATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CUSTOMIZE_SOUND_UPDATE");
        ReceiverCompat.registerReceiver(this, this.settingsReceiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the receiver stays active while paused and
        // stopped.
        unregisterReceiver(this.settingsReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Audio focus is given up on every pause, so a sample playing through the listener stops
        // claiming output when the screen leaves.
        this.audioManager.abandonAudioFocus(this.audioFocusListener);
        MediaPlayer mediaPlayer = this.balanceMediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field after release keeps later code from touching a released player;
            // onResume builds a new one.
            this.balanceMediaPlayer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Controls are reloaded from settings on every resume, so changes made while paused show
        // up.
        this.soundBalanceSeekBar.setProgress(this.settings.hearingEnhancements);
        this.noiseControlsSwitch.setChecked(this.settings.noiseControlsWithOneEarbud);
        this.customizeSoundSwitch.setChecked(this.settings.customizeSound);
        this.balanceMediaPlayer = MediaPlayer.create(this, RawRes.zenith_lr_balance);
        // Looping keeps the balance sample repeating for as long as it plays.
        this.balanceMediaPlayer.setLooping(true);
        SamsungAnalyticsUtil.sendPage("271");
        // Skips when the search intent was already handled or the launch did not come from search.
        if (this.searchIntentHandled || !AmbientVolumeLauncher.isFromSearch(getIntent())) {
            e_2.s("Zenith_HearingEnhancementsActivity", "onResume : Intent is not from the search Activity");
            return;
        }
        this.searchIntentHandled = true;
        // A new Handler uses the current thread's looper; the search task runs one second later,
        // once the refreshed views are in place.
        new Handler().postDelayed(new HearingEnhancementsRunnable(this, 2), 1000L);
    }

}
