/*
 * Defines which Feature values this model supports: a fixed baseline returned for the initial
 * seed, and rules that set or clear further features from the earbuds' extended revision number.
 * Each rule calls FeatureManager.Util.addFeature, so an update with a lower revision removes
 * features a higher one had added.
 */
package com.samsung.accessory.hearablemgr;

import static com.samsung.accessory.hearablemgr.Feature.*;

import java.util.Set;

public class FeatureManagerModel implements FeatureManager.IFeatureManagerModel {
    /**
     * Returned as the same array each time; FeatureManager copies its entries into the shared set,
     * and none of these entries appear in the revision rules below.
     */
    private static final Feature[] FIXED_FEATURE_LIST = {
            AMBIENT_SOUND,
            ANC,
            NECK_POSTURE_TRACKING,
            AUTOMATIC_UPDATES_AGREE,
            OFFLINE_FINDING,
            DELETED_CHARGING_CONDITION_IN_INTEGRATED_BATTERY,
            FIT_TEST_TUTORIAL,
    };

    @Override
    public Feature[] getFeatureList() {
        return FIXED_FEATURE_LIST;
    }

    /**
     * Most rules are thresholds, but EAR_ADAPTATION, SOUND_DETECT and AMPLIFY_AMBIENT_SOUND need
     * an exact match. For example, extRev 6 enables AMPLIFY_AMBIENT_SOUND, and 7 drops it while
     * keeping RING_ON_WEARING. A revision of 0 or below clears every rule-driven feature.
     */
    @Override
    public void onExtendedRevisionUpdated(Set<Feature> featureSet, int extRev) {
        FeatureManager.Util.addFeature(featureSet, AMBIENT_DURING_CALLS, extRev >= 1);
        FeatureManager.Util.addFeature(featureSet, TOUCH_CONTROL_FOR_CALLS, extRev >= 1);
        FeatureManager.Util.addFeature(featureSet, IN_EAR_DETECTION, extRev >= 1);
        FeatureManager.Util.addFeature(featureSet, _360_AUDIO, extRev >= 1);
        FeatureManager.Util.addFeature(featureSet, _360_AUDIO_CALIBRATION, extRev >= 1);
        FeatureManager.Util.addFeature(featureSet, DOUBLE_TAP_SIDE, extRev >= 1);
        FeatureManager.Util.addFeature(featureSet, EAR_ADAPTATION, extRev == 1);
        FeatureManager.Util.addFeature(featureSet, SOUND_DETECT, extRev == 1);
        FeatureManager.Util.addFeature(featureSet, EARBUD_FIT_TEST, extRev >= 1);
        FeatureManager.Util.addFeature(featureSet, AUTO_ADJUST_SOUND, extRev >= 3);
        FeatureManager.Util.addFeature(featureSet, RING_ON_WEARING, extRev >= 4);
        FeatureManager.Util.addFeature(featureSet, IN_CRADLE, extRev >= 4);
        FeatureManager.Util.addFeature(featureSet, BACKGROUND_AUTO_FOTA, extRev >= 5);
        FeatureManager.Util.addFeature(featureSet, AMPLIFY_AMBIENT_SOUND, extRev == 6);
        FeatureManager.Util.addFeature(featureSet, WELNETIX_VOICE_WAKEUP, extRev >= 1);
        FeatureManager.Util.addFeature(featureSet, HEAD_TRACKING_ON_OFF, extRev >= 8);
        FeatureManager.Util.addFeature(featureSet, Feature.SELF_DIAGNOSTIC, extRev >= 9);
        FeatureManager.Util.addFeature(featureSet, Feature.CHARGING_STATUS, extRev >= 11);
        FeatureManager.Util.addFeature(featureSet, EXTRA_CLEAR_CALL_SOUND, extRev >= 13);
        FeatureManager.Util.addFeature(featureSet, EXTRA_HEARING_ENHANCEMENT_LV5, extRev >= 13);
    }
}
