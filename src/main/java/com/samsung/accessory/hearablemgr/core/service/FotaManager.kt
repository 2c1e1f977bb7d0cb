/*
 * Runs a FOTA (firmware over the air) transfer to the earbuds. startFota parses the binary's
 * header into a block table and reads the file CRC from the trailing four bytes. It then resets
 * the transfer manager's counters, sends an SPP message that carries the parsed file, and arms two
 * timeouts. Transfer state (file, block index and offset, sent bytes, progress) lives on the
 * FotaTransferManager, which this class casts to and edits directly; the in-progress and
 * background flags live on FotaManager2. The receiver registered in init is released only by
 * destroy, which also unregisters the transfer manager's message callback and status receiver.
 */
package com.samsung.accessory.hearablemgr.core.service

import com.samsung.sht.log.ShtLog
import android.content.Context
import android.util.Log
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil
import app.bluetooth.helper.FilteredReceiver
import app.core.service.FotaController
import app.core.service.FotaTransferManager
import app.core.service.ModuleReceiver
import app.core.service.ResponseTimeoutTask
import app.core.service.Tag
import app.fota.FotaManager2
import app.fota.FotaStateMachine
import app.message.FotaBinaryMessage
import com.samsung.accessory.hearablemgr.Application
import binary.FotaBinaryFile
import strings.StringUtil
import blocks.FotaBlock
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.TimerTask

class FotaManager(val mService: CoreService, val mContext: Context) : FotaController {
    /**
     * Typed as Tag, but every method here casts it to FotaTransferManager to reach the transfer
     * state.
     */
    private val mFotaTransferManager: Tag = FotaTransferManager(mService)
    private val mFotaReceiver: FilteredReceiver = ModuleReceiver(1, this)

    companion object {
        private const val TAG = "Zenith_FotaManager"
        val FOTA_CHECKED_DATE_UPDATE: String = StringUtil.concat("com.sec.android.fotaprovider.FOTA_CHECKED_DATE_UPDATE_", Application.instance.packageName)
        private val SYNCHRONIZED_OBJECT: Any = Any()
        val UPDATE_IN_PROGRESS: String = StringUtil.concat("com.sec.android.fotaprovider.UPDATE_IN_PROGRESS_", Application.instance.packageName)
        val FOTA_BADGECOUNT: String = StringUtil.concat("com.sec.android.fotaprovider.FOTA_BADGECOUNT_", Application.instance.packageName)
        val LAST_UPDATE_INFO: String = StringUtil.concat("com.sec.android.fotaprovider.LAST_UPDATE_INFO_", Application.instance.packageName)
    }

    init {
        // Registered as soon as the object is built; destroy is the matching unregister, so each
        // instance should be destroyed once.
        BroadcastReceiverUtil.register(mContext, mFotaReceiver, 2)
    }

