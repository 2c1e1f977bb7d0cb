/*
 * Holds the state of a firmware transfer to the earbuds and wires it to the core service at
 * construction. It registers an SPP message listener, a broadcast receiver for the debug-dump and
 * device-disconnected actions, and a wait timer that sends through a handler on the main looper.
 * The response timer and retry scheduler are torn down by resetFotaStatus, which
 * ResponseTimeoutTask calls when no response arrives. createDeviceInfoRequest is static and reads
 * the earbuds' info from the application-wide core service, not from this instance.
 */
package app.core.service;

import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.WaitTimer;
import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.adapter.ComponentHandler;
import app.fota.file.FotaBinaryFile;
import app.broadcast.MultiEventReceiver;
import compat.ReceiverCompat;
import com.samsung.accessory.fotaprovider.controller.DeviceInfoRequest;
import com.samsung.accessory.hearablemgr.core.EarBudsFotaInfo;
import fota.FotaStatus;

import java.util.Timer;
import java.util.TimerTask;

public final class FotaTransferManager implements Tag {

    public final Timer timer;
    public FotaBinaryFile pendingUpdate;
    public int step;
    public int progress;
    public final WaitTimer retryScheduler;
    public long lastCheckTime;
    public final CoreService coreService;
    public final CoreEventListener coreListener;
    public final MultiEventReceiver receiver;
    public boolean transferActive;
    public TimerTask responseTimer;
    public int updateStatus;

    public FotaTransferManager(final CoreService mCoreService) {
        this.coreService = mCoreService;
        this.timer = new Timer();
        this.coreListener = new CoreEventListener(0, this);
        Looper mainLooper = Looper.getMainLooper();
        final int n = 6;
        // The handler and the receiver are built with the same selector value and with this
        // manager as owner.
        final ComponentHandler retrySender = new ComponentHandler(this, mainLooper, n);
        this.receiver = new MultiEventReceiver(n, this);
        // The listener is registered in the constructor, so SPP messages can reach this manager as
        // soon as it exists.
        mCoreService.registerSppMessageListener(this.coreListener);
        this.retryScheduler = new WaitTimer(retrySender);
        // Reset right after creation so the scheduler starts from a cleared state.
        this.retryScheduler.reset();
        final Application application = Application.instance;
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        ReceiverCompat.registerReceiver(application, this.receiver, intentFilter, null, 4);
    }

    public static final DeviceInfoRequest createDeviceInfoRequest() {
        final EarBudsFotaInfo deviceInfo = Application.coreService.getEarBudsFotaInfo();
        // Each casted field must hold a String; any other type throws ClassCastException here.
        return new DeviceInfoRequest((String) deviceInfo.serialNumber, (String) deviceInfo.modelName, (String) deviceInfo.salesCode, (String) deviceInfo.firmwareVersion, deviceInfo.deviceType);
    }

    /**
     * Returns the manager to idle in this order: it cancels and drops any pending response timer,
     * resets the retry scheduler, clears the global transferring flag and sets updateStatus back
     * to 0. Each step checks for null first, so calling it with nothing pending still runs to the
     * end.
     */
    public final void resetFotaStatus() {
        e_2.s("Zenith_FotaTransferManager", "initFOTAStatus()");
        final TimerTask responseTimer = this.responseTimer;
        if (responseTimer != null) {
            responseTimer.cancel();
            this.responseTimer = null;
            Log.i("Zenith_FotaTransferManager", "killFOTAResponseWaitingTimer");
        }
        final WaitTimer retryScheduler = this.retryScheduler;
        if (retryScheduler != null) {
            retryScheduler.reset();
        }
        FotaStatus.setTransferring(false);
        this.updateStatus = 0;
    }
}
