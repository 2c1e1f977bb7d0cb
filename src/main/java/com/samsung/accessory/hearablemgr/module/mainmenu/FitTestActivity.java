/*
 * The state field holds the page, and setState redraws it for TUTORIAL, READY, CHECKING or RESULT.
 * startChecking runs a 5 s progress animation and posts a timeout. The result page opens when the
 * animation ends with resultPending set. stopTest cancels both the animation and the timeout and
 * tells the earbuds to stop; stopChecking does that and returns to the ready page. A
 * MultiEventReceiver registered in onCreate listens for fit result, status, call, SCO and
 * disconnect broadcasts until onDestroy.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.n_2;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreService;

import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.manager.AppUtils;
import app.broadcast.MultiEventReceiver;
import app.fota.ui.FitTestClickListener;
import app.fota.ui.FitTestState;
import base.BaseActivity;
import compat.ReceiverCompat;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * Checks how well each earbud seals in the ear. A short tutorial leads to the ready page; the
 * check asks the earbuds to measure (message -99 with 1 to start, 0 to stop), and their answer
 * (-98) gives a good or poor fit for each side. The result is shown once the progress animation
 * has run, or the check returns to the ready page when no answer comes in time.
 */
public class FitTestActivity extends BaseActivity {
    private static final String TAG = "Zenith_FitTestActivity";
    /**
     * How long, in ms, a check waits before the posted timeout runs; 15000 is three times the 5000
     * ms animation. It is public and mutable, so a change affects only checks started afterwards.
     */
    public static int timeout = 15000;
    private static final long CHECKING_DURATION = 5000L;

    public FitTestState state;
    public TextView actionTextView;
    public ValueAnimator animator;
    /**
     * Must be true when the animation ends for the result page to open; showResult and resetResult
     * clear it.
     */
    public boolean resultPending;
    /**
     * The check's timeout goes through this handler, so removing everything on it cancels the
     * timeout.
     */
    public final Handler timeoutHandler = new Handler();
    public final MultiEventReceiver fitTestReceiver = new MultiEventReceiver(26, this);
    private TextView descriptionText;
    private ProgressBar progressBar;
    private View resultLayout;

    /**
     * Both earbuds report being worn.
     */
    public static boolean isWearingBoth() {
        EarBudsInfo status = Application.coreService.getEarBudsInfo();
        // Only 1 in both placement fields counts as worn; any other value on either side gives
        // false.
        return status.placementL == 1 && status.placementR == 1;
    }

    public static boolean isEarbudsReady() {
        // Needs a connection, both earbuds worn and no call; both worn during a call still gives
        // false.
        return Application.coreService.isConnected() && isWearingBoth() && !Util.isCalling();
    }

    public static void showResult(FitTestActivity activity) {
        Log.i(TAG, "showResult()");
        // Cleared so the same answer is not shown twice.
        activity.resultPending = false;
        activity.setState(FitTestState.RESULT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_test);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        descriptionText = findViewById(R.id.text_fit_test_description);
        progressBar = findViewById(R.id.progress_fit_test);
        resultLayout = findViewById(R.id.layout_ear_fit_result);
        actionTextView = findViewById(R.id.text_fit_test_action);
        actionTextView.setOnClickListener(new FitTestClickListener(this, 1));
        findViewById(R.id.layout_fit_test_action).setOnClickListener(new FitTestClickListener(this, 2));
        findViewById(R.id.text_fit_test_tips).setOnClickListener(new FitTestClickListener(this, 0));
        findViewById(R.id.text_how_to_wear).setOnClickListener(new FitTestClickListener(this, 3));
        IntentFilter filter = new IntentFilter();
        filter.addAction(CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT);
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        ReceiverCompat.registerReceiver(this, fitTestReceiver, filter, null, 4);
        // Every visit to the screen starts on the tutorial page.
        setState(FitTestState.TUTORIAL);
    }

    @Override
    public void onDestroy() {
        // A check still running is stopped, so the earbuds stop measuring before the receiver is
        // unregistered.
        if (state == FitTestState.CHECKING) {
            stopTest();
        }
        unregisterReceiver(fitTestReceiver);
        super.onDestroy();
    }

