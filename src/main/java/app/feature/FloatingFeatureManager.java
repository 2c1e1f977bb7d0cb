/*
 * Answers device capability queries by reading floating feature keys. It reads them through
 * SemFloatingFeature when DeviceUtils.isSemSupported() is true, and otherwise through a legacy
 * object obtained by reflection. The constructor picks one backend and fills only the matching
 * field, so the other field stays null. Each query re-checks the same condition to pick which
 * field to read. On the reflective path only the wireless TX query consults the backend, and the
 * other queries return false.
 */
package app.feature;

import com.samsung.android.feature.SemFloatingFeature;


import android.util.Log;
import platform.ReflectionHelper;
import app.bluetooth.helper.DeviceUtils;

public final class FloatingFeatureManager {
    public static FloatingFeatureManager instance;
    public SemFloatingFeature semFeature;
    public Object reflectFeature;

    public FloatingFeatureManager() {
        if (DeviceUtils.isSemSupported()) {
            this.semFeature = SemFloatingFeature.getInstance();
        } else {
            // Without the Sem API, fall back to the legacy FloatingFeature class via reflection
            this.reflectFeature = ReflectionHelper.invokeStatic("com.samsung.android.feature.FloatingFeature", "getInstance");
        }
    }

    public static FloatingFeatureManager getInstance() {
        // Created on the first call and reused by every later call.
        if (instance == null) {
            instance = new FloatingFeatureManager();
        }
        return instance;
    }

    public final boolean isWirelessTxSupported() {
        if (DeviceUtils.isSemSupported()) {
            return this.semFeature.getBoolean("SEC_FLOATING_FEATURE_BATTERY_SUPPORT_WIRELESS_TX");
        }
        Object[] args = new Object[]{"SEC_FLOATING_FEATURE_BATTERY_SUPPORT_WIRELESS_TX"};
        // The legacy API is queried by calling getEnableStatus with the same key string.
        Object result = ReflectionHelper.invoke(this.reflectFeature, "getEnableStatus", args);
        // Any result that is not a Boolean, including null, is treated as unsupported.
        return (result instanceof Boolean) && (Boolean) result;
    }

    public final boolean isWelnetixSupported() {
        if (DeviceUtils.isSemSupported()) {
            return this.semFeature.getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_WELNETIX");
        }
        return false;
    }

    public final boolean isLoudnessNormalizationSupported() {
        if (DeviceUtils.isSemSupported()) {
            boolean enabled = this.semFeature.getBoolean("SEC_FLOATING_FEATURE_MMFW_SUPPORT_DOLBY_AUDIO");
            Log.i("Zenith_FloatingFeature", "LoudnessNormalizationSupport = " + enabled);
            return enabled;
        }
        return false;
    }

    public final boolean hasSoundAliveVersion(String expected) {
        if (DeviceUtils.isSemSupported()) {
            String soundAliveVersion = this.semFeature.getString("SEC_FLOATING_FEATURE_AUDIO_CONFIG_SOUNDALIVE_VERSION");
            Log.i("Zenith_FloatingFeature", "SoundAlive feature: " + soundAliveVersion);
            // This is a substring match, so a version of "4.5" with expected "4" returns true.
            return soundAliveVersion.contains(expected);
        }
        return false;
    }
}
