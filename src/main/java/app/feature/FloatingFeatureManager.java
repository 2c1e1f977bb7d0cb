package app.feature;

import com.samsung.android.feature.SemFloatingFeature;

import kotlinx.coroutines.c0_2;

import platform.ReflectionHelper;
import platform.SemPlatform;

public final class FloatingFeatureManager {
    public static FloatingFeatureManager instance;
    public SemFloatingFeature semFeature;
    public Object reflectFeature;

    public FloatingFeatureManager() {
        if (SemPlatform.isSupported()) {
            this.semFeature = SemFloatingFeature.getInstance();
        } else {
            // Without the Sem API, fall back to the legacy FloatingFeature class via reflection
            this.reflectFeature = ReflectionHelper.invokeStatic("com.samsung.android.feature.FloatingFeature", "getInstance");
        }
    }

    public static FloatingFeatureManager getInstance() {
        if (instance == null) {
            instance = new FloatingFeatureManager();
        }
        return instance;
    }

    public final boolean isWirelessTxSupported() {
        if (SemPlatform.isSupported()) {
            return this.semFeature.getBoolean("SEC_FLOATING_FEATURE_BATTERY_SUPPORT_WIRELESS_TX");
        }
        Object[] args = new Object[]{"SEC_FLOATING_FEATURE_BATTERY_SUPPORT_WIRELESS_TX"};
        Object result = ReflectionHelper.invoke(this.reflectFeature, "getEnableStatus", args);
        return (result instanceof Boolean) && (Boolean) result;
    }

    public final boolean isWelnetixSupported() {
        if (SemPlatform.isSupported()) {
            return this.semFeature.getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_WELNETIX");
        }
        return false;
    }

    public final boolean isLoudnessNormalizationSupported() {
        if (SemPlatform.isSupported()) {
            boolean enabled = this.semFeature.getBoolean("SEC_FLOATING_FEATURE_MMFW_SUPPORT_DOLBY_AUDIO");
            c0_2.f0("Zenith_FloatingFeature", "LoudnessNormalizationSupport = " + enabled);
            return enabled;
        }
        return false;
    }

    public final boolean hasSoundAliveVersion(String expected) {
        if (SemPlatform.isSupported()) {
            String soundAliveVersion = this.semFeature.getString("SEC_FLOATING_FEATURE_AUDIO_CONFIG_SOUNDALIVE_VERSION");
            c0_2.f0("Zenith_FloatingFeature", "SoundAlive feature: " + soundAliveVersion);
            return soundAliveVersion.contains(expected);
        }
        return false;
    }
}
