/*
 * onCreate finds the views and registers one MultiEventReceiver for status, mute, find-state and
 * disconnect broadcasts, then reads the current state once; onDestroy unregisters it. The start
 * button runs onStartClick, which stops the sound or starts it after a call check and, when an
 * earbud is worn, a confirming dialog. The three update methods are public and reread their state
 * from scratch, so they can run any number of times.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.broadcast.MultiEventReceiver;
import app.findmy.FindMyEarbudsState;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.setupwizard.DialogButtonListener;
import base.BaseActivity;
import compat.ReceiverCompat;
import dialog.AlertDialogBuilder;
import oobe.DispatchClickListener;

/**
 * Plays the find sound on the earbuds and mutes each earbud. The screen shows what
 * FindMyEarbudsState and the earbuds report, and closes when the earbuds disconnect.
 */
public class FindMyEarbudsActivity extends BaseActivity {
    private static final String TAG = "Zenith_FindMyEarbudsActivity";
    public static final int DEFAULT_VALUE = 0;

    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired, since
     * unregisterReceiver throws for a receiver that was never registered.
     */
    public final MultiEventReceiver findReceiver = new MultiEventReceiver(25, this);
    private TextView descriptionText;
    private Button startButton;
    private ImageView leftImage;
    private ImageView rightImage;
    private Button leftMuteButton;
    private Button rightMuteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_find_my_earbuds);
        setToolbar((Toolbar) findViewById(IdRes.toolbar));
        descriptionText = findViewById(IdRes.text_find_description);
        startButton = findViewById(IdRes.button_start);
        leftImage = findViewById(IdRes.image_mute_left);
        rightImage = findViewById(IdRes.image_mute_right);
        leftMuteButton = findViewById(IdRes.button_mute_left);
        rightMuteButton = findViewById(IdRes.button_mute_right);
        startButton.setOnClickListener(v -> onStartClick());
        // One listener instance is shared by all four mute views, images and buttons of both
        // sides.
        DispatchClickListener muteListener = new DispatchClickListener(12, this);
        leftImage.setOnClickListener(muteListener);
        leftMuteButton.setOnClickListener(muteListener);
        rightImage.setOnClickListener(muteListener);
        rightMuteButton.setOnClickListener(muteListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(CoreService.ACTION_MSG_ID_STATUS_UPDATED);
        filter.addAction(CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED);
        filter.addAction(CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED);
        filter.addAction(CoreService.ACTION_DEVICE_DISCONNECTED);
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        ReceiverCompat.registerReceiver(this, findReceiver, filter, null, 4);
        // The receiver is registered first and the screen then reads the current state, so it is
        // correct before any broadcast arrives.
        updateConnectionState();
        updateMuteState();
        updateFindStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(findReceiver);
    }

    /**
     * Stops a playing sound. Otherwise starts it, unless a call is going on; with an earbud in an
     * ear the start waits for the wearing dialog.
     */
    private void onStartClick() {
        // A press while the sound plays stops it instead of restarting it.
        if (FindMyEarbudsState.active) {
            FindMyEarbudsState.stop(null);
            return;
        }
        // During a call the sound is refused with a dialog and nothing is started.
        if (Util.isCalling()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setMessage(StringRes.can_t_play_during_call);
            builder.setPositiveButton(StringRes.ok, new DialogButtonListener(8));
            builder.show();
            return;
        }
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        // With neither earbud in an ear there is nothing to warn about, so the sound starts at
        // once.
        if (!info.wearingL && !info.wearingR) {
            startSound();
            return;
        }
        // The start is parked in FindMyEarbudsState until the user confirms in the dialog.
        FindMyEarbudsState.setCallback(this::startSound);
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(StringRes.find_my_earbuds_wearing_title);
        builder.setMessage(StringRes.find_my_earbuds_wearing_message);
        builder.setPositiveButton(StringRes.start, (dialog, which) -> {
            // The callback is taken and cleared before it runs, so one confirmation starts the
            // sound at most once.
            Runnable callback = FindMyEarbudsState.callback;
            FindMyEarbudsState.setCallback(null);
            if (callback != null) {
                callback.run();
            }
        });
        builder.setNegativeButton(StringRes.cancel, new DialogButtonListener(9));
        builder.show();
    }

    private void startSound() {
        // The analytics event is sent before the start request.
        SamsungAnalyticsUtil.sendEvent(SA.Event.FIND_MY_EARBUDS_PLAY_SOUND, "310", null, null);
        FindMyEarbudsState.start(null);
    }

    /**
     * Only the earbuds that are connected can be muted.
     */
    public void updateConnectionState() {
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        // A battery level above 0 counts as that side being connected. For example, batteryL 0
        // dims the left image to 40% alpha and disables its image and button.
        setSideEnabled(leftImage, leftMuteButton, info.batteryL > 0);
        setSideEnabled(rightImage, rightMuteButton, info.batteryR > 0);
    }

    private static void setSideEnabled(ImageView image, Button button, boolean enabled) {
        image.setEnabled(enabled);
        image.setAlpha(enabled ? 1.0f : 0.4f);
        button.setEnabled(enabled);
    }

    public void updateMuteState() {
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        // A nonzero mute status means muted, so that side's button offers unmute.
        leftMuteButton.setText(info.leftMuteStatus != 0 ? StringRes.unmute : StringRes.mute);
        rightMuteButton.setText(info.rightMuteStatus != 0 ? StringRes.unmute : StringRes.mute);
    }

    public void updateFindStatus() {
        boolean active = FindMyEarbudsState.active;
        Log.i(TAG, "updateFindStatus() : " + active);
        // Both the button text and the description follow the same active flag.
        startButton.setText(active ? StringRes.stop : StringRes.start);
        descriptionText.setText(active ? StringRes.find_my_earbuds_playing : StringRes.find_my_earbuds_desc);
    }
}
