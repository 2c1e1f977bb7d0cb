/*
 * Reads and writes spatial audio and Dolby Atmos settings through the SoundAlive content provider,
 * using one process-wide instance for all callers. Each write inserts a single-key ContentValues
 * at the provider URI, and each read queries a one-column projection and parses the first row's
 * first column as an int. Every operation first checks the context stored by the latest
 * getInstance call and returns a fallback when it is null. setSpatialAudioRunning combines both
 * directions: it reads the current value, gated on the installed SoundAlive version, and writes
 * only when that differs from the requested state. Provider failures are caught and logged, not
 * propagated.
 */
package com.samsung.sht.audio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.sht.log.ShtLog;

public class SoundAliveHelper {

    private static final String TAG = "SoundAliveHelper";
    private static final String URI_SOUNDALIVE_CONTENT_PROVIDER =
        "content://com.sec.android.app.soundalive.compatibility.SAContentProvider";
    private static final String PACKAGE_NAME_SOUNDALIVE = "com.sec.android.app.soundalive";

    private static final int SPATIAL_AUDIO_ON = 1;
    private static final int SPATIAL_AUDIO_OFF = 0;
    /**
     * Sentinel returned by getSpatialAudioValueFromSoundAlive when the value cannot be obtained;
     * setSpatialAudioRunning then writes nothing.
     */
    private static final int SPATIAL_AUDIO_INVALID = -99;
    // Treated as off in setSpatialAudioRunning()
    private static final int SPATIAL_AUDIO_READY = -1;
    private static final int SPATIAL_AUDIO_SWITCH_ON = 1;
    private static final int SPATIAL_AUDIO_SWITCH_OFF = 0;
    private static final int SPATIAL_AUDIO_DEVICE_CONNECTED = 1;
    private static final int SPATIAL_AUDIO_DEVICE_DISCONNECTED = 0;
    private static final String KEY_SPATIAL_AUDIO_SWITCH = "SPATIAL_AUDIO_SWITCH";
    private static final String KEY_SPATIAL_AUDIO_DEVICE_CONNECTED = "SPATIAL_AUDIO_DEVICE_CONNECTED";
    private static final String KEY_SPATIAL_AUDIO = "SPATIAL_AUDIO";
    /**
     * Each projection asks the provider for one column; the readers take column 0 of the first
     * row.
     */
    private static final String[] PROJECTION_DOLBY_ATMOS_PROFILE = { "DOLBY_ATMOS_LEVEL" };
    private static final String[] PROJECTION_SPATIAL_AUDIO = { "SPATIAL_AUDIO" };

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile SoundAliveHelper mInstance = null;
    private Context mContext = null;
    /**
     * Cache of the SoundAlive package versionName; while it is empty or null, each version request
     * tries the package lookup again.
     */
    private String mSoundAliveVersion = "";

