package com.bumptech.glide;

/**
 * Head tracking as the spatial audio screen sets it: the setting bundle the sensor side reads is
 * updated, and its listeners are told when the value changed.
 */
public final class SpatialAudioHelper {

    private SpatialAudioHelper() {
    }

    public static void setHeadTrackingEnabled(boolean enabled) {
        d.Q(enabled);
    }
}
