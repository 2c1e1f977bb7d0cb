package com.samsung.accessory.hearablemgr.module.noisecontrols;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.message.DiagnosticsMsgNoiseControl;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * Switches the earbuds' noise control: 0 off, 1 noise canceling, 2 ambient sound. The control
 * works only while the earbuds are worn (one is enough when the earbuds allow it).
 */
public final class NoiseControlUtil {
    private static final String TAG = "Zenith_NoiseControlUtil";
    public static final int STATE_OFF = 0;
    public static final int STATE_NOISE_REDUCTION = 1;
    public static final int STATE_AMBIENT_SOUND = 2;

    // The control shows noise canceling, off and ambient sound from left to right.
    private static final int[] STATE_BY_INDEX = {STATE_NOISE_REDUCTION, STATE_OFF, STATE_AMBIENT_SOUND};

    private NoiseControlUtil() {
    }

    public static int indexToState(int index) {
        return index >= 0 && index < STATE_BY_INDEX.length ? STATE_BY_INDEX[index] : STATE_OFF;
    }

    public static int stateToIndex(int state) {
        for (int i = 0; i < STATE_BY_INDEX.length; i++) {
            if (STATE_BY_INDEX[i] == state) {
                return i;
            }
        }
        return stateToIndex(STATE_OFF);
    }

    private static boolean isWorn(EarBudsInfo settings) {
        if (settings.wearingL && settings.wearingR) {
            return true;
        }
        return settings.noiseControlsWithOneEarbud && (settings.wearingL || settings.wearingR);
    }

    public static boolean canAmbientSoundOn(Context context, boolean log) {
        CoreService coreService = Application.coreService;
        boolean can = coreService.isConnected() && isWorn(coreService.getEarBudsInfo());
        if (log) {
            Log.i(TAG, "canAmbientSoundOn() : " + can);
        }
        return can;
    }

    /**
     * Sends the new state to the earbuds (the message announces it); false when the earbuds are
     * not connected or not worn, in which case nothing changes.
     */
    public static boolean setNoiseControl(int state) {
        CoreService coreService = Application.coreService;
        EarBudsInfo settings = coreService.getEarBudsInfo();
        if (!coreService.isConnected() || (state != STATE_OFF && !isWorn(settings))) {
            Log.w(TAG, "setNoiseControl() : not available : " + state);
            return false;
        }
        coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) state, 0));
        settings.noiseControls = state;
        return true;
    }

    public static boolean setNoiseReduction(Activity activity, boolean on) {
        return setNoiseControl(on ? STATE_NOISE_REDUCTION : STATE_OFF);
    }

    public static boolean setAmbientSound(Activity activity, boolean on) {
        return setNoiseControl(on ? STATE_AMBIENT_SOUND : STATE_OFF);
    }

    /**
     * The widget button steps off, noise canceling, ambient sound and back to off.
     */
    public static boolean setNextNoiseControl(Context context) {
        int current = Application.coreService.getEarBudsInfo().noiseControls;
        int next = current == STATE_OFF ? STATE_NOISE_REDUCTION : current == STATE_NOISE_REDUCTION ? STATE_AMBIENT_SOUND : STATE_OFF;
        return setNoiseControl(next);
    }

    public static boolean setNextNoiseControlForCover(Context context) {
        return setNextNoiseControl(context);
    }
}
