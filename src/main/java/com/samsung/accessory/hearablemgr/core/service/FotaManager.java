/*
 * Sends a firmware binary to the earbuds and reports the transfer state. The constructor builds a
 * FotaTransferManager and registers a ModuleReceiver that holds this manager, so each instance
 * must later be closed with destroy. startFota parses the binary's header into blocks, resets the
 * transfer counters, sends a FotaBinaryMessage over the service's SPP channel and starts a retry
 * timer and a response timer. The background and in-progress flags are static fields of
 * FotaRequestController, so every instance reads and writes the same values.
 */
package com.samsung.accessory.hearablemgr.core.service;

import app.message.FotaBinaryMessage;

import android.content.Context;
import android.util.Log;

import com.samsung.accessory.fotaprovider.controller.RequestError;
import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.hearablemgr.core.fota.manager.FotaRequestController;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.WaitTimer;

import app.fota.block.FotaBlock;
import app.fota.file.FotaBinaryFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.TimerTask;


import app.bluetooth.helper.FilteredReceiver;

import qe.KotlinIntrinsics;

import calibration.CalibrationState;

import app.core.service.FotaController;
import app.core.service.FotaTransferManager;
import app.core.service.ModuleReceiver;
import app.core.service.ResponseTimeoutTask;

public final class FotaManager implements FotaController {
    public final Context mContext;
    private final FilteredReceiver mFotaReceiver;
    public final CoreService mService;
    private final FotaTransferManager mFotaTransferManager;
    /**
     * Static lock, so it is shared by every instance; only setBackgroundFota takes it, and the
     * getters read the flags without it.
     */
    private static final Object SYNCHRONIZED_OBJECT = new Object();
    public static FotaManager createInstance(CoreService coreService, Context context) {
        return new FotaManager(coreService, context);
    }
    /**
     * Each action name is a fixed prefix plus the running application's package name, built once
     * at class load, so Application.instance must already be set when this class is first used.
     */
    public static final String FOTA_CHECKED_DATE_UPDATE = CalibrationState.concat("com.sec.android.fotaprovider.FOTA_CHECKED_DATE_UPDATE_", Application.instance.getPackageName());
    public static final String UPDATE_IN_PROGRESS = CalibrationState.concat("com.sec.android.fotaprovider.UPDATE_IN_PROGRESS_", Application.instance.getPackageName());
    public static final String FOTA_BADGECOUNT = CalibrationState.concat("com.sec.android.fotaprovider.FOTA_BADGECOUNT_", Application.instance.getPackageName());
    public static final String LAST_UPDATE_INFO = CalibrationState.concat("com.sec.android.fotaprovider.LAST_UPDATE_INFO_", Application.instance.getPackageName());
    private static final String TAG = "Zenith_FotaManager";

    public FotaManager(CoreService coreService, Context context) {
        KotlinIntrinsics.checkParameterNotNull(coreService, "mService");
        KotlinIntrinsics.checkParameterNotNull(context, "mContext");
        this.mService = coreService;
        this.mContext = context;
        // The transfer manager gets the service, not this manager, and sends through it
        // independently of this class.
        this.mFotaTransferManager = new FotaTransferManager(coreService);
        this.mFotaReceiver = new ModuleReceiver(1, this);
        BroadcastReceiverUtil.register(this.mContext, this.mFotaReceiver);
    }

    @Override // app.receiver2.FotaController
    public final void destroy() {
        // Releases this class's receiver first, then the transfer manager's SPP listener and its
        // receiver on the Application context; Context.unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so destroy should run
        // once per instance.
        Context mContext = this.mContext;
        FilteredReceiver mFotaReceiver = this.mFotaReceiver;
        BroadcastReceiverUtil.unregister(mContext, mFotaReceiver);
        FotaTransferManager fotaTransferManager = this.mFotaTransferManager;
        Log.d("Zenith_FotaTransferManager", "destroy()");
        CoreService coreService = fotaTransferManager.coreService;
        coreService.unregisterSppMessageListener(fotaTransferManager.coreListener);
        Application.instance.unregisterReceiver(fotaTransferManager.receiver);
    }

    /**
     * Returns updateStatus, not the progress field that startFota resets to 0, so this value does
     * not drop back when a new transfer starts.
     */
    public final int getProgress() {
        FotaTransferManager fotaTransferManager = this.mFotaTransferManager;
        Log.d("Zenith_FotaTransferManager",
                "getLatestFOTAProgress() - mCurFOTAProgress: " + fotaTransferManager.updateStatus + "%");
        return fotaTransferManager.updateStatus;
    }

    @Override // app.receiver2.FotaController
    public final boolean isBackgroundFota() {
        return FotaRequestController.backgroundFota;
    }

    @Override // app.receiver2.FotaController
    public final boolean isInProgress() {
        return FotaRequestController.inProgress;
    }

    @Override // app.receiver2.FotaController
    public final void runBackgroundUpdate() {
    }

    @Override // app.receiver2.FotaController
    public final void setBackgroundFota(boolean backgroundFota) {
        Object object = SYNCHRONIZED_OBJECT;
        synchronized (object) {
            FotaRequestController.backgroundFota = backgroundFota;
        }
    }

