/*
 * Broadcast receiver with two modes chosen by type. Mode 0 handles status updates and disconnects;
 * any other value handles the neck context and notification-removal actions. Both modes act
 * through the owning NeckPostureManager, either cancelling its notification or passing its helper
 * to the tracking library's context detector, and both send analytics events.
 */
package app.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import checks.NullChecks;
import app.prefs.BaseScreen;
import app.dispatch2.ByteWriter;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.log.Logger2;
import app.posture.ContextDetector;
import app.tracking.NeckPostureTracking;
import app.zenith.ZenithHelper;

public final class NeckReceiver extends BroadcastReceiver {
    public final int type;
    public final NeckPostureManager manager;

    public NeckReceiver(NeckPostureManager neckPostureManager, int i7) {
        this.type = i7;
        this.manager = neckPostureManager;
    }

    /**
     * The context detector comes from the manager held by the application's core service, while
     * the helper assigned to it comes from this receiver's own manager. An unset implementation
     * ends in an exception. The removal action only logs and sends event value c.
     */
    private void contextReceiver(Context context, Intent intent) {
        com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        if (action.equals("com.samsung.accessory.hearablemgr.core.service.NeckPostureManager.ACTION_NECK_CONTEXT_LISTENER")) {
            NeckPostureManager neckPostureManager = Application.coreService.getNeckPostureManager().mNeckPostureManagerImpl;
            if (neckPostureManager == null) {
                NullChecks.throwUninitialized("mNeckPostureManagerImpl");
                throw null;
            }
            ContextDetector contextDetector = ((NeckPostureTracking) ((ByteWriter) neckPostureManager.neckPostureLibrary).core).contextDetector;
            com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "getContextDetector : " + contextDetector);
            contextDetector.neckPostureHelper = (NeckPostureHelper) this.manager.neckCallback;
        } else if (action.equals("com.samsung.accessory.hearablemgr.service.action.ACTION_NECK_NOTIFICATION_REMOVE")) {
            com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "ACTION_NECK_NOTIFICATION_REMOVE");
            SamsungAnalyticsUtil.sendEvent("SET151", "SET015", null, "c");
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Every path in case 0 returns, so it never falls through into the default branch.
        switch (this.type) {
            case 0:
                com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "wearingL = " + Application.coreService.getEarBudsInfo().wearingL);
                        Logger2.appendAndLog(new StringBuilder("wearingR = "), Application.coreService.getEarBudsInfo().wearingR, "Zenith_NeckManagerImpl");
                        BaseScreen.getLastBtAddress();
                        EarBudsInfo earbudSettings = Application.coreService.getEarBudsInfo();
                        boolean wearingLeft = earbudSettings.wearingL;
                        boolean wearingRight = earbudSettings.wearingR;
                        ZenithHelper.log("NeckPostureTrackingImpl", "onWear State Changed : " + wearingLeft + ", " + wearingRight);
                        EarBudsInfo earbudSettings2 = Application.coreService.getEarBudsInfo();
                        // The notification stays only while both buds are worn. Example: left worn
                        // and right not worn makes this test false, so the notification is
                        // cancelled and event d is sent.
                        if (earbudSettings2.wearingL && earbudSettings2.wearingR) {
                            return;
                        }
                        this.manager.cancelNeckNotification();
                        SamsungAnalyticsUtil.sendEvent("SET151", "SET015", null, "d");
                        return;
                    // A disconnect always cancels the notification and sends event e.
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        this.manager.cancelNeckNotification();
                        SamsungAnalyticsUtil.sendEvent("SET151", "SET015", null, "e");
                        return;
                    default:
                        return;
                }
            default:
                contextReceiver(context, intent);
                return;
        }
    }
}
