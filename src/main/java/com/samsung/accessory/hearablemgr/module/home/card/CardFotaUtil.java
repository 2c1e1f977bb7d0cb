/*
 * Starts a software update through the fota provider when a card's OK action runs, then logs the
 * request.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.app.Activity;

import com.samsung.accessory.fotaprovider.FotaProviderEventHandler;
import com.samsung.accessory.hearablemgr.Application;

import android.util.Log;

public class CardFotaUtil {
    private static final String TAG = "Zenith_CardFotaUtil";

    static void actionOk(Activity activity) {
        // The application context is passed here, not the activity argument.
        FotaProviderEventHandler.softwareUpdate(Application.getContext());
        Log.d(TAG, "FotaProviderEventHandler : SOFTWARE_UPDATE");
    }

}
