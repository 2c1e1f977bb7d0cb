/*
 * Runs the earbud adaptation screen as a small state machine held in currentState, where
 * updateStateUi redraws the shared views for each of the states 0 to 3. onCreate opens on state 3
 * when the earbuds report aeqFitting, and on state 0 otherwise. State 1 plays a test clip, sends
 * the fit-test SPP message and posts a 5-second delayed task. State 2 shows left and right fit
 * results, and state 3 shows standard and customized options read from aeqStatusMode. Commands
 * reach the earbuds through Application.coreService, and onDestroy undoes the audio, the pending
 * task, the fit-test flag and the receiver.
 */
package com.samsung.accessory.hearablemgr.module.ralvavio;

import app.setupwizard.DialogCancelListener;

import app.broadcast.MultiEventReceiver;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.message.DiagnosticsMsgNoiseControl;

import app.log.Logger2;

import app.bluetooth.helper.DeviceUtils;

import base.BaseActivity;

import app.bluetooth.manager.AppUtils;

import compat.ReceiverCompat;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import dialog.AlertDialogBuilder;

import alert.AlertDialogBuilderParams;

import androidx.fragment.app.n_2;

import ralvavio.listeners.AdaptationButtonClick;
import ralvavio.listeners.AdaptationModeClick;
import ralvavio.listeners.AdaptationDialogClick;
import ralvavio.listeners.AudioFocusListener;
import ralvavio.listeners.GuideCompletionListener;

import strings.StringUtil;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.Application;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

public class RalvaVioActivity extends BaseActivity {
    /**
     * State 0 is the one drawn by the last branch of updateStateUi, and onCreate and resetState
     * both return to it.
     */
    public static final int INITIAL_STATE = 0;
    public AudioManager audioManager;
    /**
     * The same listener instance is passed to the focus request and to abandonAudioFocus, so
     * abandoning releases exactly the request made in startTestSound.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 0);
    public LottieAnimationView animationView;
    public LinearLayout fitResultLayout;
    public TextView contentsText;
    /**
     * Null means no clip is loaded; startTestSound creates it lazily and stopTestSound releases it
     * and sets it back to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set only after audio focus was granted, so it records the level of the last clip actually
     * started.
     */
    public int testSoundLevel;
    public final Handler handler = new Handler();
    /**
     * Only 0 to 3 have branches in updateStateUi; any other value leaves the screen unchanged.
     */
    public int currentState;
    /**
     * Holds the 5-second task posted on entering state 1; onDestroy clears it so it cannot run on
     * a destroyed activity.
     */
    public final Handler delayHandler = new Handler();
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    public final MultiEventReceiver stateReceiver = new MultiEventReceiver(19, this);

    /**
     * The radio and highlight flags and the command flag are independent inputs, so callers must
     * pass matching values for the screen and the earbuds to agree.
     */
    public static void updateCompareSelection(RalvaVioActivity activity,
            RadioButton standardButton, RadioButton customizedButton, boolean standard, boolean customized,
            boolean isStandard) {
        standardButton.setChecked(standard);
        customizedButton.setChecked(customized);
        activity.setOptionSelected(
                (ImageView) activity.findViewById(ralvavio.R.id.image_standard),
                (TextView) activity.findViewById(ralvavio.R.id.text_standard),
                standard);
        activity.setOptionSelected(
                (ImageView) activity.findViewById(ralvavio.R.id.image_customized),
                (TextView) activity.findViewById(ralvavio.R.id.text_customized),
                customized);
        // isStandard true sends command 0 and false sends command 1.
        sendAdaptationCommand(!isStandard ? 1 : 0);
    }

    /**
     * Returns to state 0, sends adaptation command 4, then redraws from the reset value.
     */
    public static void resetState(RalvaVioActivity activity) {
        activity.currentState = INITIAL_STATE;
        sendAdaptationCommand(4);
        activity.updateStateUi(activity.currentState);
    }

    public static void sendFitTestSppMessage(boolean value) {
        Logger2.logValue("sendFitTestSppMessage : ", "Zenith_RalvaVioActivity", value);
        // true becomes byte 1 and false becomes byte 0; onDestroy sends false so the earbuds leave
        // the test even if it never finished.
        AppUtils.sendSppCommand((byte) -99, value ? (byte) 1 : (byte) 0, Application.coreService);
    }

