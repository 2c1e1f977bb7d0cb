package com.samsung.accessory.hearablemgr.core.fmm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.broadcast.FmmTask;

/**
 * Takes the find-my app's requests (extras operation, uid, extra, status, data) and hands each to
 * the FMM request handler, which answers the app. Changes it makes carry this class's name as
 * senderId.
 */
public class FmmRequestReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // FmmTask runs the request handler for any kind it has no case of its own for.
        new Handler().post(new FmmTask(intent, 29, context));
    }
}
