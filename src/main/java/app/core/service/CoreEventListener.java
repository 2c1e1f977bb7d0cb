package app.core.service;

import android.util.Log;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;

import fota.FotaStatus;

/**
 * Earbud messages for a FOTA transfer (kind 0: owner is the FotaTransferManager). The reply to
 * the open message (-69, FotaBinaryMessage) stops the 20 s reply timer that startFota armed, and
 * the transfer counts as running until resetFotaStatus.
 */
public final class CoreEventListener implements CoreService.OnSppMessageListener {
    public final int kind;
    public final FotaTransferManager owner;

    public CoreEventListener(int kind, FotaTransferManager owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSppMessage(Msg message) {
        if (message.msgId != -69) {
            return;
        }
        owner.retryScheduler.remove(-69);
        Log.i("Zenith_FotaTransferManager", "FOTA open reply : " + message.msgId);
        owner.transferActive = true;
        FotaStatus.setTransferring(true);
    }
}
