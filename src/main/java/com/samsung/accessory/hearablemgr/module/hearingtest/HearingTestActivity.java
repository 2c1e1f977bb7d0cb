/*
 * Runs a hearing test as pages in a ViewPager2 and plays a looping test tone for each step while
 * the app holds audio focus. Swiping is turned off, so pages change only through selectPage or
 * startTest. onCreate picks the first page from the stored hearingTestStep, records whether
 * auto-adjust sound was on, and registers a receiver for call, SCO and status broadcasts.
 * playTestMusic and stopTestMusic share the player, the focus flag and the playing flag; focus is
 * requested before the test page is shown or a tone starts, and onDestroy gives it back through
 * stopTestMusic. Back handling depends on the current page.
 */
package com.samsung.accessory.hearablemgr.module.hearingtest;

import app.broadcast.MultiEventReceiver;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.message.SettingsMessage;

import app.res.IdRes;
import app.res.LayoutRes;
import res.RawRes;
import app.res.StringRes;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;

import app.audio.AudioFocusListener;

import app.soundeffect.DialogClickListener;

import app.setupwizard.DialogButtonListener;

import compat.ReceiverCompat;

import app.log.Logger2;

import com.bumptech.glide.e_2;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.accessory.hearablemgr.Application;

public class HearingTestActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public static final int PAGE_INDEX_TEST_STEP1 = 2;

    public ViewPager2 viewPager;
    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    /**
     * The value of autoAdjustSound, read once at the end of onCreate. On page 1, onBackPressed
     * sends the stop message only when this was false.
     */
    public boolean initialAutoAdjust;
    /**
     * Remembers a granted focus request so that later calls do not ask again. Only stopTestMusic
     * clears it.
     */
    public boolean audioFocusGranted = false;
    public boolean musicPlaying = false;
    public int defaultTestIndex = 3;

    /**
     * The same listener instance is used to request focus and to abandon it, because
     * abandonAudioFocus finds the request by its listener.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this);

    // Runs the inherited back handling, skipping this activity's own override.
    public static void performDefaultBackPressed(HearingTestActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Returns true at once if focus is already held. Otherwise it asks for AUDIOFOCUS_GAIN and
     * sets the flag only when the result is AUDIOFOCUS_REQUEST_GRANTED. Any other result, such as
     * failed or delayed, returns false, and callers then skip the page change or the playback.
     */
    public boolean requestAudioFocusIfNeeded() {
        if (audioFocusGranted) {
            return true;
        }
        int result = DeviceUtils.requestAudioFocus(audioManager, audioFocusListener, AudioManager.AUDIOFOCUS_GAIN);
        Logger2.logValue("requestAudioFocus() result : ", "Zenith_HearingTestActivity", result);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            audioFocusGranted = true;
            return true;
        }
        Logger2.logValue("isAudioFocusGain() false result : ", "Zenith_HearingTestActivity", result);
        return false;
    }

    public void selectPage(int index) {
        // The false argument jumps to the page without the smooth-scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Focus is abandoned even when none is held. The player is null-checked, so this also works
     * when nothing is playing, as in onDestroy.
     */
    public void stopTestMusic() {
        audioManager.abandonAudioFocus(audioFocusListener);
        audioFocusGranted = false;

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        musicPlaying = false;
    }

    /**
     * Index 1 plays the standard clip and indexes 2 to 5 play single tones. For example,
     * playTestMusic(3) gets focus, releases the old player, creates the 800 Hz clip, starts it
     * looping and sets musicPlaying. Index 0 and any other value release the old player and
     * return, which leaves silence while focus stays held and musicPlaying keeps its old value.
     */
    public void playTestMusic(int index) {
        e_2.s("Zenith_HearingTestActivity", "playTestMusic() index : " + index);

        if (!requestAudioFocusIfNeeded()) {
            return;
        }
        // The previous player is released before a new one is made, so a change of step never
        // leaves two players running.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        switch (index) {
            // Because default falls through to case 0, any index outside 1 to 5 behaves like 0.
            default:
            case 0:
                e_2.s("Zenith_HearingTestActivity", "index is 0 : first time test");
                return;
            case 1:
                mediaPlayer = MediaPlayer.create(this, RawRes.hearing_test_standard);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this, RawRes.hearing_test_270hz);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(this, RawRes.hearing_test_800hz);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, RawRes.hearing_test_4000hz);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, RawRes.hearing_test_6700hz);
                break;
        }
        // Looping keeps the tone going until the next playTestMusic call, stopTestMusic, or
        // onPause.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        musicPlaying = true;
    }

    @Override
    public void onBackPressed() {
        int currentPage = viewPager.getCurrentItem();
        if (currentPage == 0) {
            super.onBackPressed();
        } else if (currentPage == 1) {
            CoreService coreService = Application.coreService;
            EarBudsInfo settings = coreService.getEarBudsInfo();
            // This runs only when auto-adjust was off when the screen opened, is on now, and has
            // not already been stopped. Setting autoAdjustStopped before sending means a second
            // back press does not send the message again. The message carries the current ambient
            // levels, the tone, the noise-reduction level and the conversation-boost flag.
            if (!initialAutoAdjust && settings.autoAdjustSound && !settings.autoAdjustStopped) {
                settings.autoAdjustStopped = true;
                int leftLevel = settings.ambientLevelLeft;
                int rightLevel = settings.ambientLevelRight;
                int levelMode = settings.ambientSoundTone;
                boolean isAdjusted = settings.conversationBoost;
                int volumeLevel = settings.noiseReductionLevel;
                coreService.sendSppMessage(new SettingsMessage(true, leftLevel, rightLevel, levelMode, volumeLevel, isAdjusted));
            }
            super.onBackPressed();
        } else {
            // Pages 2 and later do not leave directly. They show a confirmation dialog, and its
            // buttons decide what happens next.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(StringRes.auto_adjust_sound_stop_dialog_message);
            builder.setPositiveButton(StringRes.button_stop, new DialogClickListener(2, this));
            builder.setNegativeButton(Application.instance.getString(StringRes.back), new DialogButtonListener(7));
            builder.create().show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through the same page-dependent back logic.
        onBackPressed();
        return true;
    }


    /**
     * Registered in onCreate and unregistered in onDestroy, so the broadcasts are received only
     * for the lifetime of this activity.
     */
    public final MultiEventReceiver eventReceiver = new MultiEventReceiver(20, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_HearingTestActivity", "onCreate()");

        // Passing null means the base class restores no saved instance state, so the pager always
        // starts fresh.
        super.onCreate(null);
        setContentView(LayoutRes.activity_hearing_test);
        setToolbar((Toolbar) findViewById(IdRes.toolbar));

        HearingTestAdapter adapter = new HearingTestAdapter(this);
        viewPager = findViewById(IdRes.viewpager);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setUserInputEnabled(false);
        audioManager = (AudioManager) Application.instance.getSystemService("audio");
        int hearingTestStep = Application.coreService.getEarBudsInfo().hearingTestStep;
        // Step 0 opens the intro page. Any other stored step jumps to page 1, but only if focus is
        // granted; if it is not, the pager stays on its first item.
        if (hearingTestStep == 0) {
            viewPager.setCurrentItem(0, false);
        } else {
            e_2.s("Zenith_HearingTestActivity", "startTest()");
            if (requestAudioFocusIfNeeded()) {
                selectPage(1);
            }
        }
        initialAutoAdjust = Application.coreService.getEarBudsInfo().autoAdjustSound;

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        // 4: receiver is not exported
        ReceiverCompat.registerReceiver(this, eventReceiver, filter, null, 4);
    }

    @Override
    public void onDestroy() {
        Log.i("Zenith_HearingTestActivity", "onDestroy()");
        stopTestMusic();
        unregisterReceiver(eventReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("Zenith_HearingTestActivity", "onPause()");
        // The player is paused but not released, and onResume does not restart it. The tone stays
        // paused until playTestMusic is called again, while musicPlaying still reads true.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Zenith_HearingTestActivity", "onResume()");
    }

    @Override
    public void setTitle(int titleId) {
        // The title is set on both the toolbar and the collapsing layout, so the expanded and
        // collapsed headers show the same text.
        Toolbar toolbar = findViewById(IdRes.toolbar);
        toolbar.setTitle(titleId);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(IdRes.collapsing_app_bar);
        collapsingToolbarLayout.setTitle(getString(titleId));
    }

    /**
     * Uses the same focus check as onCreate: the page changes only when focus is held.
     */
    public void startTest(int page) {
        e_2.s("Zenith_HearingTestActivity", "startTest()");
        if (requestAudioFocusIfNeeded()) {
            selectPage(page);
        }
    }

    /**
     * Lets the static performDefaultBackPressed reach the base back handling without running this
     * class's page-dependent override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
