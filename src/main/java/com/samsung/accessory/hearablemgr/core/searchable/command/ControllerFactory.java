/*
 * Maps a settings click id to a new Controller for that setting. Each call builds a fresh
 * instance, so results never share a listener. Callers get null for an unknown id and must check
 * for it before use.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import android.content.Context;

import com.samsung.sht.log.ShtLog;

public class ControllerFactory {
    private static final String TAG = "ControllerFactory";

    /**
     * Matching is exact and case-sensitive. A null id makes the string switch throw
     * NullPointerException instead of reaching the default branch.
     */
    public static Controller create(Context context, String controlClickId) {
        switch (controlClickId) {
            case "layout_gaming_mode":
                return new GameModeController();
            case "layout_double_tap_side":
                return new DoubleTapSideController();
            case "layout_touch_controls":
                return new TouchControlController();
            case "extra_ambient_switch_layout":
                return new ExtraHighAmbientVolumeController();
            case "layout_360_audio":
                return new SpatialAudioController();
            case "extra_clear_call_sound_layout":
                return new ExtraClearCallSoundController();
            case "layout_customize_sound":
                return new CustomizeSoundController();
            case "layout_voice_detect":
                return new VoiceDetectController();
            case "layout_noise_controls_with_one_earbud":
                return new NoiseControlsWithOneEarbudController();
            default:
                ShtLog.e(TAG, "No action controller found for click id " + controlClickId);
                return null;
        }
    }
}
