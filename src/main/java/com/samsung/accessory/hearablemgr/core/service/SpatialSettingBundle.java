/*
 * Holds a Bundle of spatial audio settings, seeded at construction from the current earbud info.
 * The two Internal setters write without notice. setHeadTracking compares the new value with the
 * previous one and calls onChanged, which broadcasts ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED
 * with the bundle as EXTRA_BUNDLE through a permission broadcast. get returns the held Bundle
 * itself, so callers see later writes to it.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;

import android.util.Log;

public class SpatialSettingBundle {
    private static final String TAG = "Zenith_SpatialSettingBundle";
    public static final String ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED = "com.samsung.accessory.hearablemgr.core.service.SpatialSettingBundle.ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED";

    public static final String EXTRA_BUNDLE = "extra_bundle";

    private final Bundle mBundle;

    /**
     * Writes all three keys but sends no broadcast; coreService.getEarBudsInfo() must return
     * non-null here.
     */
    public SpatialSettingBundle(CoreService coreService) {
        mBundle = new Bundle();
        mBundle.putInt("extra_manager_version", 2023080351);
        setMainSettingInternal(coreService.getEarBudsInfo().spatialAudio);
        setHeadTrackingInternal(coreService.getEarBudsInfo().spatialAudioHeadTracking);
    }

    public Bundle get() {
        return mBundle;
    }

    /**
     * Writes silently, with no change check or broadcast; the constructor uses it for seeding.
     */
    void setMainSettingInternal(boolean on) {
        mBundle.putBoolean("extra_main_setting", on);
    }

    void setHeadTrackingInternal(boolean on) {
        mBundle.putBoolean("extra_head_tracking", on);
    }

    void setHeadTracking(boolean on) {
        // Reads the old value before writing so that a change can be detected; null means the key
        // was never set.
        final Boolean before = getNullableBoolean(mBundle, "extra_head_tracking");
        mBundle.putBoolean("extra_head_tracking", on);
        checkIsOnChanged(before, on);
    }

    private <T> void checkIsOnChanged(T before, T after) {
        // Fires when there was no prior value or when the value differs. For example, false then
        // true calls onChanged, while true then true does not.
        if (before == null || before != after) {
            onChanged();
        }
    }

    void onChanged() {
        Log.d(TAG, "onChanged()");
        final Intent intent = new Intent(ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED);
        intent.putExtra(EXTRA_BUNDLE, mBundle);
        Util.sendPermissionBroadcast(Application.getContext(), intent);
    }

    private static Boolean getNullableBoolean(Bundle bundle, String name) {
        // Returns null for a missing key because Bundle.getBoolean would default to false and hide
        // that the key is absent.
        return bundle.containsKey(name) ? bundle.getBoolean(name) : null;

    }

    void printToLog() {
        printBundle(mBundle);
    }

    /**
     * Logs one line per key; a null bundle is ignored.
     */
    protected static void printBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            Log.d(TAG, "printBundle() : " + key + " = " + bundle.get(key));
        }
    }
}
