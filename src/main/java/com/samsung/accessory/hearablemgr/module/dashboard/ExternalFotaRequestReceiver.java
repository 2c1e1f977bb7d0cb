/*
 * Starts a software update when it receives the action "wearable.SOFTWARE_UPDATE_" followed by the
 * receiving app's package name and the intent carries a non-empty "caller" extra; any other
 * non-empty action is only logged.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.fotaprovider.FotaProviderEventHandler;
import app.log.Logger2;

public class ExternalFotaRequestReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("Zenith_ExternalFotaRequestReceiver", "onReceive()");
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Built per package, so for package "a.b" only "wearable.SOFTWARE_UPDATE_a.b" matches.
        String fotaAction = "wearable.SOFTWARE_UPDATE_" + context.getPackageName();
        if (fotaAction.equals(action)) {
            Log.i("Zenith_ExternalFotaRequestReceiver", "onReceive() handle action fota ");

            String caller = intent.getStringExtra("caller");
            // Only presence of caller is checked; its value is not used.
            if (TextUtils.isEmpty(caller)) {
                Log.i("Zenith_ExternalFotaRequestReceiver", "onReceive() handle action fota caller is null");
                return;
            }
            Log.i("Zenith_ExternalFotaRequestReceiver", "FotaProviderEventHandler : SOFTWARE_UPDATE");
            FotaProviderEventHandler.softwareUpdate(Application.instance);
        } else {
            Logger2.logInfo("onReceive() not accept action ", action,
                    "Zenith_ExternalFotaRequestReceiver");
        }
    }
}