    /**
     * command is cast to byte, so values outside -128 to 127 wrap; Application.coreService must
     * already be set.
     */
    public static void sendAdaptationCommand(int command) {
        CoreService service = Application.coreService;
        DiagnosticsMsgNoiseControl msg = new DiagnosticsMsgNoiseControl((byte) -38, (byte) command, 4, (byte) 0);
        service.sendSppMessage(msg);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        Logger2.appendAndLog(new StringBuilder("onSupportNavigateUp  currentState : "), this.currentState, "Zenith_RalvaVioActivity");
        int i = this.currentState;
        // During states 1 and 2 leaving needs confirmation; returning false keeps the activity
        // open until a dialog button is chosen.
        if (i == 1 || i == 2) {
            showBackDialog();
            return false;
        }
        // Any other state closes the screen without asking.
        finish();
        return super.onSupportNavigateUp();
    }

    public final void showBackDialog() {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        String string = Application.instance.getString(ralvavio.R.string.back_button_dialog_desc);
        // The message is written straight into the builder's params object rather than through a
        // setter.
        AlertDialogBuilderParams params = (AlertDialogBuilderParams) alertDialogBuilder.params;
        params.message = string;
        alertDialogBuilder.setNegativeButton(Application.instance.getString(ralvavio.R.string.back),
                new DialogCancelListener(13));
        alertDialogBuilder.setPositiveButton(Application.instance.getString(ralvavio.R.string.stop_test_button),
                new AdaptationDialogClick(this, 1));
        alertDialogBuilder.show();
    }

    /**
     * enabled only picks the text colour and background shape; it does not change whether the view
     * responds to clicks.
     */
    public final void setButtonStyle(TextView textView, int textRes, boolean enabled) {
        textView.setText(textRes);
        textView.setTextColor(getApplicationContext().getColor(
                enabled ? ralvavio.R.color.color_button_text : ralvavio.R.color.color_button_text_grey));
        textView.setBackground(getApplicationContext().getDrawable(
                enabled ? ralvavio.R.drawable.button_shape : ralvavio.R.drawable.button_shape_grey));
    }

