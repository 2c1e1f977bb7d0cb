/*
 * Holds two process-wide flags, the screen state and whether head tracking was turned off because
 * of the screen, in one lazily created instance with plain getters and setters.
 */
package com.samsung.sht.audio;

public class SpatialAudioHelper {
    public static int ONE_UI_VERSION_5_1 = 140100;

    private static final String TAG = "SpatialAudioHelper";

    private boolean mIsScreenOn = false;
    private boolean mIsHeadTrackingOffByScreen = false;

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and only once under JVM class-initialization rules.
     */
    private static class LazyHolder {
        private static final SpatialAudioHelper INSTANCE = new SpatialAudioHelper();
    }

    private SpatialAudioHelper() {
        // No-op.
    }

    public static SpatialAudioHelper getInstance() {
        return LazyHolder.INSTANCE;
    }

    public boolean isScreenOn() {
        return mIsScreenOn;
    }

    public void setScreenStatus(boolean isScreenOn) {
        mIsScreenOn = isScreenOn;
    }

    public boolean isHeadTrackingOffByScreen() {
        return mIsHeadTrackingOffByScreen;
    }

    public void setHeadTrackingOffByScreen(boolean isHeadTrackingOffByScreen) {
        mIsHeadTrackingOffByScreen = isHeadTrackingOffByScreen;
    }
}
