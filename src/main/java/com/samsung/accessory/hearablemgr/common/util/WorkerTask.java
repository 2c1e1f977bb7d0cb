/*
 * Wraps a subclass's execute() as a Runnable and logs a debug line before and after it runs.
 */
package com.samsung.accessory.hearablemgr.common.util;

import android.util.Log;

public abstract class WorkerTask implements Runnable {
    protected final String TAG = "Zenith_WorkerTask";

    public void run() {
        Log.d(TAG, "execute()");
        execute();
        Log.d(TAG, "execute()_end");
    }

    public abstract void execute();
}
