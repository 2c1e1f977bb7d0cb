/*
 * Connects a BluetoothSocket in up to three attempts. Each attempt runs a watchdog thread that
 * closes the socket if connect() is still blocked after 7 seconds. A 3-second pause comes before
 * the second and third attempts. Failures on the first two attempts are logged and retried, and
 * the third failure's IOException goes to the caller. The worst case is therefore about 7+3+7+3+7
 * = 27 seconds.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothSocket;

import com.samsung.accessory.hearablemgr.common.util.Util;

import java.io.IOException;

import android.util.Log;

public class BluetoothSocketConnector {

    private static final String TAG = "Zenith_BluetoothSocketConnector";

    /**
     * Closing a BluetoothSocket from another thread makes a blocked connect() fail, which is how
     * this limit ends a hung attempt.
     */
    private static final long CONNECT_TIMEOUT_MILLIS = 7000;
    private static final long RETRY_WAIT_MILLIS = 3000;
    private static final int MAX_TRY_COUNT = 3;

    private final BluetoothSocket mBluetoothSocket;

    BluetoothSocketConnector(BluetoothSocket bluetoothSocket) {
        mBluetoothSocket = bluetoothSocket;
    }

    void connect() throws IOException {
        int tryCount = 0;
        boolean connected;
        do {
            // Reset on each pass; only the catch below marks the attempt as failed.
            connected = true;
            tryCount++;
            Log.d(TAG, "connect() : " + toOrdinalNumber(tryCount) + " attempt");
            // The wait applies only before the second and third attempts.
            if (tryCount != 1) {
                threadSleep(RETRY_WAIT_MILLIS);
            }
            // A new thread is made per attempt, because a Thread cannot be started twice.
            TimeoutThread thread = new TimeoutThread(CONNECT_TIMEOUT_MILLIS, this::onTimeout);
            try {
                Log.d(TAG, "connect() : " + toOrdinalNumber(tryCount) + " connect()");
                thread.start();
                mBluetoothSocket.connect();
            } catch (IOException e) {
                // The third failure is rethrown, so the loop never ends unconnected without an
                // exception.
                if (tryCount == MAX_TRY_COUNT) {
                    throw e;
                } else {
                    e.printStackTrace();
                    connected = false;
                }
            } finally {
                // cancel stops the timeout from firing if the sleep has already ended, and
                // interrupt wakes a thread that is still sleeping.
                thread.cancel();
                thread.interrupt();
            }
        } while (!connected && tryCount < MAX_TRY_COUNT);
        Log.d(TAG, "connect()_end");
    }

    // ----------------------------------------------------------------------------
    // Private Methods
    // ----------------------------------------------------------------------------
    private void onTimeout() {
        Util.safeClose(mBluetoothSocket);
    }

    private void threadSleep(long millis) {
        try {
            // An interruption only ends the wait early, and the next attempt then goes ahead.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a suffix from the last digit and excludes 11, 12 and 13 through the last two digits.
     * For example, 1 gives "1st", 11 gives "11th", 22 gives "22nd" and 113 gives "113th".
     */
    public static String toOrdinalNumber(int number) {
        int numberMod10 = number % 10;
        switch (numberMod10) {
            case 1:
                if (number % 100 != 11) {
                    return number + "st";
                }
                break;
            case 2:
                if (number % 100 != 12) {
                    return number + "nd";
                }
                break;
            case 3:
                if (number % 100 != 13) {
                    return number + "rd";
                }
                break;
        }
        return number + "th";
    }

    // ----------------------------------------------------------------------------
    // TimeoutThread
    // ----------------------------------------------------------------------------
    public static class TimeoutThread extends Thread {

        private static final String TAG = "Zenith_TimeoutThread";

        private final long mTimeoutMillis;
        private final Runnable mTimeoutRunnable;
        private final String mHexHashCode;

        /**
         * Written by the connecting thread and read by the watchdog, so both accessors are
         * synchronized for visibility.
         */
        private boolean mCancelled;

        public TimeoutThread(long timeoutMillis, Runnable timeoutRunnable) {
            mTimeoutMillis = timeoutMillis;
            mTimeoutRunnable = timeoutRunnable;
            // The hash is used as a log prefix to tell the watchdogs of different attempts apart.
            mHexHashCode = Integer.toHexString(hashCode());
        }

        @Override
        public void run() {
            logD("run()");
            try {
                Thread.sleep(mTimeoutMillis);
                // Checked after the full sleep, so a cancel that comes in during the sleep still
                // stops the timeout.
                if (!isCancelled()) {
                    timeout();
                } else {
                    logW("run() : cancelled");
                }
            } catch (InterruptedException e) {
                logW("run() : Interrupted");
            }
            logD("run()_end");
        }

        private void timeout() {
            logE("timeout()");
            mTimeoutRunnable.run();
        }

        public synchronized void cancel() {
            mCancelled = true;
        }

        private synchronized boolean isCancelled() {
            return mCancelled;
        }

        private void logD(String message) {
            Log.d(TAG, toHashTagMsg(message));
        }

        private void logW(String message) {
            Log.w(TAG, toHashTagMsg(message));
        }

        private void logE(String message) {
            Log.e(TAG, toHashTagMsg(message));
        }

        private String toHashTagMsg(String msg) {
            return getHashTag() + msg;
        }

        private String getHashTag() {
            return "[" + mHexHashCode + "] ";
        }
    }
}
