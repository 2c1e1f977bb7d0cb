/*
 * Keeps one shared audio effect attached to a fixed session and switches its profile between
 * PROFILE_SPATIAL_AUDIO and a profile taken from SoundAliveHelper. getInstance refreshes the
 * context on every call, creates the effect if it is missing and reads the starting profile once.
 * setSpatialAudioEnabled saves the SoundAliveHelper profile before switching to spatial audio,
 * then restores a profile when spatial audio is disabled. onMediaServerReboot rebuilds the effect
 * and reapplies the wanted profile, and recoverIfProfileMismatches reads the effect's state back
 * and corrects it against the caller's flag. Each path that touches the effect first checks that
 * it exists.
 */
package com.samsung.sht.audio;

import android.content.Context;
import android.media.audiofx.SemDolbyAudioEffect;

import com.samsung.sht.log.ShtLog;

import java.util.UUID;

public class DolbyAtmosHelper {
    private static final String TAG = "DolbyAtmosHelper";
    private static volatile DolbyAtmosHelper mInstance = null;
    private static final UUID DOLBY_ATMOS_UUID = SemDolbyAudioEffect.EFFECT_TYPE_DOLBY_AUDIO_PROCESSING;
    private static final int AUDIO_SESSION = -3;
    private static final int PRIORITY = 0;
    public static final int PROFILE_OFF = 5;
    public static final int PROFILE_SPATIAL_AUDIO = 8;
    public static final int PROFILE_NOT_DETERMINED = -1;
    private Context mContext = null;
    private SemDolbyAudioEffect mDolbyAtmosInstance = null;
    private int mProfileFromSoundAlive = PROFILE_NOT_DETERMINED;

