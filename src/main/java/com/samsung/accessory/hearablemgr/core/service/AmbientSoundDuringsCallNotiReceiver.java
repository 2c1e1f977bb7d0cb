/*
 * Listens for SPP messages from construction until destroy. It reacts only to message id 109
 * (AMBIENT_DURING_CALL_NOTI) by notifying CardAmbientSoundDuringCalls. destroy must receive the
 * same listener instance that was registered.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

import com.samsung.accessory.hearablemgr.module.home.card.CardAmbientSoundDuringCalls;

class AmbientSoundDuringsCallNotiReceiver {

    private static final String TAG = "Zenith_AmbientSoundDuringsCallNotiReceiver";

    private final CoreService mCoreService;
    private final CoreService.OnSppMessageListener mListener = (msg) -> {
        // AMBIENT_DURING_CALL_NOTI
        if (msg.msgId == 109) {
            Log.d(TAG, "onSppMessage() : AMBIENT_DURING_CALL_NOTI");
            CardAmbientSoundDuringCalls.onReceivedNoti();
        }
    };

    AmbientSoundDuringsCallNotiReceiver(CoreService coreService) {
        mCoreService = coreService;
        mCoreService.registerSppMessageListener(mListener);
    }

    void destroy() {
        mCoreService.unregisterSppMessageListener(mListener);
    }
}