    public void setState(FitTestState newState) {
        Log.i(TAG, "setState() : " + newState);
        state = newState;
        // The progress bar shows only while checking, and the result layout only on the result
        // page.
        progressBar.setVisibility(newState == FitTestState.CHECKING ? View.VISIBLE : View.GONE);
        resultLayout.setVisibility(newState == FitTestState.RESULT ? View.VISIBLE : View.GONE);
        switch (newState) {
            case TUTORIAL:
                descriptionText.setText(R.string.fit_test_tutorial_desc);
                actionTextView.setText(R.string.fit_test_button_next);
                actionTextView.setEnabled(true);
                break;
            case READY:
                actionTextView.setText(R.string.fit_test_button_start);
                // The description and whether Start is enabled both come from isEarbudsReady.
                refreshReadyState();
                break;
            case CHECKING:
                descriptionText.setText(R.string.fit_test_checking_desc);
                actionTextView.setText(R.string.fit_test_button_stop);
                actionTextView.setEnabled(true);
                break;
            case RESULT:
                EarBudsInfo status = Application.coreService.getEarBudsInfo();
                // Only 1 is a good fit; anything else, including the 0 left by resetResult, shows
                // as poor.
                boolean leftGood = status.fitTestLeftResult == 1;
                boolean rightGood = status.fitTestRightResult == 1;
                showSide(R.id.image_fit_test_left, R.id.text_fit_test_left_result, leftGood);
                showSide(R.id.image_fit_test_right, R.id.text_fit_test_right_result, rightGood);
                // The good description needs both sides good; one poor side gives the poor text.
                descriptionText.setText(leftGood && rightGood ? R.string.fit_test_result_good_desc : R.string.fit_test_result_poor_desc);
                actionTextView.setText(R.string.fit_test_button_retry);
                actionTextView.setEnabled(true);
                break;
        }
    }

    private void showSide(int imageId, int textId, boolean good) {
        // The same color tints the side's icon and its text.
        int color = getColor(good ? R.color.fit_test_text_normal_color : R.color.fit_test_text_loose_color);
        ((ImageView) findViewById(imageId)).setColorFilter(color);
        TextView text = findViewById(textId);
        text.setTextColor(color);
        text.setText(good ? R.string.good_fit : R.string.poor_fit);
    }

    /**
     * The ready page can start a check only while both earbuds are worn and no call is going on.
     */
    public void refreshReadyState() {
        boolean ready = isEarbudsReady();
        descriptionText.setText(ready ? R.string.fit_test_ready_desc : R.string.fit_test_put_in_desc);
        actionTextView.setEnabled(ready);
    }

    public void startChecking() {
        Log.i(TAG, "startChecking()");
        // Old results are zeroed first, so values from an earlier check cannot show for this one.
        resetResult();
        setState(FitTestState.CHECKING);
        // Start command: message -99 with payload 1.
        AppUtils.sendSppCommand((byte) -99, (byte) 1, Application.coreService);
        // The bar fills from 0 to its maximum over CHECKING_DURATION.
        animator = ValueAnimator.ofInt(0, progressBar.getMax());
        animator.setDuration(CHECKING_DURATION);
        animator.addUpdateListener(animation -> progressBar.setProgress((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel too, so this flag keeps a
            // stopped check from showing a result.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The result shows only for an uncancelled run that has an answer and is still
                // checking. The pending timeout is removed first so it cannot fire afterwards.
                if (!cancelled && resultPending && state == FitTestState.CHECKING) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                    showResult(FitTestActivity.this);
                }
            }
        });
        animator.start();
        // Posts n_2 with 19 to run after timeout ms. stopTest and the result path in
        // onAnimationEnd remove it.
        timeoutHandler.postDelayed(new n_2(19, this), timeout);
    }

    /**
     * Ends a check without choosing the page to show.
     */
    public void stopTest() {
        Log.i(TAG, "stopTest()");
        // A null token removes every pending callback and message on this handler.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (animator != null) {
            // Cancelling takes the listener's cancel path, so no result is shown. Nulling the
            // field lets a later stopTest skip this step.
            animator.cancel();
            animator = null;
        }
        // Stop command: the same message -99 with payload 0.
        AppUtils.sendSppCommand((byte) -99, (byte) 0, Application.coreService);
    }

    public void stopChecking() {
        stopTest();
        // Unlike stopTest alone, this also returns the screen to the ready page.
        showReadyPage();
    }

    public void showReadyPage() {
        setState(FitTestState.READY);
    }

    public void resetResult() {
        // Clears the pending flag and zeroes both result fields of the core service's EarBudsInfo.
        // Each side then counts as poor until a new answer sets it to 1.
        resultPending = false;
        EarBudsInfo status = Application.coreService.getEarBudsInfo();
        status.fitTestLeftResult = 0;
        status.fitTestRightResult = 0;
    }
}
