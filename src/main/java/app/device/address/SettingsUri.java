/*
 * Builds the same Settings URI as ProviderUris.settingsUri, with the authority picked by the same
 * check and joined by string concatenation. The parsed result is checked for null before it is
 * published in the static field.
 */
package app.device.address;

import checks.NullChecks;

import app.bluetooth.helper.DeviceUtils;

import android.net.Uri;

public abstract class SettingsUri {

    public static final Uri settingsUri;

    static {
        final String uriString = "content://" +
                (DeviceUtils.isVersionAtLeast(80000)
                        ? "com.samsung.accessory.hearablemgr.framework.appregistry.BaseContentProvider.provider"
                        : "com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider")
                + "/Settings";

        final Uri rstRef = Uri.parse(uriString);
        // Fails class initialization here if parsing returned null, instead of publishing a null
        // URI.
        NullChecks.checkNotNull(rstRef, "parse(...)");

        settingsUri = rstRef;
    }
}
