/*
 * Asks a bound plugin-info service whether plugin updates exist and reports back through a single
 * static callback. requestUpdateCheck chooses between a runtime update check and a plugin list
 * request, depending on isRuntimeUpdateSupported. When no service messenger exists yet,
 * bindPluginService binds one. PluginServiceConnection then stores the messenger and calls
 * requestUpdateCheck(null) again. Replies arrive at MessageHandler through replyMessenger, which
 * sets updateAvailable and completes updateCallback; all of this state is static and shared.
 */
package app.fota.service;

import app.prefs.BaseScreen;

import app.bluetooth.helper.DeviceUtils;


import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.log.Logger2;

import app.action.DelayedAction;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.bumptech.glide.e_2;

import com.samsung.accessory.hearablemgr.Application;

import java.util.List;

public abstract class PluginInfoManager {
    /**
     * Built during class initialization with the no-argument Handler constructor, so replies run
     * on the looper of the thread that first loads this class.
     */
    public static final Messenger replyMessenger = new Messenger(new MessageHandler());
    public static final PluginServiceConnection serviceConnection = new PluginServiceConnection(0);
    /**
     * Sent as "request_package" with each runtime check request.
     */
    public static final String[] requestPackages = {"com.samsung.accessory.zenithmgr", UhmFwUtil.getUhmPackageName()};
    public static Messenger serviceMessenger = null;
    public static boolean connected = false;
    public static boolean updateAvailable = false;
    /**
     * Only one callback is held; a new request replaces an earlier one that has not completed yet.
     */
    public static UpdateCallback updateCallback = null;

    /**
     * Returns true when the version check passes; otherwise the UHM package must be installed and
     * declare the runtime-check meta-data flag as true. A missing package, missing meta-data or
     * missing key all give false.
     */
    public static boolean isRuntimeUpdateSupported() {
        if (DeviceUtils.isVersionAtLeast(80000)) {
            return true;
        }
        if (!DeviceUtils.isPackageInstalled(UhmFwUtil.getUhmPackageName())) {
            return false;
        }
        PackageManager packageManager = Application.instance.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            // 128 is PackageManager.GET_META_DATA, without which metaData would not be filled in.
            applicationInfo = packageManager.getApplicationInfo(UhmFwUtil.getUhmPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            applicationInfo = null;
        }
        boolean z = applicationInfo != null && applicationInfo.metaData != null
                && applicationInfo.metaData.getBoolean("com.samsung.android.app.watchmanager.RUNTIME_UPDATE_CHECK");
        Logger2.logValue("isSupportedRuntimeUpdate- value : ", "Zenith_UhmInformation", z);
        return z;
    }

    public static void requestUpdateCheck(UpdateCallback updateCallback2) {
        updateCallback = updateCallback2;
        if (isRuntimeUpdateSupported()) {
            long longPreferenceForLastAddress = BaseScreen.getLongPreferenceForLastAddress("preference_runtime_update_timer");
            // A successful check within the last five minutes is not repeated
            if (System.currentTimeMillis() - longPreferenceForLastAddress <= 300000L && updateAvailable) {
                UpdateCallback updateCallback4 = updateCallback;
                if (updateCallback4 != null) {
                    updateCallback4.onComplete();
                    updateCallback = null;
                }
                return;
            }
            if (serviceMessenger != null) {
                try {
                    // Replies to this request come back to MessageHandler as what 2003.
                    Message obtain = Message.obtain(null, 1003);
                    obtain.replyTo = replyMessenger;
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("request_package", requestPackages);
                    obtain.setData(bundle);
                    serviceMessenger.send(obtain);
                    e_2.s("Zenith_UhmInformation", "Send MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_REQUEST message to Service");
                    // The timestamp is written only after send returns, so a failed send does not
                    // suppress the next check.
                    BaseScreen.putLongPreference("preference_runtime_update_timer", System.currentTimeMillis());
                    return;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                e_2.s("Zenith_UhmInformation", "runtimeUpdateRequest mServiceCallback is null");
                // Binding is asynchronous; the request is repeated from onServiceConnected, not
                // here.
                bindPluginService();
            }
            // Reached after a send failure or when unbound, so the caller is completed right away
            // instead of waiting for a reply.
            UpdateCallback updateCallback3 = updateCallback;
            if (updateCallback3 != null) {
                updateCallback3.onComplete();
                updateCallback = null;
            }
            return;
        }
        if (serviceMessenger != null) {
            // On this path the reply comes back as what 2001, which does not complete
            // updateCallback.
            Message obtain2 = Message.obtain(null, 1001);
            obtain2.replyTo = replyMessenger;
            try {
                serviceMessenger.send(obtain2);
                e_2.s("Zenith_UhmInformation", "Send MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO message to Service");
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        } else {
            e_2.s("Zenith_UhmInformation", "pluginInfoRequest mServiceCallback is null");
            bindPluginService();
        }
        // Runs on the calling thread's looper, which must exist.
        new Handler().postDelayed(new DelayedAction(4), 500L);
    }

    public static void bindPluginService() {
        Intent intent;
        // The intent action depends on the same version check used in isRuntimeUpdateSupported.
        String str = DeviceUtils.isVersionAtLeast(80000) ? "com.samsung.accessory.hearablemgr.action.PLUGIN_INFO_SERVICE" : "com.samsung.uhm.action.PLUGIN_INFO_SERVICE";
        Intent intent2 = new Intent(str);
        List<ResolveInfo> queryIntentServices = Application.instance.getPackageManager().queryIntentServices(intent2, 0);
        if (queryIntentServices == null || queryIntentServices.size() == 0) {
            intent = null;
        } else {
            // Only the first resolved service is used, made explicit by setting its component;
            // with no match, nothing is bound.
            ResolveInfo resolveInfo = queryIntentServices.get(0);
            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            ComponentName componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
            intent = new Intent(intent2);
            intent.setComponent(componentName);
        }
        if (intent != null) {
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running.
            Application.instance.bindService(intent, serviceConnection, 1);
        }
    }
}
