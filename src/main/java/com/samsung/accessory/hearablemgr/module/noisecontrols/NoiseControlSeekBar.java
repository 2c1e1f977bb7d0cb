/*
 * Adds an animated move between the three steps of the bar. setProgressWithAnimation runs a float
 * animator from the current step to the target and rounds each frame into the progress. It tells
 * the one registered listener when the line enters or leaves the center band and when it arrives.
 * Starting a new move cancels the running one, and that move's end listener is then marked so it
 * reports no arrival. The enabled flag is only stored and read back here.
 */
package com.samsung.accessory.hearablemgr.module.noisecontrols;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Three-step bar of the noise controls card (index 0 to 2, off in the center). Moving the line
 * with setProgressWithAnimation tells the listener when the move starts, when the line reaches
 * and leaves the center, and when it reaches its target.
 */
public class NoiseControlSeekBar extends AppCompatSeekBar {
    private static final int CENTER_INDEX = 1;
    /**
     * The line counts as at the center while the animated position is strictly within 0.25 of
     * index 1, so between 0.75 and 1.25. In a move from 0 to 2 it enters just past 0.75 and leaves
     * at 1.25.
     */
    private static final float CENTER_RANGE = 0.25f;
    /**
     * Milliseconds per step, so the duration grows with the distance: a move from 0 to 2 lasts 400
     * ms.
     */
    private static final long STEP_DURATION = 200;

    public interface NoiseControlMoveLineListener {
        void onMoveStart(int startIndex, int endIndex);

        void onArrivedLineToCenter(int startIndex, int endIndex);

        void onEscapedLineFromCenter(int startIndex, int endIndex);

        void onArrivedLineToTarget(int startIndex, int endIndex);
    }

    private NoiseControlMoveLineListener listener;
    private boolean enabledSeekBar = true;
    private ValueAnimator moveAnimator;
    /**
     * The center state last reported, so each crossing fires one callback and not one per frame.
     */
    private boolean lineAtCenter;

    public NoiseControlSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Progress runs 0, 1, 2, one value per step.
        setMax(2);
    }

    public void setOnNoiseControlMoveLineListener(NoiseControlMoveLineListener listener) {
        this.listener = listener;
    }

    public void setEnabledSeekBar(boolean enabled) {
        this.enabledSeekBar = enabled;
    }

    public boolean isEnabledSeekBar() {
        return this.enabledSeekBar;
    }

    public void setProgressWithAnimation(int index) {
        int startIndex = getProgress();
        // Returns before anything else, so no callback fires and any move still running is left to
        // finish.
        if (startIndex == index) {
            return;
        }
        if (this.moveAnimator != null) {
            // Cancelling runs the old adapter's onAnimationCancel, so that move's end neither sets
            // its target nor reports an arrival.
            this.moveAnimator.cancel();
        }
        if (this.listener != null) {
            this.listener.onMoveStart(startIndex, index);
        }
        // A move that starts at the center counts as already there. For 1 to 0, the first callback
        // is onEscapedLineFromCenter, fired when the position reaches 0.75.
        this.lineAtCenter = startIndex == CENTER_INDEX;
        this.moveAnimator = ValueAnimator.ofFloat(startIndex, index);
        this.moveAnimator.setDuration(STEP_DURATION * Math.abs(index - startIndex));
        this.moveAnimator.addUpdateListener(animation -> {
            float position = (float) animation.getAnimatedValue();
            // Rounding makes the progress jump halfway between steps: at 0.5 it becomes 1, and at
            // 1.5 it becomes 2.
            setProgress(Math.round(position));
            boolean atCenter = Math.abs(position - CENTER_INDEX) < CENTER_RANGE;
            if (atCenter != this.lineAtCenter) {
                this.lineAtCenter = atCenter;
                if (this.listener == null) {
                    // The new center state is already stored, so a listener set later still gets
                    // only later crossings.
                    return;
                }
                if (atCenter) {
                    this.listener.onArrivedLineToCenter(startIndex, index);
                } else {
                    this.listener.onEscapedLineFromCenter(startIndex, index);
                }
            }
        });
        this.moveAnimator.addListener(new AnimatorListenerAdapter() {
            // Each move adds its own adapter, so this flag belongs to one move only.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                this.canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (this.canceled) {
                    return;
                }
                // Sets the exact target step before reporting the arrival.
                setProgress(index);
                if (listener != null) {
                    listener.onArrivedLineToTarget(startIndex, index);
                }
            }
        });
        this.moveAnimator.start();
    }
}
