/*
 * Handles messages delivered to a Handler whose behaviour is picked by an integer mode fixed at
 * construction. Mode 0 parses JSON replies from the plugin-info service and stores in preferences
 * whether a newer plugin exists. Those replies come back through PluginInfoManager's reply
 * messenger, and the runtime-check reply also completes and clears PluginInfoManager's pending
 * callback. Mode 1 takes task results and routes them through the task's ExecutionSync, then
 * releases the task's done latch. Any other mode falls back to the default Handler behaviour.
 */
package app.fota.service;

import app.prefs.BaseScreen;

import app.bluetooth.helper.BluetoothAddressUtil;

import com.samsung.accessory.hearablemgr.common.util.Util;

import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.task.Task;
import app.task.TaskMessage;

import app.sync.ExecutionSync;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.e_2;

import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageHandler extends Handler {
    /**
     * Selects the branch in handleMessage; the no-argument constructor gives 0, the plugin-reply
     * behaviour.
     */
    public final int mode;

    public MessageHandler() {
        super();
        this.mode = 0;
    }

    public MessageHandler(Looper looper, int i) {
        super(looper);
        this.mode = i;
    }

    public MessageHandler(Looper looper, Handler.Callback callback, int i) {
        super(looper, callback);
        this.mode = i;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        // Each case returns on its own, so nothing falls through between modes.
        switch (this.mode) {
            case 0:
                BaseBundle data = message.getData();
                int i = message.what;
                // The plugin-list reply carries a JSON array of plugin records in the "result"
                // string.
                if (i == 2001) {
                    e_2.s("Zenith_UhmInformation", "Received MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO_RESULT message from service ");
                    try {
                        String string = data.getString("result");
                        JSONArray jSONArray = new JSONArray(string);
                        // Only a record whose pluginType is "earbud" and whose package matches the
                        // zenithmgr name changes the preference; if several match, the last one
                        // wins.
                        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i2);
                            String string2 = jSONObject.getString("deviceId");
                            String string3 = jSONObject.getString("packageName");
                            String string4 = jSONObject.getString("pluginType");
                            String string5 = jSONObject.getString("isEnabled");
                            int i3 = jSONObject.getInt("isConnected");
                            boolean z = jSONObject.getBoolean("updateAvailable");
                            // The device id is masked before it reaches the log.
                            Log.i("Zenith_UhmInformation", "deviceId: " + BluetoothAddressUtil.maskAddress(string2) + ", packageName : " + string3 + ", isEnabled : " + string5 + ", isConnected :" + i3 + ", updateAvailable : " + z);
                            if (string4.compareTo("earbud") == 0 && Util.equalsIgnoreCase(string3, "com.samsung.accessory.zenithmgr")) {
                                BaseScreen.putPreference("preference_about_galaxy_wearable.existed_new_version_plugin", z, BaseScreen.getLastBtAddress(), false);
                            }
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (i == 2003) {
                    e_2.s("Zenith_UhmInformation", "Received MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_RESPONSE message from service ");
                    try {
                        String string6 = data.getString("result");
                        e_2.s("Zenith_UhmInformation", "result : " + string6);
                        // The shared flag is true only when the reply's result is "success",
                        // ignoring case; any other result leaves the preference unchanged.
                        PluginInfoManager.updateAvailable = Util.equalsIgnoreCase(string6, "success");
                        if (PluginInfoManager.updateAvailable) {
                            String string7 = data.getString("data");
                            e_2.s("Zenith_UhmInformation", "dataBundle : " + string7);
                            // Each record counts only when update_available is the string "2";
                            // either the zenithmgr package or the UHM package matching sets the
                            // preference to true, otherwise it becomes false.
                            if (string7 != null) {
                                JSONArray jSONArray2 = new JSONArray(string7);
                                boolean z2 = false;
                                boolean z3 = false;
                                for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                                    JSONObject jSONObject2 = jSONArray2.getJSONObject(i4);
                                    String string8 = jSONObject2.getString("package_name");
                                    String string9 = jSONObject2.getString("update_available");
                                    if (string8.contains("com.samsung.accessory.zenithmgr") && string9.equals("2")) {
                                        z2 = true;
                                    }
                                    if (string8.contains(UhmFwUtil.getUhmPackageName()) && string9.equals("2")) {
                                        z3 = true;
                                    }
                                }
                                BaseScreen.putPreference("preference_about_galaxy_wearable.existed_new_version_plugin", z2 || z3, BaseScreen.getLastBtAddress(), false);
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // The callback is completed even after a JSON error, and is cleared so each
                    // request completes it once.
                    UpdateCallback updateCallback = PluginInfoManager.updateCallback;
                    if (updateCallback != null) {
                        updateCallback.onComplete();
                        PluginInfoManager.updateCallback = null;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                // In mode 1 every message is expected to carry a TaskMessage in obj, whatever its
                // what value.
                TaskMessage taskMessage = (TaskMessage) message.obj;
                int i5 = message.what;
                // For what 1, the first data element is the task's result.
                if (i5 == 1) {
                    Task task = taskMessage.task;
                    Object result = taskMessage.data[0];
                    // A cancelled task's result is always forwarded, never delivered, and the
                    // latch is counted down in finally so waiters are released even if forward
                    // throws.
                    if (task.cancelled.get()) {
                        CountDownLatch countDownLatch = task.doneLatch;
                        try {
                            task.sync.forward(task, result);
                        } finally {
                            countDownLatch.countDown();
                        }
                    } else {
                        try {
                            ExecutionSync executionSync = task.sync;
                            // When another task now owns the sync, this result is forwarded
                            // instead of delivered.
                            if (executionSync.owner != task) {
                                executionSync.forward(task, result);
                            } else if (executionSync.stopped) {
                                if (result != null) {
                                    executionSync.recycle(result);
                                }
                            } else {
                                // The pending flag and owner are cleared before deliver runs, so
                                // the sync is free again when the result arrives.
                                executionSync.resultPending = false;
                                SystemClock.uptimeMillis();
                                executionSync.owner = null;
                                executionSync.deliver(result);
                            }
                        } finally {
                            task.doneLatch.countDown();
                        }
                    }
                    // The state is set only after the latch has been released, on either path.
                    task.state = 3;
                } else if (i5 == 2) {
                    taskMessage.task.getClass();
                }
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }
}
