/*
 * Decides, when the activity comes back after being stopped, whether to launch the plugin for
 * another registered device, and then launches it. Two lifecycle observers keep isAfterOnCreate
 * and isAfterBackgrounded current. needToLaunch2 reads these flags, searches the device registry
 * and stores its choice in pendingDevice. launchPlugin2 then uses that choice, so needToLaunch2
 * must be called first.
 */
package com.samsung.accessory.hearablemgr.module.home.customView;


import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import app.device.address.RegistryEntry;

import android.util.Log;

import androidx.lifecycle.F_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.samsung.accessory.hearablemgr.Application;

import compat.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import app.device.DeviceCheck;

import app.log.Logger2;

public final class OnResumeLauncher {
    public final BaseActivity activity;
    public boolean isAfterOnCreate;
    public boolean isAfterBackgrounded;
    public RegistryEntry pendingDevice;
    public final LifecycleObserver onStopObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onAppBackgrounded() {
            com.bumptech.glide.e_2.s("Zenith_OnResumeLauncher", "onAppBackgrounded()");
            isAfterBackgrounded = true;
        }
    };
    public final LifecycleObserver onCreateObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onActivityCreated() {
            com.bumptech.glide.e_2.s("Zenith_OnResumeLauncher", "onActivityCreated()");
            isAfterOnCreate = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onActivityResumed() {
            com.bumptech.glide.e_2.s("Zenith_OnResumeLauncher", "onActivityResumed()");
            // Resuming clears both flags, so each stop or create counts only until the next
            // resume.
            isAfterOnCreate = false;
            isAfterBackgrounded = false;
        }
    };

    public OnResumeLauncher(BaseActivity activity) {
        this.activity = activity;
        activity.lifecycleRegistry.addObserver(this.onCreateObserver);
        // The stop observer is registered through F_2.B.y.a rather than through the activity's own
        // lifecycle registry.
        F_2.B.y.a(this.onStopObserver);
    }

    public final void launchPlugin2() {
        if (pendingDevice != null) {
            com.bumptech.glide.e_2.s("Zenith_OnResumeLauncher", "launchPlugin() : " + pendingDevice.deviceAddress);
            // Launches with the address from getLastBtAddress plus the pending entry's deviceType
            // and deviceName.
            UhmFwUtil.handlePluginLaunch(this.activity, BaseScreen.getLastBtAddress(), pendingDevice.deviceType, pendingDevice.deviceName);
        } else {
            Log.e("Zenith_OnResumeLauncher", "launch() : null");
        }
    }

    public final boolean needToLaunch2() {
        RegistryEntry curDevice;
        String curAddress;
        RegistryEntry matched = null;
        // Cleared first so that a result from an earlier call is never reused when this call finds
        // nothing.
        pendingDevice = null;

        Logger2.appendAndLog(new StringBuilder().append("needToLaunch() : mIsAfterOnCreate=").append(this.isAfterOnCreate).append(", mIsAfterBackgrounded=")
                , this.isAfterBackgrounded, "Zenith_OnResumeLauncher");
        // Searches only when isAfterBackgrounded is set and isAfterOnCreate is not, i.e. a stop
        // happened since the last resume without a new create in between.
        if (!this.isAfterOnCreate && this.isAfterBackgrounded) {
            curAddress = BaseScreen.getLastBtAddress();
            ArrayList<RegistryEntry> registry = Application.uhmDatabase.getDevices();
            Iterator<RegistryEntry> iterator = registry.iterator();
            // Takes the first entry whose deviceType matches the address from getLastBtAddress
            // ignoring case, or null if none does.
            while (true) {
                if (iterator.hasNext()) {
                    curDevice = iterator.next();
                    if (Util.equalsIgnoreCase(curDevice.deviceType, curAddress)) {
                        break;
                    }
                } else {
                    curDevice = null;
                    break;
                }
            }
            if (curDevice == null) {
                Log.e("Zenith_OnResumeLauncher", "needToLaunch() : curDevice is null");
                return false;
            }
            // When the current entry has flags 2, no other device is sought.
            if (curDevice.flags == 2) {
                return false;
            }

            // Another connected Zenith device that is not the current one
            for (RegistryEntry entry : registry) {
                String packageName = entry.deviceId;
                SimpleDateFormat dateFormat = DeviceCheck.dateFormat;
                // A candidate needs the fixed package-name deviceId, a deviceType other than the
                // current address, and flags 2; the first one in registry order wins.
                if ("com.samsung.accessory.zenithmgr".equals(packageName) && !Util.equalsIgnoreCase(entry.deviceType, curAddress)
                        && entry.flags == 2) {
                    matched = entry;
                    break;
                }
            }
            pendingDevice = matched;
        }
        // True is returned only when the search above found a match, which is then also held in
        // pendingDevice.
        if (matched == null) {
            return false;
        }
        if (pendingDevice != null) {
            com.bumptech.glide.e_2.s("Zenith_OnResumeLauncher", "needToLaunch() : " + pendingDevice.deviceAddress);
            return true;
        }

        return false;
    }
}
