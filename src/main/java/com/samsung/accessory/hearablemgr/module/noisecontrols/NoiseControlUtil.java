package com.samsung.accessory.hearablemgr.module.noisecontrols;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.d;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import static com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls.NOISE_CONTROL_STATE_AMBIENT_SOUND;
import static com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls.NOISE_CONTROL_STATE_NOISE_REDUCTION;
import static com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls.NOISE_CONTROL_STATE_OFF;

/**
 * The noise control entry points that the home card, the widgets and the routines call. The
 * wearing checks and the message to the earbuds are those of com.bumptech.glide.d.
 */
public final class NoiseControlUtil {

    // The control shows noise canceling, off and ambient sound from left to right.
    private static final int[] STATE_BY_INDEX = {NOISE_CONTROL_STATE_NOISE_REDUCTION, NOISE_CONTROL_STATE_OFF, NOISE_CONTROL_STATE_AMBIENT_SOUND};

    private NoiseControlUtil() {
    }

    public static int indexToState(int index) {
        return index >= 0 && index < STATE_BY_INDEX.length ? STATE_BY_INDEX[index] : NOISE_CONTROL_STATE_OFF;
    }

    public static int stateToIndex(int state) {
        for (int i = 0; i < STATE_BY_INDEX.length; i++) {
            if (STATE_BY_INDEX[i] == state) {
                return i;
            }
        }
        return stateToIndex(NOISE_CONTROL_STATE_OFF);
    }

    /**
     * The one caller wants the prompt, which d.h always shows when the earbuds are not worn.
     */
    public static boolean canAmbientSoundOn(Context context, boolean showToast) {
        return d.h(context);
    }

    public static boolean setNoiseControl(int state) {
        return d.Y(state);
    }

    public static boolean setNoiseReduction(Activity activity, boolean showToast) {
        return d.Z(activity, showToast);
    }

    public static boolean setAmbientSound(Activity activity, boolean showToast) {
        return d.X(activity, showToast);
    }

    /**
     * The widget button steps off, noise canceling, ambient sound and back to off; returns the
     * state the earbuds are left in.
     */
    public static int setNextNoiseControl(Context context) {
        int next = nextState();
        d.Y(next);
        return Application.getCoreService().getEarBudsInfo().noiseControls;
    }

    /**
     * Null when the next state is set, else the text that asks to put the earbuds in.
     */
    public static String setNextNoiseControlForCover(Context context) {
        if (d.Y(nextState())) {
            return null;
        }
        return context.getString(R.string.put_your_earbuds_to_continue);
    }

    private static int nextState() {
        int current = Application.getCoreService().getEarBudsInfo().noiseControls;
        if (current == NOISE_CONTROL_STATE_OFF) {
            return NOISE_CONTROL_STATE_NOISE_REDUCTION;
        }
        return current == NOISE_CONTROL_STATE_NOISE_REDUCTION ? NOISE_CONTROL_STATE_AMBIENT_SOUND : NOISE_CONTROL_STATE_OFF;
    }
}