    /**
     * Creates the instance at most once, then sets the caller's context on every call, so the
     * latest caller's context is the one all later operations use.
     */
    public static SoundAliveHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SoundAliveHelper.class) {
                if (mInstance == null) {
                    mInstance = new SoundAliveHelper();
                }
            }
        }
        mInstance.setContext(context);
        return mInstance;
    }

    private void setContext(Context context) {
        if (mContext != context) {
            mContext = context;
        }
    }

    private boolean isDead() {
        if (mContext == null) {
            ShtLog.e(TAG, "isDead() : context is null");
            return true;
        }
        return false;
    }

    public void setSpatialAudioOn() {
        setSpatialAudio(SPATIAL_AUDIO_ON);
    }

    public void setSpatialAudioOff() {
        setSpatialAudio(SPATIAL_AUDIO_OFF);
    }

    public void setSpatialAudioSwitchOn() {
        setSpatialAudioSwitch(SPATIAL_AUDIO_SWITCH_ON);
    }

    public void setSpatialAudioSwitchOff() {
        setSpatialAudioSwitch(SPATIAL_AUDIO_SWITCH_OFF);
    }

    public void setSpatialAudioDeviceConnected() {
        setSpatialAudioDeviceConnected(SPATIAL_AUDIO_DEVICE_CONNECTED);
    }

    public void setSpatialAudioDeviceDisconnected() {
        setSpatialAudioDeviceConnected(SPATIAL_AUDIO_DEVICE_DISCONNECTED);
    }

    /**
     * Example: the provider reports -1, which becomes 0; with isRunning true, 0 differs from 1 so
     * setSpatialAudio(1) is inserted, while with isRunning false nothing is written. A result of
     * -99, from a failed read or an older SoundAlive, skips writing entirely.
     */
    public void setSpatialAudioRunning(boolean isRunning) {
        int spatialAudioValue = getSpatialAudioValueFromSoundAlive();
        if (spatialAudioValue == SPATIAL_AUDIO_INVALID) {
            ShtLog.e(TAG, "setSpatialAudioRunning() : value is invalid, so skip processing");
            return;
        } else if (spatialAudioValue == SPATIAL_AUDIO_READY) {
            spatialAudioValue = SPATIAL_AUDIO_OFF;
        }

        // Compares against 1 or 0, the same numbers as SPATIAL_AUDIO_ON and SPATIAL_AUDIO_OFF, so
        // any other value the provider returns leads to a write.
        if (spatialAudioValue != (isRunning ? 1 : 0)) {
            setSpatialAudio(isRunning ? SPATIAL_AUDIO_ON : SPATIAL_AUDIO_OFF);
        }
    }

    private void setSpatialAudio(int value) {
        if (isDead()) {
            return;
        }

        // Only the SPATIAL_AUDIO key is set and handed to the provider through insert; a failing
        // insert is logged and not retried.
        ContentValues values = new ContentValues();
        values.put(KEY_SPATIAL_AUDIO, value);
        try {
            mContext.getContentResolver().insert(Uri.parse(URI_SOUNDALIVE_CONTENT_PROVIDER),
                    values);
            ShtLog.i(TAG, "setSpatialAudio() : value is " + value);
        } catch (Exception e) {
            ShtLog.e(TAG, "setSpatialAudio() : can't set value to SoundAlive, " + e);
        }
    }

    /**
     * Same insert pattern as setSpatialAudio but with the switch key; the public on and off
     * wrappers pass 1 or 0.
     */
    private void setSpatialAudioSwitch(int value) {
        if (isDead()) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SPATIAL_AUDIO_SWITCH, value);
        try {
            mContext.getContentResolver().insert(Uri.parse(URI_SOUNDALIVE_CONTENT_PROVIDER),
                    values);
            ShtLog.i(TAG, "setSpatialAudioSwitch() : switch is " + value);
        } catch (Exception e) {
            ShtLog.e(TAG, "setSpatialAudioSwitch() : can't set switch to SoundAlive, " + e);
        }
    }

    private void setSpatialAudioDeviceConnected(int value) {
        if (isDead()) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SPATIAL_AUDIO_DEVICE_CONNECTED, value);
        try {
            mContext.getContentResolver().insert(Uri.parse(URI_SOUNDALIVE_CONTENT_PROVIDER),
                    values);
            ShtLog.i(TAG, "setSpatialAudioDeviceConnected() : device connection is " + value);
        } catch (Exception e) {
            ShtLog.e(TAG, "setSpatialAudioDeviceConnected() : can't set device connection to"
                    + " SoundAlive, " + e);
        }
    }

    /**
     * Returns 5 both when the context is null and when the query, cursor move or int parse throws;
     * otherwise the first row's DOLBY_ATMOS_LEVEL as an int.
     */
    public int getDolbyAtmosProfileFromSoundAlive() {
        if (isDead()) {
            return 5;
        }

        int dolbyAtmosProfile;
        // try-with-resources closes the cursor; a null cursor or an empty result throws inside the
        // block and lands in the catch.
        try (Cursor cursor = mContext.getContentResolver().query(
                Uri.parse(URI_SOUNDALIVE_CONTENT_PROVIDER), PROJECTION_DOLBY_ATMOS_PROFILE, null,
                null, null)) {
            cursor.moveToFirst();
            dolbyAtmosProfile = Integer.parseInt(cursor.getString(0));
            ShtLog.i(TAG, "getDolbyAtmosProfileFromSoundAlive() : profile from SoundAlive is "
                    + dolbyAtmosProfile);
        } catch (Exception e) {
            ShtLog.e(TAG, "getDolbyAtmosProfileFromSoundAlive() : can't get profile from SoundAlive"
                    + ", " + e);
            return 5;
        }

        return dolbyAtmosProfile;
    }

    private int getSpatialAudioValueFromSoundAlive() {
        if (isDead()) {
            return SPATIAL_AUDIO_INVALID;
        }

        // The first three dot-separated pieces of versionName are parsed as ints, e.g. "12.0.27"
        // gives 12, 0 and 27.
        String[] version = getSoundAliveVersion();
        if (version == null) {
            ShtLog.i(TAG, "getSpatialAudioValueFromSoundAlive() : version is null");
            return SPATIAL_AUDIO_INVALID;
        }

        int majorVersion = Integer.parseInt(version[0]);
        int minorVersion = Integer.parseInt(version[1]);
        int patchVersion = Integer.parseInt(version[2]);

        // 'SPATIAL_AUDIO' is only queried from SoundAlive 12.0.27 or above
        if (!(majorVersion >= 13 || (majorVersion == 12 && minorVersion >= 1)
                || (majorVersion == 12 && minorVersion == 0 && patchVersion >= 27))) {
            // Example: 12.0.26 fails all three clauses and returns -99 without querying; 12.1.0
            // passes on the minor clause and 13.0.0 on the major one.
            return SPATIAL_AUDIO_INVALID;
        }

        // Stays -99 if the query or parse throws, which setSpatialAudioRunning treats as a reason
        // to skip.
        int spatialAudioValue = SPATIAL_AUDIO_INVALID;
        try (Cursor cursor = mContext.getContentResolver().query(
                Uri.parse(URI_SOUNDALIVE_CONTENT_PROVIDER), PROJECTION_SPATIAL_AUDIO, null, null,
                null)) {
            cursor.moveToFirst();
            spatialAudioValue = Integer.parseInt(cursor.getString(0));
            ShtLog.i(TAG, "getSpatialAudioValueFromSoundAlive() : value from SoundAlive is "
                    + spatialAudioValue);
        } catch (Exception e) {
            ShtLog.e(TAG, "getSpatialAudioValueFromSoundAlive() : can't get value from SoundAlive, "
                    + e);
        }

        return spatialAudioValue;
    }

    /**
     * Returns the cached versionName split on literal dots (escaped because split takes a regex),
     * or null when the context is null or the package lookup throws.
     */
    private String[] getSoundAliveVersion() {
        if (isDead()) {
            return null;
        }

        if (!TextUtils.isEmpty(mSoundAliveVersion)) {
            return mSoundAliveVersion.split("\\.");
        }

        try {
            mSoundAliveVersion =
                    mContext.getPackageManager().getPackageInfo(PACKAGE_NAME_SOUNDALIVE, 0)
                            .versionName;
            ShtLog.i(TAG, "getSoundAliveVersion() : version is " + mSoundAliveVersion);
            return mSoundAliveVersion.split("\\.");
        } catch (Exception e) {
            ShtLog.e(TAG, "getSoundAliveVersion() : can't get version, " + e);
            return null;
        }
    }
}