    /**
     * Setup runs on every call, but creation and profile reading do nothing once they have
     * succeeded, so repeated calls only swap the context.
     */
    public static DolbyAtmosHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DolbyAtmosHelper.class) {
                if (mInstance == null) {
                    mInstance = new DolbyAtmosHelper();
                }
            }
        }
        mInstance.setContext(context);
        mInstance.createDolbyAtmosInstance();
        mInstance.initializeProfile();
        return mInstance;
    }

    private void setContext(Context context) {
        if (mContext != context) {
            mContext = context;
        }
    }

    /**
     * Returns true only when no context has been set, and logs an error in that case.
     */
    private boolean isDead() {
        boolean isDead = false;
        if (mContext == null) {
            ShtLog.e(TAG, "isDead() : context is null");
            isDead = true;
        }
        return isDead;
    }

    private void createDolbyAtmosInstance() {
        // The effect is created once, and again only after a media server reboot. An unsupported effect or a failed create leaves it
        // null, and methods that need it then log and return.
        if (mDolbyAtmosInstance != null) {
            return;
        }
        try {
            if (SemDolbyAudioEffect.isSupported(DOLBY_ATMOS_UUID)) {
                mDolbyAtmosInstance = new SemDolbyAudioEffect(DOLBY_ATMOS_UUID, PRIORITY, AUDIO_SESSION);
                ShtLog.i(TAG, "createDolbyAtmosInstance() : instance is created");
            } else {
                ShtLog.i(TAG, "createDolbyAtmosInstance() : dolby atmos is not supported");
            }
        } catch (Exception e) {
            mDolbyAtmosInstance = null;
            ShtLog.e(TAG, "createDolbyAtmosInstance() : can't create dolby atmos instance, " + e);
        }
    }

    private void initializeProfile() {
        // A profile that is still PROFILE_NOT_DETERMINED after reading is read again on the next
        // getInstance call.
        if (mProfileFromSoundAlive != PROFILE_NOT_DETERMINED) {
            return;
        }
        mProfileFromSoundAlive = SoundAliveHelper.getInstance(mContext).getDolbyAtmosProfileFromSoundAlive();
        ShtLog.i(TAG, "initializeDolbyAtmosProfile() : profile is initialized as " + mProfileFromSoundAlive);
    }

    /**
     * Example: PROFILE_OFF (5) is applied with the profile disabled, and PROFILE_SPATIAL_AUDIO (8)
     * with it enabled. The enable flag is set before the profile. An exception is only logged,
     * which can leave the enable flag changed but the profile not.
     */
    private void setProfile(int toBeNewProfile) {
        if (mDolbyAtmosInstance == null) {
            ShtLog.i(TAG, "setProfile() : instance is null");
            return;
        }
        // Any profile other than PROFILE_OFF requires the profile to be enabled
        boolean toBeProfileEnabled = false;
        if (toBeNewProfile != PROFILE_OFF) {
            toBeProfileEnabled = true;
        }
        try {
            mDolbyAtmosInstance.setProfileEnabled(toBeProfileEnabled);
            mDolbyAtmosInstance.setProfile(toBeNewProfile);
            ShtLog.i(TAG, "setProfile() : profile is updated to " + toBeNewProfile);
        } catch (Exception e) {
            ShtLog.e(TAG, "setProfile() : can't update profile, " + e);
        }
    }

    public void onMediaServerReboot(boolean isSpatialAudioTurnOnReserved) {
        // createDolbyAtmosInstance returns at once while the field is non-null, so the old effect
        // must be released and cleared for a new one to be built.
        if (mDolbyAtmosInstance != null) {
            mDolbyAtmosInstance.release();
            mDolbyAtmosInstance = null;
        }
        createDolbyAtmosInstance();
        // If the new effect could not be created, setProfile logs and does nothing.
        setProfile(isSpatialAudioTurnOnReserved? PROFILE_SPATIAL_AUDIO : mProfileFromSoundAlive);
    }

    public void setSpatialAudioEnabled(boolean isEnabled) {
        if (mDolbyAtmosInstance == null) {
            ShtLog.e(TAG, "setSpatialAudioEnabled() : instance is null");
            return;
        }

        if (isEnabled) {
            // The profile in use is captured before spatial audio overrides it, so that disabling
            // can restore it.
            mProfileFromSoundAlive = SoundAliveHelper.getInstance(mContext).getDolbyAtmosProfileFromSoundAlive();
            ShtLog.i(TAG, "setSpatialAudioEnabled() : previous profile is " + mProfileFromSoundAlive);
            setProfile(PROFILE_SPATIAL_AUDIO);
            ShtLog.i(TAG, "setSpatialAudioEnabled() : spatial audio is activated");
        } else {
            // On disable, SoundAliveHelper is read again, and a profile it now reports replaces
            // the saved one. For example, a saved 5 with a fresh read of 3 restores 3.
            final int NewProfileFromSoundAlive = SoundAliveHelper.getInstance(mContext).getDolbyAtmosProfileFromSoundAlive();
            if (NewProfileFromSoundAlive != mProfileFromSoundAlive) {
                ShtLog.i(TAG, "setSpatialAudioEnabled() : current profile is "
                        + NewProfileFromSoundAlive
                        + " but previous profile is "
                        + mProfileFromSoundAlive
                        + ", so set as current profile");
                mProfileFromSoundAlive = NewProfileFromSoundAlive;
            }
            ShtLog.i(TAG, "setSpatialAudioEnabled() : profile is restored as " + mProfileFromSoundAlive);
            setProfile(mProfileFromSoundAlive);
            ShtLog.i(TAG, "setSpatialAudioEnabled() : spatial audio is terminated");
        }
    }

    public void recoverIfProfileMismatches(boolean isSpatialAudioTurnOnReserved) {
        if (mDolbyAtmosInstance == null) {
            ShtLog.e(TAG, "recoverIfProfileMismatches() : instance is null");
            return;
        }
        try {
            // The effect's live state is compared with the caller's flag instead of the remembered
            // field, so a profile changed outside this class is also caught.
            boolean isProfileEnabled = mDolbyAtmosInstance.isProfileEnabled();
            int currentProfile = mDolbyAtmosInstance.getProfile();
            if (isSpatialAudioTurnOnReserved) {
                // Spatial audio is reapplied if the profile is disabled or is anything other than
                // 8.
                if ((!isProfileEnabled || currentProfile != PROFILE_SPATIAL_AUDIO)) {
                    ShtLog.i(TAG, "recoverIfProfileMismatches() : spatial audio should be turned on, so profile will be set to " + PROFILE_SPATIAL_AUDIO);
                    setProfile(PROFILE_SPATIAL_AUDIO);
                }
            } else {
                // Correction happens only when spatial audio is actually active. It uses a fresh
                // SoundAliveHelper profile and leaves mProfileFromSoundAlive unchanged.
                if (isProfileEnabled && currentProfile == PROFILE_SPATIAL_AUDIO) {
                    final int NewProfileFromSoundAlive = SoundAliveHelper.getInstance(mContext).getDolbyAtmosProfileFromSoundAlive();
                    ShtLog.i(TAG, "recoverIfProfileMismatches() : spatial audio should be turned off, so profile will be set to " + NewProfileFromSoundAlive);
                    setProfile(NewProfileFromSoundAlive);
                }
            }
        } catch (Exception e) {
            ShtLog.e(TAG, "recoverIfProfileMismatches() : can't recover profile, " + e);
        }
    }
}
