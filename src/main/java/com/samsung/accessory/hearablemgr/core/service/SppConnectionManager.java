package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.ByteUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;

import app.message.Message2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

import app.bluetooth.helper.DebugLog;
import app.bluetooth.helper.WorkerHandler;
import app.core.service.WorkerTask;

/**
 * Owns the SPP link to the earbuds. Connecting (a WorkerTask) and sending run on its own worker; a
 * read thread cuts the stream into the frames that Msg.encode writes and hands each one to the
 * callback as a Msg. States are BluetoothProfile states, reported to the callback on each change.
 */
public class SppConnectionManager {
    private static final String TAG = "Zenith_SppConnectionManager";

    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final byte START_OF_FRAME = -3;
    private static final byte END_OF_FRAME = -35;

    interface Callback {
        void onMessage(BluetoothDevice device, Msg message);

        void onConnectionStateChanged(BluetoothDevice device, int state);
    }

    private final Callback mCallback;
    private final WorkerHandler mWorker;

    public BluetoothDevice device;
    public BluetoothSocket socket;
    public InputStream inputStream;
    public OutputStream outputStream;
    public int state = BluetoothProfile.STATE_DISCONNECTED;

    SppConnectionManager(Callback callback) {
        mCallback = callback;
        mWorker = WorkerHandler.createWorkerHandler("spp_connection_manager@" + this);
    }

    synchronized int getConnectionState() {
        return state;
    }

    synchronized BluetoothDevice getDevice() {
        return device;
    }

    synchronized boolean isConnected() {
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * A request for the device already connecting or connected is ignored; one for another device
     * first closes the current link.
     */
    void connect(BluetoothDevice device) {
        Log.d(TAG, "connect() : " + BluetoothUtil.privateAddress(device));
        mWorker.post(new WorkerTask(this, device));
    }

    public void setState(int newState) {
        BluetoothDevice stateDevice;
        synchronized (this) {
            state = newState;
            stateDevice = device;
        }
        mCallback.onConnectionStateChanged(stateDevice, newState);
    }

    /**
     * Closes the socket at once, from the caller's thread, so that a connect or read blocked on it
     * ends.
     */
    void disconnect() {
        synchronized (this) {
            if (socket == null) {
                return;
            }
        }
        Log.d(TAG, "disconnect() : " + BluetoothUtil.privateAddress(getDevice()));
        setState(BluetoothProfile.STATE_DISCONNECTING);
        closeConnection(this);
    }

    /**
     * Says DISCONNECTED once for the current link or connect attempt; when already disconnected it
     * does nothing.
     */
    public static void closeConnection(SppConnectionManager manager) {
        BluetoothSocket closedSocket;
        synchronized (manager) {
            closedSocket = manager.socket;
            if (closedSocket == null && manager.state == BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            manager.socket = null;
            manager.inputStream = null;
            manager.outputStream = null;
        }
        Util.safeClose(closedSocket);
        manager.setState(BluetoothProfile.STATE_DISCONNECTED);
    }

    /**
     * The message is written on the worker; without a link it is dropped.
     */
    void sendMessage(Message2 message) {
        mWorker.post(() -> write(message));
    }

    /**
     * Closes the link without telling the callback, and ends the worker.
     */
    void destroy() {
        Log.d(TAG, "destroy()");
        BluetoothSocket closedSocket;
        synchronized (this) {
            closedSocket = socket;
            socket = null;
            inputStream = null;
            outputStream = null;
            state = BluetoothProfile.STATE_DISCONNECTED;
        }
        Util.safeClose(closedSocket);
        mWorker.quit();
    }

    private void write(Message2 message) {
        BluetoothSocket writeSocket;
        OutputStream writeStream;
        synchronized (this) {
            writeSocket = socket;
            writeStream = outputStream;
        }
        if (writeStream == null) {
            Log.e(TAG, "sendMessage() : not connected : " + ByteUtil.toHexString(message.msgId));
            return;
        }
        try {
            writeStream.write(message.encode());
        } catch (IOException e) {
            Log.e(TAG, "sendMessage() : Exception : " + e);
            close(writeSocket);
        }
    }

    // An older socket is only closed; the current one ends the link.
    private void close(BluetoothSocket oldSocket) {
        synchronized (this) {
            if (socket != oldSocket) {
                Util.safeClose(oldSocket);
                return;
            }
        }
        closeConnection(this);
    }

    /**
     * Skips to a start marker, then reads the two length bytes and the rest of the frame: id,
     * payload, two CRC bytes and the end marker. The length counts id, payload and CRC.
     */
    public static byte[] readFrame(DataInputStream inputStream) throws IOException {
        while (inputStream.readByte() != START_OF_FRAME) {
            // not at a frame start
        }
        byte lengthLow = inputStream.readByte();
        byte lengthHigh = inputStream.readByte();
        int length = ((lengthHigh & 0xff) << 8 | lengthLow & 0xff) & 0x3ff;
        byte[] frame = new byte[4 + length];
        frame[0] = START_OF_FRAME;
        frame[1] = lengthLow;
        frame[2] = lengthHigh;
        inputStream.readFully(frame, 3, length + 1);
        return frame;
    }

    // The CRC covers id and payload and is stored low byte first, as encode writes it.
    public static boolean isValidFrame(byte[] frame) {
        int end = frame.length - 1;
        if (frame.length < 7 || frame[end] != END_OF_FRAME) {
            return false;
        }
        byte[] body = Arrays.copyOfRange(frame, 3, end - 2);
        int crc = (frame[end - 1] & 0xff) << 8 | frame[end - 2] & 0xff;
        return DebugLog.crc16(body.length, body) == crc;
    }

    public static class SppReadThread extends Thread {
        private final SppConnectionManager mManager;
        private final BluetoothDevice mReadDevice;
        private final BluetoothSocket mReadSocket;
        private final DataInputStream mInputStream;

        public SppReadThread(SppConnectionManager manager) {
            super("spp_read@" + BluetoothUtil.privateAddress(manager.device));
            mManager = manager;
            mReadDevice = manager.device;
            mReadSocket = manager.socket;
            mInputStream = new DataInputStream(manager.inputStream);
        }

        @Override
        public void run() {
            try {
                while (true) {
                    byte[] frame = readFrame(mInputStream);
                    if (!isValidFrame(frame)) {
                        Log.e(TAG, "read : bad frame : " + ByteUtil.toString(frame));
                        continue;
                    }
                    mManager.mCallback.onMessage(mReadDevice, Msg.createMsg(frame));
                }
            } catch (Throwable e) {
                Log.e(TAG, "read : " + e);
            }
            mManager.close(mReadSocket);
        }
    }
}
