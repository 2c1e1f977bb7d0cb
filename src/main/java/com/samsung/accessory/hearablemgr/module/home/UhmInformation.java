/*
 * Asks an external update-manager service, over a bound Messenger channel, whether newer versions
 * of this plugin or of the manager package exist, and stores the answer as a preference keyed by
 * the last Bluetooth address. sendMessageToUhm chooses the request kind: a runtime update check
 * when the installed manager declares support in its metadata, otherwise a plugin list query. If
 * no service Messenger is held yet, either request binds the service instead of sending.
 * onServiceConnected then keeps the Messenger and calls sendMessageToUhm again, so the request
 * goes out once connected. Replies arrive at CallbackHandler through replyTo, and the binding
 * flag, service Messenger and last check result are static state shared by every caller.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;

import app.bluetooth.helper.DeviceUtils;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.util.Log;

public class UhmInformation {
    private static final String TAG = "Zenith_UhmInformation";

    public static final String ACTION_PLUGIN_INFO_SERVICE = "com.samsung.uhm.action.PLUGIN_INFO_SERVICE";
    public static final String ACTION_UPDATE_EXIST = "com.samsung.uhm.action.UPDATE_AVAILABLE";
    public static final String EXTRA_GEARMANAGER_UPDATE_AVAILABLE = "updateAvailableForApps";

    public static final int MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO = 1001;
    public static final int MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO_RESULT = 2001;
    public static final int MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_REQUEST = 1003;
    public static final int MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_RESPONSE = 2003;
    public static final String RESPONSE_BUNDLE_KEY = "result";
    private static final String DATA_BUNDLE_KEY = "data";
    public static final String RESULT_VALUE = "success";
    /**
     * Throttle window for runtime update checks, compared against the stored time of the last
     * successfully sent request.
     */
    private static final int FIVE_MINUTES_IN_MILLIS = 300000; // 5 * 60 * 1000

    private static Messenger mServiceCallback = null;
    /**
     * The no-argument Handler constructor ties CallbackHandler to the Looper of the thread that
     * first initializes this class, so replies are handled on that thread.
     */
    private static Messenger mClientCallback = new Messenger(new CallbackHandler()); // Target we publish for the service to send replies to CallbackHandler.

    private static boolean mBound = false;
    /**
     * Computed once at class initialization, so a later change in what getUhmPackageName returns
     * is not reflected in requests.
     */
    private static String[] requestDataValue = {"com.samsung.accessory.zenithmgr", UhmFwUtil.getUhmPackageName()};

    /**
     * Public and static, so every caller sees the outcome of the most recent runtime check
     * response; false also means no response has arrived yet.
     */
    public static boolean isSuccessCheck = false;

    /**
     * Class for interacting with the main interface of the service.
     */
    static ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // This is called when the connection with the service has been
            // established, giving us the object we can use to
            // interact with the service.  We are communicating with the
            // service using a Messenger, so here we get a client-side
            // representation of that from the raw IBinder object.
            Log.d(TAG, "onServiceConnected");
            mServiceCallback = new Messenger(service);
            mBound = true;
            // Completes a request that was deferred because the Messenger was null, since both
            // request methods only bind and return in that case.
            sendMessageToUhm();
        }

        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected -- that is, its process crashed.
            Log.d(TAG, "onServiceDisconnected");
            // Clearing this makes the next request rebind instead of sending to a dead binder.
            // The binding itself stays registered until it is unbound.
            mServiceCallback = null;
        }
    };

    static class CallbackHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO_RESULT:
                    Log.d(TAG, "Received MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO_RESULT message from service ");
                    String result;
                    try {
                        result = bundle.getString(RESPONSE_BUNDLE_KEY);
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            String deviceId = jObject.getString("deviceId");
                            String packageName = jObject.getString("packageName");
                            String pluginType = jObject.getString("pluginType");
                            String enabled = jObject.getString("isEnabled");
                            int connected = jObject.getInt("isConnected");
                            boolean isUpdateAvailable = jObject.getBoolean("updateAvailable");
                            Log.i(TAG, "deviceId: " + BluetoothUtil.privateAddress(deviceId) + ", packageName : " + packageName
                                    + ", isEnabled : " + enabled + ", isConnected :" + connected + ", updateAvailable : " + isUpdateAvailable);

                            // The plugin type must match "earbud" exactly and case-sensitively,
                            // while the package name is compared ignoring case; only an entry
                            // meeting both conditions writes the preference.
                            if (pluginType.compareTo("earbud") == 0
                                    && Util.equalsIgnoreCase(packageName, "com.samsung.accessory.zenithmgr")) {
                                // If several matching entries appear, the last one in the array
                                // decides the stored value.
                                Preferences.putBoolean("preference_about_galaxy_wearable.existed_new_version_plugin", isUpdateAvailable, BaseScreen.getLastBtAddress());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_RESPONSE:
                    Log.d(TAG, "Received MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_RESPONSE message from service ");
                    try {
                        result = bundle.getString(RESPONSE_BUNDLE_KEY);
                        Log.d(TAG, "result : " + result);
                        // A failed response sets this to false, which makes the next
                        // sendMessageToUhm skip the five-minute throttle and ask again.
                        isSuccessCheck = Util.equalsIgnoreCase(result, RESULT_VALUE);
                        if (isSuccessCheck) {
                            String dataBundle = bundle.getString(DATA_BUNDLE_KEY);
                            Log.d(TAG, "dataBundle : " + dataBundle);
                            // With a success result but no data string, the stored preference is
                            // left unchanged.
                            if (dataBundle != null) {
                                JSONArray jsonArray = new JSONArray(dataBundle);
                                boolean isZenithUpdateAvailable = false;
                                boolean isUhmUpdateAvailable = false;

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jObject = jsonArray.getJSONObject(i);
                                    String packageName = jObject.getString("package_name");
                                    String updateAvailable = jObject.getString("update_available");

                                    // Matching uses substring containment, and only an
                                    // update_available value equal to the string "2" counts; any
                                    // other value, such as "1", leaves the flag false.
                                    if (packageName.contains("com.samsung.accessory.zenithmgr") && updateAvailable.equals("2")) {
                                        isZenithUpdateAvailable = true;
                                    }
                                    if (packageName.contains(UhmFwUtil.getUhmPackageName()) && updateAvailable.equals("2")) {
                                        isUhmUpdateAvailable = true;
                                    }
                                }
                                // Either package having an update sets the single preference to
                                // true; for example, plugin "2" and manager "0" store true.
                                Preferences.putBoolean("preference_about_galaxy_wearable.existed_new_version_plugin", Boolean.valueOf(isZenithUpdateAvailable || isUhmUpdateAvailable), BaseScreen.getLastBtAddress());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    static void bindUhmInterfaceService() {
        Intent uhmIntent = new Intent(UhmInformation.ACTION_PLUGIN_INFO_SERVICE);
        uhmIntent = convertImplicitToExplicitIntent(Application.getContext(), uhmIntent);

        if (uhmIntent != null) {
            // mBound is set as soon as bindService accepts the request, before onServiceConnected
            // runs, and stays false if no matching service resolves or the bind is refused.
            if (Application.getContext().bindService(uhmIntent, mConnection, Context.BIND_AUTO_CREATE)) {
                mBound = true;
            }
        }
    }

    static void unBindUhmInterfaceService() {
        // mBound is set as soon as a bind is accepted, so a bind still in progress is undone
        // here too.
        if (mBound) {
            Application.getContext().unbindService(mConnection);
            mBound = false;
        }
    }

    public static void sendMessageToUhm() {
        if (isSupportedRuntimeUpdate()) {
            long lastUpdateTimer = Preferences.getLong("preference_runtime_update_timer", 0L);
            // A request is sent when more than 300000 ms have passed or the previous check did not
            // succeed. With the default timer of 0 the gap always exceeds the window, so the first
            // call sends; if the last send was 120000 ms ago and isSuccessCheck is true, nothing
            // is sent.
            if (System.currentTimeMillis() - lastUpdateTimer > FIVE_MINUTES_IN_MILLIS || !isSuccessCheck) {
                boolean success = runtimeUpdateRequest();
                if (success) {
                    // The timestamp records a successful send, not a successful reply, so a send
                    // that never gets a response still starts the throttle window; only
                    // isSuccessCheck being false overrides it.
                    Preferences.putLong("preference_runtime_update_timer", System.currentTimeMillis());
                }
            }
        } else {
            // Plugin list queries have no throttle and are sent on every call.
            pluginInfoRequest();
        }
    }

    /**
     * Returns null when no service handles the action; binding then does nothing.
     */
    static Intent convertImplicitToExplicitIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentServices(implicitIntent, 0);
        if (resolveInfoList == null || resolveInfoList.size() == 0) {
            return null;
        }

        // When several services resolve, the first entry returned by the package manager is used.
        ResolveInfo serviceInfo = resolveInfoList.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);

        // Copies the action and any extras of the implicit intent and adds only the component.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);

        return explicitIntent;
    }

    public static boolean isSupportedRuntimeUpdate() {
        // Support needs three things: the manager package is installed, its application info can
        // be read, and its metadata holds the flag as true. A missing key reads as false.
        if (DeviceUtils.isPackageInstalled(UhmFwUtil.getUhmPackageName())) {
            ApplicationInfo obj = null;
            try {
                obj = Application.getContext().getPackageManager().getApplicationInfo(UhmFwUtil.getUhmPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Also covers a package that was uninstalled between the install check and the lookup,
            // which leaves obj null after the caught exception.
            if (obj == null || obj.metaData == null) {
                return false;
            }
            boolean flag = obj.metaData.getBoolean("com.samsung.android.app.watchmanager.RUNTIME_UPDATE_CHECK");
            Log.d(TAG, "isSupportedRuntimeUpdate- value : " + flag);
            return flag;
        }
        return false;
    }

    static void pluginInfoRequest() {
        if (mServiceCallback != null) {
            Message msg = Message.obtain(null, UhmInformation.MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO);
            // replyTo is what lets the service route its answer to CallbackHandler.
            msg.replyTo = mClientCallback;
            try {
                mServiceCallback.send(msg);
                Log.d(TAG, "Send MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO message to Service");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            // Not connected yet; the request is sent once the service is bound.
            Log.d(TAG, "pluginInfoRequest mServiceCallback is null");
            // bindService is asynchronous, so this call sends nothing itself; the request follows
            // from onServiceConnected.
            bindUhmInterfaceService();
        }
    }

    static boolean runtimeUpdateRequest() {
        if (mServiceCallback != null) {
            Message msg = Message.obtain(null, UhmInformation.MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_REQUEST);
            msg.replyTo = mClientCallback;
            try {
                Bundle bundle = new Bundle();
                // Names the two packages whose update status the service should report, read back
                // in the response as package_name entries.
                bundle.putStringArray("request_package", requestDataValue);
                msg.setData(bundle);

                mServiceCallback.send(msg);
                Log.d(TAG, "Send MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_REQUEST message to Service");
                // True means the message was handed to the binder, not that the service replied.
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            // Not connected yet; the request is sent once the service is bound.
            Log.d(TAG, "runtimeUpdateRequest mServiceCallback is null");
            bindUhmInterfaceService();
        }
        // Reached when the send threw RemoteException or when only a bind was started, and
        // sendMessageToUhm then leaves the timer unchanged.
        return false;
    }
}
