package com.samsung.accessory.hearablemgr.common.util;

import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

/**
 * Response timers on one handler, keyed by message id: when a timer runs out, the handler gets a
 * message whose what is the key.
 */
public class WaitTimer {
    private final Handler mHandler;
    private final Set<Integer> mKeys = new HashSet<>();

    public WaitTimer(Handler handler) {
        mHandler = handler;
    }

    // Starting a key that is already running starts it over.
    public synchronized void start(int key, long delayMillis) {
        mHandler.removeMessages(key);
        mHandler.sendEmptyMessageDelayed(key, delayMillis);
        mKeys.add(key);
    }

    public synchronized void remove(int key) {
        mHandler.removeMessages(key);
        mKeys.remove(key);
    }

    // Stops only the timers started here, so a handler shared with other work keeps its messages.
    public synchronized void reset() {
        for (int key : mKeys) {
            mHandler.removeMessages(key);
        }
        mKeys.clear();
    }
}