    /**
     * Success returns early after sending. A missing file, a bad magic number or a header
     * IOException instead falls through to notifyState(3), which runs only when a listener is set.
     */
    override fun startFota(filePath: String) {
        ShtLog.i(
            TAG,
            "mEarBudsInfo.deviceSWVer : " + mService.getEarBudsInfo().deviceSWVer
        )
        ShtLog.i(TAG, "FOTA start")
        val transferManager = mFotaTransferManager as FotaTransferManager
        ShtLog.i("Zenith_FotaTransferManager", "startFota() : " + filePath)
        val binaryFile = FotaBinaryFile(File(filePath))
        transferManager.binaryFile = binaryFile
        val file = binaryFile.file as File
        if (!file.exists()) {
            Log.e("Zenith_FotaBinaryFile", "open() : mBinaryFile.exists() == false")
        } else {
            val blocks = binaryFile.blocks as ArrayList<FotaBlock>
            // Cleared in place so that starting again on the same binary object does not append to
            // an earlier block table.
            blocks.clear()
            var fileStream: FileInputStream? = null
            var bufferedStream: BufferedInputStream? = null
            var opened = false
            try {
                fileStream = FileInputStream(file)
                bufferedStream = BufferedInputStream(fileStream)
                // Header: magic number, total size and block count, followed by the block table
                val magicNumber = FotaBinaryFile.readUInt32(bufferedStream).toInt()
                Log.i("Zenith_FotaBinaryFile", "magicNumber = " + magicNumber)
                if (magicNumber != -889271554) {
                    throw IOException("wrong MAGIC_NUMBER")
                }
                ShtLog.i("Zenith_FotaBinaryFile", "totalSize : " + FotaBinaryFile.readUInt32(bufferedStream))
                // Each table entry is four 32-bit values in the order id, crc, offset, size. A
                // count of zero leaves the list empty.
                val blockCount = FotaBinaryFile.readUInt32(bufferedStream).toInt()
                for (index in 0 until blockCount) {
                    val id = FotaBinaryFile.readUInt32(bufferedStream).toInt()
                    val crc = FotaBinaryFile.readUInt32(bufferedStream).toInt()
                    val offset = FotaBinaryFile.readUInt32(bufferedStream)
                    val size = FotaBinaryFile.readUInt32(bufferedStream)
                    blocks.add(FotaBlock(id, crc, offset, size))
                    ShtLog.i(
                        "Zenith_FotaBinaryFile",
                        String.format("id=%d, crc=%x, offset=%d, size=%d", id, crc, offset, size)
                    )
                }
                // The file's CRC is stored in its last 4 bytes
                val crcBytes = ByteArray(4)
                // An IOException in this block is only logged and does not abort. crcBytes keeps
                // whatever was read, and opening still counts as successful.
                var randomAccessFile: RandomAccessFile? = null
                try {
                    randomAccessFile = RandomAccessFile(file, "r")
                    // Seeking to length minus 4 reads the last four bytes; for a 1,000-byte file,
                    // the read starts at offset 996.
                    randomAccessFile.seek(randomAccessFile.length() - 4L)
                    randomAccessFile.read(crcBytes, 0, 4)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    FotaBinaryFile.closeQuietly(randomAccessFile)
                }
                binaryFile.crc = FotaBinaryFile.toUInt32(crcBytes)
                opened = true
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e("Zenith_FotaBinaryFile", e.toString())
            } finally {
                FotaBinaryFile.closeQuietly(bufferedStream)
                FotaBinaryFile.closeQuietly(fileStream)
            }
            if (opened) {
                ShtLog.i("Zenith_FotaBinaryFile", "open() : return true")
                // Resetting the index, offset, done flag and sent bytes before sending makes every
                // start begin again from the first block.
                transferManager.blockIndex = 0
                transferManager.blockOffset = 0
                transferManager.transferDone = false
                transferManager.sentBytes = 0L
                val coreService = Application.coreService
                val message = FotaBinaryMessage((-69).toByte())
                message.binaryFile = binaryFile
                // The message is sent before either timeout is armed. The same -69 value is passed
                // as the timeout key on the next lines.
                coreService.sendSppMessage(message)
                val timeoutHandler = transferManager.timeoutHandler!!
                // 20000 ms is 20 seconds.
                timeoutHandler.startTimeout(-69, 20000L)
                val waitingTimer: TimerTask? = transferManager.responseWaitingTimer
                // Any pending waiting timer is cancelled and cleared first, so at most one
                // ResponseTimeoutTask from this path is scheduled on the manager's timer.
                if (waitingTimer != null) {
                    waitingTimer.cancel()
                    transferManager.responseWaitingTimer = null
                    ShtLog.i("Zenith_FotaTransferManager", "mFOTAResponseWaitingTimer is canceled!!")
                }
                val timeoutTask = ResponseTimeoutTask(transferManager)
                transferManager.responseWaitingTimer = timeoutTask
                // 1000000 ms is about 16.7 minutes.
                transferManager.timer.schedule(timeoutTask, 1000000L)
                ShtLog.i("Zenith_FotaTransferManager", "runFOTAResponseWaitingTimer")
                return
            }
        }
        // Opening the binary failed
        if (FotaStateMachine.stateHolder.getListener() != null) {
            FotaStateMachine.notifyState(3)
        }
    }

    override fun isInProgress(): Boolean {
        // Reads the shared FotaManager2 flag, not any state held by this instance.
        return FotaManager2.inProgress
    }

    override fun setBackgroundFota(backgroundValue: Boolean) {
        // The write goes through the companion-object lock.
        synchronized(SYNCHRONIZED_OBJECT) {
            FotaManager2.backgroundFota = backgroundValue
        }
    }

    override fun isBackgroundFota(): Boolean {
        return FotaManager2.backgroundFota
    }

    override fun destroy() {
        // Undoes the init registration, then releases the callback and receiver owned by the
        // transfer manager.
        BroadcastReceiverUtil.unregister(mContext, mFotaReceiver)
        val transferManager = mFotaTransferManager as FotaTransferManager
        ShtLog.i("Zenith_FotaTransferManager", "destroy()")
        val messageCallback = transferManager.messageCallback
        transferManager.service.unregisterMessageCallback(messageCallback)
        Application.instance.unregisterReceiver(transferManager.statusReceiver)
    }

    val progress: Int
        get() {
            val transferManager = mFotaTransferManager as FotaTransferManager
            ShtLog.i(
                "Zenith_FotaTransferManager",
                "getLatestFOTAProgress() - mCurFOTAProgress: " + transferManager.updateStatus + "%"
            )
            // The value comes from updateStatus and is logged as a percentage.
            return transferManager.updateStatus
        }

    /**
     * Intentionally empty; background updates do nothing here.
     */
    override fun runBackgroundUpdate() {}
}
