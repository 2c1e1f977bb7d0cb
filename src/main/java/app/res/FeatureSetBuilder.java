/*
 * Holds the starting list of features that the MultiRoleHolder singleton seeds its set with, plus
 * a pass that pairs further features with a condition on an integer level. In that pass each pair
 * is handed, together with the set, to c_2.l.
 */
package app.res;

import com.samsung.accessory.hearablemgr.Feature;
import com.bumptech.glide.c_2;

import java.util.Set;

public final class FeatureSetBuilder {
    /**
     * These seven entries are copied into the set by the MultiRoleHolder(FeatureSetBuilder)
     * constructor, so they are present from construction.
     */
    public static final Feature[] defaultFeatures = {Feature.AMBIENT_SOUND, Feature.ANC, Feature.NECK_POSTURE_TRACKING, Feature.AUTOMATIC_UPDATES_AGREE, Feature.OFFLINE_FINDING, Feature.DELETED_CHARGING_CONDITION_IN_INTEGRATED_BATTERY, Feature.FIT_TEST_TUTORIAL};

    /**
     * Each feature gets a condition on level: most need level >= 1, a few need a higher floor of
     * 3, 4, 5, 8, 9, 11 or 13, and three use equality, so EAR_ADAPTATION and SOUND_DETECT are true
     * only at level 1 and AMPLIFY_AMBIENT_SOUND only at 6. At level 4, for instance,
     * AUTO_ADJUST_SOUND, RING_ON_WEARING and IN_CRADLE are true, while EAR_ADAPTATION and
     * BACKGROUND_AUTO_FOTA are false; at level 0 or below every condition is false.
     */
    public final void applyLevelFeatures(Set set, int level) {
        c_2.l(set, Feature.AMBIENT_DURING_CALLS, level >= 1);
        c_2.l(set, Feature.TOUCH_CONTROL_FOR_CALLS, level >= 1);
        c_2.l(set, Feature.IN_EAR_DETECTION, level >= 1);
        c_2.l(set, Feature._360_AUDIO, level >= 1);
        c_2.l(set, Feature._360_AUDIO_CALIBRATION, level >= 1);
        c_2.l(set, Feature.DOUBLE_TAP_SIDE, level >= 1);
        c_2.l(set, Feature.EAR_ADAPTATION, level == 1);
        c_2.l(set, Feature.SOUND_DETECT, level == 1);
        c_2.l(set, Feature.EARBUD_FIT_TEST, level >= 1);
        c_2.l(set, Feature.AUTO_ADJUST_SOUND, level >= 3);
        c_2.l(set, Feature.RING_ON_WEARING, level >= 4);
        c_2.l(set, Feature.IN_CRADLE, level >= 4);
        c_2.l(set, Feature.BACKGROUND_AUTO_FOTA, level >= 5);
        c_2.l(set, Feature.AMPLIFY_AMBIENT_SOUND, level == 6);
        c_2.l(set, Feature.WELNETIX_VOICE_WAKEUP, level >= 1);
        c_2.l(set, Feature.HEAD_TRACKING_ON_OFF, level >= 8);
        c_2.l(set, Feature.SELF_DIAGNOSTIC, level >= 9);
        c_2.l(set, Feature.CHARGING_STATUS, level >= 11);
        c_2.l(set, Feature.EXTRA_CLEAR_CALL_SOUND, level >= 13);
        c_2.l(set, Feature.EXTRA_HEARING_ENHANCEMENT_LV5, level >= 13);
    }
}
