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
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

import app.bluetooth.helper.DebugLog;
import app.bluetooth.helper.WorkerHandler;

/**
 * Owns the SPP link to the earbuds. Connecting and sending run on its own worker; a read thread
 * cuts the stream into the frames that Msg.encode writes and hands each one to the callback as a
 * Msg. States are BluetoothProfile states, reported to the callback on each change.
 */
class SppConnectionManager {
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

    private BluetoothDevice mDevice;
    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;
    private int mState = BluetoothProfile.STATE_DISCONNECTED;

    SppConnectionManager(Callback callback) {
        mCallback = callback;
        mWorker = WorkerHandler.createWorkerHandler("spp_connection_manager@" + this);
    }

    synchronized int getConnectionState() {
        return mState;
    }

    synchronized BluetoothDevice getDevice() {
        return mDevice;
    }

    synchronized boolean isConnected() {
        return mState == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * A request for the device already connecting or connected is ignored; one for another device
     * first closes the current link.
     */
    void connect(BluetoothDevice device) {
        Log.d(TAG, "connect() : " + BluetoothUtil.privateAddress(device));
        mWorker.post(() -> connectSocket(device));
    }

    /**
     * Closes the socket at once, from the caller's thread, so that a connect or read blocked on it
     * ends.
     */
    void disconnect() {
        BluetoothSocket socket;
        BluetoothDevice device;
        synchronized (this) {
            socket = mSocket;
            device = mDevice;
            if (socket == null) {
                return;
            }
            mState = BluetoothProfile.STATE_DISCONNECTING;
        }
        Log.d(TAG, "disconnect() : " + BluetoothUtil.privateAddress(device));
        mCallback.onConnectionStateChanged(device, BluetoothProfile.STATE_DISCONNECTING);
        close(socket);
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
        BluetoothSocket socket;
        synchronized (this) {
            socket = mSocket;
            mSocket = null;
            mOutputStream = null;
            mState = BluetoothProfile.STATE_DISCONNECTED;
        }
        Util.safeClose(socket);
        mWorker.quit();
    }

    private void connectSocket(BluetoothDevice device) {
        synchronized (this) {
            if (mState != BluetoothProfile.STATE_DISCONNECTED && device.equals(mDevice)) {
                Log.w(TAG, "connect() : Already connecting");
                return;
            }
        }
        disconnect();
        BluetoothSocket socket = null;
        try {
            socket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            synchronized (this) {
                mDevice = device;
                mSocket = socket;
                mState = BluetoothProfile.STATE_CONNECTING;
            }
            mCallback.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTING);
            new BluetoothSocketConnector(socket).connect();
            DataInputStream inputStream = new DataInputStream(socket.getInputStream());
            OutputStream outputStream = socket.getOutputStream();
            synchronized (this) {
                // disconnect() closed this socket while it was connecting, and said so already.
                if (mSocket != socket) {
                    return;
                }
                mOutputStream = outputStream;
                mState = BluetoothProfile.STATE_CONNECTED;
            }
            Log.d(TAG, "connect() : connected");
            mCallback.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTED);
            new ReadThread(device, socket, inputStream).start();
        } catch (IOException e) {
            Log.e(TAG, "connect() : Exception : " + e);
            if (socket != null) {
                close(socket);
            }
        }
    }

    private void write(Message2 message) {
        BluetoothSocket socket;
        OutputStream outputStream;
        synchronized (this) {
            socket = mSocket;
            outputStream = mOutputStream;
        }
        if (outputStream == null) {
            Log.e(TAG, "sendMessage() : not connected : " + ByteUtil.toHexString(message.msgId));
            return;
        }
        try {
            outputStream.write(message.encode());
        } catch (IOException e) {
            Log.e(TAG, "sendMessage() : Exception : " + e);
            close(socket);
        }
    }

    /**
     * Says DISCONNECTED once, for the socket that is the current link; an older socket is only
     * closed.
     */
    private void close(BluetoothSocket socket) {
        BluetoothDevice device;
        synchronized (this) {
            if (mSocket != socket) {
                Util.safeClose(socket);
                return;
            }
            device = mDevice;
            mSocket = null;
            mOutputStream = null;
            mState = BluetoothProfile.STATE_DISCONNECTED;
        }
        Util.safeClose(socket);
        mCallback.onConnectionStateChanged(device, BluetoothProfile.STATE_DISCONNECTED);
    }

    /**
     * Skips to a start marker, then reads the two length bytes and the rest of the frame: id,
     * payload, two CRC bytes and the end marker. The length counts id, payload and CRC.
     */
    private static byte[] readFrame(DataInputStream inputStream) throws IOException {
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
    private static boolean isValidFrame(byte[] frame) {
        int end = frame.length - 1;
        if (frame.length < 7 || frame[end] != END_OF_FRAME) {
            return false;
        }
        byte[] body = Arrays.copyOfRange(frame, 3, end - 2);
        int crc = (frame[end - 1] & 0xff) << 8 | frame[end - 2] & 0xff;
        return DebugLog.crc16(body.length, body) == crc;
    }

    private class ReadThread extends Thread {
        private final BluetoothDevice mReadDevice;
        private final BluetoothSocket mReadSocket;
        private final DataInputStream mInputStream;

        ReadThread(BluetoothDevice device, BluetoothSocket socket, DataInputStream inputStream) {
            super("spp_read@" + BluetoothUtil.privateAddress(device));
            mReadDevice = device;
            mReadSocket = socket;
            mInputStream = inputStream;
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
                    mCallback.onMessage(mReadDevice, Msg.createMsg(frame));
                }
            } catch (Throwable e) {
                Log.e(TAG, "read : " + e);
            }
            close(mReadSocket);
        }
    }
}
