// Stands in for outside code: the phone maker's Dolby audio effect of its own Android build.
package android.media.audiofx;

import java.util.UUID;

public class SemDolbyAudioEffect {
    public static final UUID EFFECT_TYPE_DOLBY_AUDIO_PROCESSING = UUID.fromString("9d4921da-8225-4f29-aefa-39537a04bcaa");

    private final UUID mType;
    private final int mPriority;
    private final int mAudioSession;
    private boolean mProfileEnabled;
    private int mProfile;

    // Supported when the platform lists an effect of this type.
    public static boolean isSupported(UUID type) {
        AudioEffect.Descriptor[] effects = AudioEffect.queryEffects();
        if (effects == null) {
            return false;
        }
        for (AudioEffect.Descriptor effect : effects) {
            if (type.equals(effect.type)) {
                return true;
            }
        }
        return false;
    }

    public SemDolbyAudioEffect(UUID type, int priority, int audioSession) {
        mType = type;
        mPriority = priority;
        mAudioSession = audioSession;
    }

    public void setProfileEnabled(boolean enabled) {
        mProfileEnabled = enabled;
    }

    public boolean isProfileEnabled() {
        return mProfileEnabled;
    }

    public void setProfile(int profile) {
        mProfile = profile;
    }

    public int getProfile() {
        return mProfile;
    }

    // Frees the effect; this stand-in holds no native effect to free.
    public void release() {
    }
}
