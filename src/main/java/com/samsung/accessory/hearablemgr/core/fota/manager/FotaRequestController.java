package com.samsung.accessory.hearablemgr.core.fota.manager;

import com.samsung.accessory.fotaprovider.controller.RequestError;

/**
 * The state of the current request from the update agent: whether the copy to the earbuds runs,
 * whether it goes on in the background (earbuds in the closed case), and where its result goes.
 */
public class FotaRequestController {

    public interface RequestResultCallback {
        void onFailure(RequestError error);
    }

    // Set while a request waits for its result; null when none is pending.
    public static RequestResultCallback mRequestResultCallback;

    public static volatile boolean backgroundFota;
    public static volatile boolean inProgress;

    public static void setBackgroundFota(boolean background) {
        backgroundFota = background;
    }

    public static void setInProgress(boolean value) {
        inProgress = value;
    }
}