    /**
     * Any aeqStatusMode other than 0 or 1 leaves both options unselected. The click listeners
     * are replaced every time the layout is shown.
     */
    public final void updateCompareLayout(boolean isVisible) {
        // GONE removes the block from layout so the remaining views close the gap.
        findViewById(ralvavio.R.id.layout_compare).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            // Read again each time the block is shown, so the selection follows the latest earbud
            // status.
            int adaptiveSoundMode = Application.coreService.getEarBudsInfo().aeqStatusMode;
            boolean standard = adaptiveSoundMode == 0;
            boolean customized = adaptiveSoundMode == 1;

            RadioButton standardButton = this.findViewById(ralvavio.R.id.radio_button_standard);
            RadioButton customizedButton = this.findViewById(ralvavio.R.id.radio_button_customized);

            standardButton.setChecked(standard);
            customizedButton.setChecked(customized);

            this.setOptionSelected(
                    (ImageView) this.findViewById(ralvavio.R.id.image_standard),
                    (TextView) this.findViewById(ralvavio.R.id.text_standard),
                    standard);

            // Both option buttons receive the same radio pair and differ only in the last
            // argument, 0 for standard and 1 for customized.
            this.findViewById(ralvavio.R.id.button_standard).setOnClickListener(
                    new AdaptationModeClick(this, standardButton, customizedButton, 0));

            this.setOptionSelected(
                    (ImageView) this.findViewById(ralvavio.R.id.image_customized),
                    (TextView) this.findViewById(ralvavio.R.id.text_customized),
                    customized);

            this.findViewById(ralvavio.R.id.button_customized).setOnClickListener(
                    new AdaptationModeClick(this, standardButton, customizedButton, 1));
        }
    }

    /**
     * The background alpha is forced to 255 on every call, so a selection always draws fully
     * opaque whatever alpha the drawable had before.
     */
    public final void setOptionSelected(ImageView imageView, TextView textView, boolean selected) {
        imageView.setImageResource(
                selected ? ralvavio.R.drawable.sound : ralvavio.R.drawable.sound_unselect);
        imageView.setBackgroundResource(
                selected ? ralvavio.R.drawable.bg_select : ralvavio.R.drawable.bg_normal);
        imageView.getBackground().setAlpha(255);
        textView.setTextColor(getApplicationContext().getColor(
                selected ? ralvavio.R.color.color_text_ear_adaptation_select_sound
                        : ralvavio.R.color.color_text_ear_adaptation_unselect_sound));
    }

    /**
     * textRes is used only when linkVisible is true, which is why callers pass 0 when hiding it.
     */
    public final void setContentLink(int textRes, boolean linkVisible) {
        TextView textView = findViewById(ralvavio.R.id.text_ear_adaptation_contents2);
        textView.setVisibility(linkVisible ? View.VISIBLE : View.GONE);
        if (linkVisible) {
            textView.setText(textRes);
            // 8: underline the link text
            textView.setPaintFlags(textView.getPaintFlags() | 8);
            // The listener is set again each time the link is shown.
            textView.setOnClickListener(new AdaptationButtonClick(this, 2));
        }
    }

    public final void setTitle(int titleRes, boolean titleVisible) {
        TextView textView = this.findViewById(ralvavio.R.id.text_ear_adaptation_title);
        // INVISIBLE keeps the title's space in the layout, unlike the link and compare block,
        // which use GONE.
        textView.setVisibility(titleVisible ? View.VISIBLE : View.INVISIBLE);
        if (titleVisible) {
            textView.setText(titleRes);
        }
    }

    public final void setButton2LineVisible(boolean isVisible) {
        findViewById(ralvavio.R.id.button_2_line_layout).setVisibility(
                isVisible ? View.VISIBLE : View.GONE);
    }

    public final void startTestSound(int soundLevel) {
        // This returns early only when other music is playing, soundLevel is above 0 and no player
        // exists; level 0 always goes on to request focus.
        if (this.audioManager.isMusicActive() && soundLevel > 0 && this.mediaPlayer == null) {
            com.bumptech.glide.e_2.s("Zenith_RalvaVioActivity", "isMusicActive : "
                    + this.audioManager.isMusicActive() + ", mMediaPlayer: " + this.mediaPlayer);
            return;
        }
        com.bumptech.glide.e_2.s("Zenith_RalvaVioActivity", "startTestSound");
        int result = DeviceUtils.requestAudioFocus(this.audioManager, this.audioFocusListener, 2);
        Logger2.logValue("startTestSound - result :", "Zenith_RalvaVioActivity", result);
        // Playback starts only when the focus request returns 1.
        if (result == 1) {
            this.testSoundLevel = soundLevel;
            if (this.mediaPlayer == null) {
                int ear_adaptation_result = ralvavio.R.raw.ear_adaptation_result;
                int ear_adaptation_test = ralvavio.R.raw.ear_adaptation_test;
                // Level 0 picks the test clip and any other level the result clip, but an existing
                // player is reused, so the level then has no effect on which clip plays.
                if (soundLevel != 0) {
                    ear_adaptation_test = ear_adaptation_result;
                }
                this.mediaPlayer = MediaPlayer.create(this, ear_adaptation_test);
            }
            this.mediaPlayer.setLooping(false);
            this.mediaPlayer.start();
            // The completion listener is attached on every start, including starts that reuse a
            // player.
            this.mediaPlayer.setOnCompletionListener(new GuideCompletionListener(this));
        }
    }

    public final void stopTestSound() {
        // Focus is abandoned even when no player exists, so the call is harmless when nothing is
        // playing.
        this.audioManager.abandonAudioFocus(this.audioFocusListener);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.mediaPlayer.release();
            // Clearing the field makes the next startTestSound build a fresh player.
            this.mediaPlayer = null;
        }
    }

    /**
     * Each branch sets the animation, the result layout, the title, the contents, the link, the
     * compare block, both buttons and the screen-on flag, so nothing from the previous state
     * lingers.
     */
    public final void updateStateUi(int state) {
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        return;
                    }
                    // State 3 shows the compare options with a single enabled button.
                    this.animationView.setVisibility(View.VISIBLE);
                    this.fitResultLayout.setVisibility(View.INVISIBLE);
                    setTitle(ralvavio.R.string.ear_adaptation_compare_title, true);
                    this.contentsText.setText(ralvavio.R.string.ear_adaptation_compare_desc);
                    setContentLink(0, false);
                    updateCompareLayout(true);
                    setButton2LineVisible(false);
                    setButtonStyle((TextView) this.findViewById(
                            ralvavio.R.id.text_button_1_line),
                            ralvavio.R.string.button_test_again, true);
                    this.getWindow().clearFlags(128);
                } else {
                    // State 2 shows the per-ear fit results with both buttons.
                    this.animationView.setVisibility(View.INVISIBLE);
                    this.fitResultLayout.setVisibility(View.VISIBLE);
                    EarBudsInfo deviceStatus = Application.coreService.getEarBudsInfo();
                    // Only a result of exactly 1 counts as a good fit; any other value is drawn as
                    // poor.
                    int leftGood = deviceStatus.fitTestLeftResult == 1 ? 1 : 0;
                    int rightGood = deviceStatus.fitTestRightResult == 1 ? 1 : 0;
                    ((ImageView) findViewById(ralvavio.R.id.image_fit_test_left)).setColorFilter(
                            getApplicationContext().getColor(leftGood != 0 ? ralvavio.R.color.fit_test_text_normal_color
                                    : ralvavio.R.color.fit_test_text_loose_color));
                    ((ImageView) findViewById(ralvavio.R.id.image_fit_test_right)).setColorFilter(
                            getApplicationContext().getColor(rightGood != 0 ? ralvavio.R.color.fit_test_text_normal_color
                                    : ralvavio.R.color.fit_test_text_loose_color));
                    TextView textView = (TextView) findViewById(ralvavio.R.id.text_fit_test_left_result);
                    TextView textView2 = (TextView) findViewById(ralvavio.R.id.text_fit_test_right_result);
                    textView.setTextColor(getApplicationContext().getColor(
                            leftGood != 0 ? ralvavio.R.color.fit_test_text_normal_color
                                    : ralvavio.R.color.fit_test_text_loose_color));
                    textView2.setTextColor(getApplicationContext().getColor(
                            rightGood != 0 ? ralvavio.R.color.fit_test_text_normal_color
                                    : ralvavio.R.color.fit_test_text_loose_color));
                    textView.setText(leftGood != 0 ? ralvavio.R.string.good_fit : ralvavio.R.string.poor_fit);
                    textView2.setText(rightGood != 0 ? ralvavio.R.string.good_fit : ralvavio.R.string.poor_fit);
                    setTitle(ralvavio.R.string.ear_adaptation_poor_fit_title, true);
                    // Left good and right poor gives the first message, left poor and right good
                    // the second, both poor the third, and both good an empty body.
                    String str = leftGood != 0
                            ? rightGood == 0
                                    ? getString(ralvavio.R.string.ear_adaptation_poor_fit_left_good_right_poor)
                                    : ""
                            : rightGood != 0
                                    ? getString(ralvavio.R.string.ear_adaptation_poor_fit_left_poor_right_good)
                                    : getString(ralvavio.R.string.ear_adaptation_poor_fit_left_poor_right_poor);
                    this.contentsText.setText(str);
                    setContentLink(ralvavio.R.string.fit_test_link, true);
                    updateCompareLayout(false);
                    setButton2LineVisible(true);
                    setButtonStyle((TextView) this.findViewById(
                            ralvavio.R.id.text_button_2_line),
                            ralvavio.R.string.button_test_again, true);
                    // The single-line button is greyed here while the two-line button stays
                    // enabled.
                    setButtonStyle((TextView) this.findViewById(
                            ralvavio.R.id.text_button_1_line),
                            ralvavio.R.string.ear_adaptation_test_skip, false);
                    this.getWindow().clearFlags(128);
                }
            } else {
                // State 1 has side effects: every call restarts the clip at level 0, sends
                // fit-test true and posts another delayed task.
                this.fitResultLayout.setVisibility(View.INVISIBLE);
                this.animationView.setVisibility(View.VISIBLE);
                setTitle(ralvavio.R.string.ear_adaptation_processing_title, true);
                this.contentsText.setText(ralvavio.R.string.keep_your_earbuds_in);
                setContentLink(0, false);
                updateCompareLayout(false);
                setButton2LineVisible(false);
                setButtonStyle((TextView) this.findViewById(
                        ralvavio.R.id.text_button_1_line),
                        ralvavio.R.string.ear_adaptation_test_stop, false);
                startTestSound(0);
                sendFitTestSppMessage(true);
                // The task runs 5 seconds later on delayHandler unless onDestroy removes it first.
                this.delayHandler.postDelayed(new n_2(3, this), 5000L);
                // 128: keep the screen on while the test runs
                this.getWindow().addFlags(128);
            }
        } else {
            // State 0 has no title and shows the ready text followed by the instruction.
            this.fitResultLayout.setVisibility(View.INVISIBLE);
            this.animationView.setVisibility(View.VISIBLE);
            setTitle(0, false);
            // The two strings are joined with one space between them.
            StringBuilder builder = StringUtil.builderOf(getString(ralvavio.R.string.ear_adaptation_ready_desc), " ");
            builder.append(getString(ralvavio.R.string.put_your_earbuds_in_to_start));
            String text = builder.toString();
            this.contentsText.setText(text);
            setContentLink(0, false);
            updateCompareLayout(false);
            setButton2LineVisible(false);
            setButtonStyle((TextView) this.findViewById(
                    ralvavio.R.id.text_button_1_line),
                    ralvavio.R.string.check_how_to_tap_start, true);
            this.getWindow().clearFlags(128);
        }
    }

    @Override
    public final void onBackPressed() {
        // This is the same confirmation rule as onSupportNavigateUp, but without the analytics
        // event.
        Logger2.appendAndLog(new StringBuilder("onBackPressed  currentState : "), this.currentState, "Zenith_RalvaVioActivity");
        int i = this.currentState;
        if (i == 1 || i == 2) {
            showBackDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_RalvaVioActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(ralvavio.R.layout.activity_ear_adaptation);
        this.setToolbar((Toolbar) this.findViewById(
                ralvavio.R.id.toolbar));
        this.currentState = INITIAL_STATE;
        boolean adaptiveSoundDone = Application.coreService.getEarBudsInfo().aeqFitting;
        // A finished fitting on the earbuds skips straight to the compare state.
        if (adaptiveSoundDone) { currentState = 3; }
        this.animationView = (LottieAnimationView) this.findViewById(
                ralvavio.R.id.layout_vi_animation);
        this.fitResultLayout = (LinearLayout) this.findViewById(
                ralvavio.R.id.layout_ear_fit_result);
        this.contentsText = (TextView) this.findViewById(
                ralvavio.R.id.text_ear_adaptation_contents1);
        // This runs before audioManager is assigned, which works because states 0 and 3 never
        // touch it; starting in state 1 here would need audioManager set first.
        this.updateStateUi(this.currentState);
        // One listener class serves the one-line button, the two-line button and the link, chosen
        // by its second argument: 0, 1 and 2.
        this.findViewById(ralvavio.R.id.text_button_1_line).setOnClickListener(
                new AdaptationButtonClick(this, 0));
        this.findViewById(ralvavio.R.id.button_2_line_layout).setOnClickListener(
                new AdaptationButtonClick(this, 1));

        // Initialize audio service
        this.audioManager = (AudioManager) Application.instance.getSystemService("audio");

        // Register broadcast receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_STATUS");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        // The filter covers the five CoreService actions above, including disconnection and call
        // or SCO changes.
        ReceiverCompat.registerReceiver(this, this.stateReceiver, filter, null, 4);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending callbacks are removed before the fit-test stop message and the audio teardown,
        // so the delayed task cannot act after these.
        this.delayHandler.removeCallbacksAndMessages(null);
        sendFitTestSppMessage(false);
        stopTestSound();
        unregisterReceiver(this.stateReceiver);
    }

    @Override
    public final void onPause() {
        // Pausing stops the clip but keeps currentState, so resuming does not restart the sound.
        stopTestSound();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Resuming only delegates; no state is redrawn here.
        super.onResume();
    }
}
