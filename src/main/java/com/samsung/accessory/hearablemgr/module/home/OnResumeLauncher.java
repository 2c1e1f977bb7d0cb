/*
 * Decides, when the app comes back from the background, whether to open another connected plugin
 * device instead of the last one. An observer on the process lifecycle sets a backgrounded flag on
 * ON_STOP, and an observer on the activity sets a created flag on ON_CREATE and clears both flags
 * on ON_RESUME. needToLaunch must run before launch: it checks the flags, finds the last device in
 * the registry and, if that device is not connected, stores the first other connected plugin
 * device for launch to open. destroy detaches both observers, which matters because the process
 * lifecycle outlives the activity.
 */
package com.samsung.accessory.hearablemgr.module.home;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.uhm.DeviceRegistryData;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.uhmdb.UhmDatabase;

import java.util.List;

import android.util.Log;

class OnResumeLauncher {
    private static final String TAG = "Zenith_OnResumeLauncher";

    private final AppCompatActivity mActivity;

    /**
     * Set by the latest needToLaunch call, reset to null at its start, and read by launch.
     */
    private DeviceRegistryData mOtherConnectedDevice;

    /** true : set on ON_CREATE, cleared on ON_RESUME; the first screen after creation does not launch another plugin */
    private boolean mIsAfterOnCreate;

    /** false : the first resumed activity */
    private boolean mIsAfterBackgrounded = false;

    OnResumeLauncher(AppCompatActivity activity) {
        mActivity = activity;

        // The process lifecycle is app-wide, so this registration keeps the launcher referenced
        // until destroy removes it.
        getActivityLifecycle().addObserver(mActivityObserver);
        getProcessLifecycle().addObserver(mProcessObserver);
    }

    void destroy() {
        getActivityLifecycle().removeObserver(mActivityObserver);
        getProcessLifecycle().removeObserver(mProcessObserver);
    }

    private Lifecycle getActivityLifecycle() {
        return mActivity.getLifecycle();
    }

    private Lifecycle getProcessLifecycle() {
        return ProcessLifecycleOwner.get().getLifecycle();
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP after the app's last activity has stopped, so the flag
     * marks a real trip to the background, not an in-app screen change.
     */
    final LifecycleObserver mProcessObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onAppBackgrounded() {
            Log.d(TAG, "onAppBackgrounded()");
            mIsAfterBackgrounded = true;
        }
    };

    final LifecycleObserver mActivityObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onActivityCreated() {
            Log.d(TAG, "onActivityCreated()");
            mIsAfterOnCreate = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onActivityResumed() {
            Log.d(TAG, "onActivityResumed()");
            mIsAfterOnCreate = false;
            mIsAfterBackgrounded = false;
        }
    };

    /**
     * @return true : the current device is not connected and another connected plugin device should be launched
     *         false  : otherwise
     */
    boolean needToLaunch() {
        mOtherConnectedDevice = null;

        Log.d(TAG, "needToLaunch() : mIsAfterOnCreate=" + mIsAfterOnCreate + ", mIsAfterBackgrounded=" + mIsAfterBackgrounded);
        // A fresh start, with no background trip since the last resume, returns false, as does any
        // call between ON_CREATE and the next ON_RESUME.
        if (mIsAfterOnCreate || !mIsAfterBackgrounded) return false;

        String lastLaunchDeviceId = BaseScreen.getLastBtAddress();
        List<DeviceRegistryData> otherDevices = Application.getUhmDatabase().getDeviceList();

        // 현재 디바이스가 연결되지 않았을 때만 실행
        DeviceRegistryData curDevice = getCurDevice(otherDevices, lastLaunchDeviceId);
        // If the last address has no registry entry, no other device is searched.
        if (curDevice == null) {
            Log.e(TAG, "needToLaunch() : curDevice is null");
            return false;
        }

        if (isConnected(curDevice)) {
            return false;
        } else {
            // Keeps only the first match in registry order, skipping non-plugin packages and the
            // last device itself.
            mOtherConnectedDevice = findOtherConnectedDevice(otherDevices, lastLaunchDeviceId);
            if (mOtherConnectedDevice != null) {
                Log.d(TAG, "needToLaunch() : " + mOtherConnectedDevice.deviceFixedName);
                return true;
            }
        }

        return false;
    }

    private DeviceRegistryData getCurDevice(List<DeviceRegistryData> otherDevices, String uhmDeviceId) {
        for (DeviceRegistryData other : otherDevices) {
            if (isCurDevice(other, uhmDeviceId)) return other;
        }

        return null;
    }

    private boolean isConnected(DeviceRegistryData device) {
        // 2 : connected
        return device.connected.intValue() == 2;
    }

    private DeviceRegistryData findOtherConnectedDevice(List<DeviceRegistryData> otherDevices, String uhmDeviceId) {
        for (DeviceRegistryData other : otherDevices) {
            if (isPluginDevice(other) && !isCurDevice(other, uhmDeviceId) && isConnected(other)) {
                return other;
            }
        }

        return null;
    }

    private boolean isPluginDevice(DeviceRegistryData other) {
        return UhmDatabase.isPluginPackageName(other.packageName);
    }

    /**
     * The case-insensitive comparison lets ids that differ only in letter case match.
     */
    private boolean isCurDevice(DeviceRegistryData other, String uhmDeviceId) {
        return Util.equalsIgnoreCase(other.deviceId, uhmDeviceId);
    }

    /**
     * Without a stored device from a true needToLaunch result, only an error is logged.
     */
    void launch() {
        @Nullable DeviceRegistryData otherDevice = mOtherConnectedDevice;
        if (otherDevice != null) {
            launchPlugin(otherDevice);
        } else {
            Log.e(TAG, "launch() : null");
        }
    }

    private void launchPlugin(DeviceRegistryData otherDevice) {
        Log.d(TAG, "launchPlugin() : " + otherDevice.deviceFixedName);
        // Passes the last launched address along with the target's id and name to the plugin
        // launch helper.
        UhmFwUtil.handlePluginLaunch(mActivity, BaseScreen.getLastBtAddress(), otherDevice.deviceId, otherDevice.deviceName);
    }
}
