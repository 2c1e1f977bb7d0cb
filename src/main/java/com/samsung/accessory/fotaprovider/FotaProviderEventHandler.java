package com.samsung.accessory.fotaprovider;

import android.content.Context;

import app.zenith.ZenithHelper;

/**
 * Events for the app's fota provider, delivered through its internal event provider.
 */
public class FotaProviderEventHandler {

    public static void softwareUpdate(Context context) {
        ZenithHelper.callInternalEvent(context, "softwareUpdate", null, null);
    }

    public static void executeAutoUpdate(Context context) {
        ZenithHelper.callInternalEvent(context, "executeAutoUpdate", null, null);
    }
}