    @Override // app.receiver2.FotaController
    public final void startFota(String filePath) {
        // An unopenable file sends nothing; it only reports a file transfer error, and only when a
        // callback is set.
        KotlinIntrinsics.checkParameterNotNull(filePath, "filePath");
        Log.d(TAG, "mEarBudsInfo.deviceSWVer : " + this.mService.getEarBudsInfo().deviceSWVer);
        Log.d(TAG, "FOTA start");
        FotaTransferManager fotaTransferManager = this.mFotaTransferManager;
        Log.d("Zenith_FotaTransferManager", "startFota() : ".concat(filePath));
        FotaBinaryFile binaryFile = new FotaBinaryFile(new File(filePath));
        // The file is stored as pending before it is opened, so it stays set even when opening
        // fails.
        fotaTransferManager.pendingUpdate = binaryFile;
        if (openBinaryFile(binaryFile)) {
            // Counters are reset only after a successful parse, so a failed start leaves the
            // previous transfer's counters as they were.
            fotaTransferManager.step = 0;
            fotaTransferManager.progress = 0;
            fotaTransferManager.transferActive = false;
            fotaTransferManager.lastCheckTime = 0L;
            this.mService.sendSppMessage(new FotaBinaryMessage(binaryFile));
            WaitTimer responseTimer = fotaTransferManager.retryScheduler;
            // Throws if the retry scheduler was never created, before any response timer is
            // scheduled.
            KotlinIntrinsics.checkNotNull(responseTimer);
            responseTimer.start(-69, 20000L);
            // A cancelled or already scheduled TimerTask cannot be passed to Timer.schedule again,
            // so any earlier task is cancelled and a new ResponseTimeoutTask is built each time;
            // this keeps at most one pending timeout.
            TimerTask timerTask = fotaTransferManager.responseTimer;
            if (timerTask != null) {
                timerTask.cancel();
                fotaTransferManager.responseTimer = null;
                Log.d("Zenith_FotaTransferManager", "mFOTAResponseWaitingTimer is canceled!!");
            }
            fotaTransferManager.responseTimer = new ResponseTimeoutTask(fotaTransferManager);
            // The delay is in milliseconds: 1000000 ms is 1000 seconds.
            fotaTransferManager.timer.schedule(fotaTransferManager.responseTimer, 1000000L);
            Log.d("Zenith_FotaTransferManager", "runFOTAResponseWaitingTimer");
            return;
        }
        if (FotaRequestController.mRequestResultCallback != null) {
            FotaRequestController.mRequestResultCallback.onFailure(RequestError.ERROR_FILE_TRANSFER);
        }
    }

    // Reads the entry table of the binary and the four bytes at its end; false when the file is missing or unreadable.
    private static boolean openBinaryFile(FotaBinaryFile binaryFile) {
        File file = binaryFile.mBinaryFile;
        if (!file.exists()) {
            Log.e("Zenith_FotaBinaryFile", "open() : mBinaryFile.exists() == false");
            return false;
        }
        // Clearing first means reopening a file does not leave entries from an earlier parse.
        binaryFile.blocks.clear();
        FileInputStream fileStream = null;
        BufferedInputStream stream = null;
        try {
            fileStream = new FileInputStream(file);
            stream = new BufferedInputStream(fileStream);
            // magic number expected at the start of the binary
            if ((int) FotaBinaryFile.readUnsignedInt(stream) != -889271554) {
                throw new IOException("wrong MAGIC_NUMBER");
            }
            // The total size is only logged, but it must still be read to move the stream past it
            // to the entry count.
            Log.d("Zenith_FotaBinaryFile", "totalSize : " + FotaBinaryFile.readUnsignedInt(stream));
            // The count is followed by that many entries, each read as id, crc, offset and size in
            // that order; a count of 3 makes the loop read twelve values.
            int count = (int) FotaBinaryFile.readUnsignedInt(stream);
            for (int index = 0; index < count; index++) {
                int id = (int) FotaBinaryFile.readUnsignedInt(stream);
                int crc = (int) FotaBinaryFile.readUnsignedInt(stream);
                long offset = FotaBinaryFile.readUnsignedInt(stream);
                long size = FotaBinaryFile.readUnsignedInt(stream);
                binaryFile.blocks.add(new FotaBlock(id, crc, offset, size));
                Log.d("Zenith_FotaBinaryFile", String.format("id=%d, crc=%x, offset=%d, size=%d",
                        Integer.valueOf(id), Integer.valueOf(crc), Long.valueOf(offset), Long.valueOf(size)));
            }
            // The trailer is read through a separate RandomAccessFile from the end of the file:
            // for a 100-byte file it seeks to 96. A failure here is only printed, and the method
            // still returns true with whatever the trailer array holds.
            byte[] trailer = new byte[4];
            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                randomAccessFile.seek(randomAccessFile.length() - 4L);
                randomAccessFile.read(trailer, 0, 4);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                FotaBinaryFile.closeQuietly(randomAccessFile);
            }
            binaryFile.crc32 = FotaBinaryFile.decode(trailer);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed, the buffered one first, whatever path the try block took.
            FotaBinaryFile.closeQuietly(stream);
            FotaBinaryFile.closeQuietly(fileStream);
        }
        Log.d("Zenith_FotaBinaryFile", "open() : return true");
        return true;
    }
}
