/*
 * Builds content URIs for the Device and Settings paths of a registry content provider. Each
 * authority is chosen once, at class load, by DeviceUtils.isVersionAtLeast(80000).
 */
package app.device.address;

import app.bluetooth.helper.DeviceUtils;

import android.net.Uri;

public abstract class ProviderUris {

    public static final Uri deviceUri;
    public static final Uri settingsUri;

    static {
        deviceUri = DeviceUtils.isVersionAtLeast(80000)
                ? Uri.parse("content://com.samsung.accessory.hearablemgr.framework.appregistry.BaseContentProvider.provider/Device")
                : Uri.parse("content://com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider/Device");
        // Repeats the same check as deviceUri, so both URIs share one authority.
        settingsUri = DeviceUtils.isVersionAtLeast(80000)
                ? Uri.parse("content://com.samsung.accessory.hearablemgr.framework.appregistry.BaseContentProvider.provider/Settings")
                : Uri.parse("content://com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider/Settings");
    }
}
