package quickpanel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.fota.FotaManager2;
import app.fota.ui.ZenithBroadcastReceiver;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlUtil;

/**
 * Feeds the earbuds' controls to the quick panel clients bound to the buds controller service.
 * The same type also keeps a small queue of text entries saved in shared preferences.
 */
public final class QuickPanelManager {
    private static final String TAG = "Zenith_BudsControllerQuickPanelManager";
    // The data message of the quick panel service, both as a reply and as an update.
    public static final int WHAT_STATUS = 1002;
    private static final String KEY_QUEUE = "topic_operation_queue";

    public static Context context;
    public static QuickPanelManager instance;
    public static final QuickPanelManager INSTANCE = new QuickPanelManager(0);

    public final int kind;
    public final ArrayList<Messenger> messengers = new ArrayList<>();
    // The lists the panel last sent back, kept as received.
    public Object equalizerList;
    public Object noiseControlsList;
    public final ZenithBroadcastReceiver receiver;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FotaManager2 delegate = new FotaManager2();
    public Object pendingTask;
    public Object lastSentStatus;
    public Object lastDevice;

    public Object queue = new ArrayDeque<String>();
    private SharedPreferences preferences;

    public QuickPanelManager(int kind) {
        this.kind = kind;
        this.receiver = new ZenithBroadcastReceiver(8, this);
    }

    // Quick panel

    public static JSONObject getStatus() {
        JSONObject status = new JSONObject();
        CoreService coreService = Application.coreService;
        EarBudsInfo settings = coreService.getEarBudsInfo();
        try {
            status.put("connected", coreService.isConnected());
            status.put("noise_control", settings.noiseControls);
            status.put("ambient_level", settings.ambientSoundLevel);
            status.put("noise_reduction_level", settings.noiseReductionLevel);
            status.put("equalizer", settings.equalizerType);
            status.put("battery_left", settings.batteryL);
            status.put("battery_right", settings.batteryR);
            status.put("voiceBoost", settings.conversationBoost);
            status.put("volumeNormalization", settings.volumeNormalization);
            status.put("spatialAudio", settings.spatialAudio);
            status.put("headTracking", settings.spatialAudioHeadTracking);
        } catch (JSONException e) {
            Log.e(TAG, "getStatus() : " + e);
        }
        return status;
    }

    public synchronized void sendMessage(Message message) {
        for (Messenger messenger : new ArrayList<>(messengers)) {
            try {
                messenger.send(Message.obtain(message));
            } catch (RemoteException e) {
                Log.w(TAG, "sendMessage() : client gone : " + e);
                messengers.remove(messenger);
            }
        }
    }

    /**
     * Sends the current status when it differs from the last one sent.
     */
    public void updatePanel() {
        JSONObject status = getStatus();
        if (lastSentStatus != null && status.toString().equals(lastSentStatus.toString())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("result", status.toString());
        Message message = Message.obtain(null, WHAT_STATUS);
        message.setData(bundle);
        sendMessage(message);
        lastSentStatus = status;
    }

    // Saved queue

    public static QuickPanelManager create(SharedPreferences preferences, ScheduledExecutorService executor) {
        QuickPanelManager store = new QuickPanelManager(1);
        store.preferences = preferences;
        ArrayDeque<String> entries = new ArrayDeque<>();
        String saved = preferences.getString(KEY_QUEUE, "");
        if (!TextUtils.isEmpty(saved)) {
            entries.addAll(Arrays.asList(saved.split(",", -1)));
        }
        store.queue = entries;
        return store;
    }

    @SuppressWarnings("unchecked")
    public boolean add(String entry) {
        ArrayDeque<String> entries = (ArrayDeque<String>) queue;
        synchronized (entries) {
            entries.add(entry);
            save(entries);
        }
        return true;
    }

    private void save(ArrayDeque<String> entries) {
        if (preferences != null) {
            preferences.edit().putString(KEY_QUEUE, TextUtils.join(",", entries)).apply();
        }
    }

    public void updateEqualizer(JSONObject json) {
        equalizerList = json.opt("equalizerList");
    }

    /**
     * The panel lists the noise controls under the status's name and marks the one it is set to;
     * that one is applied to the earbuds.
     */
    public void updateNoiseControls(JSONObject json) {
        noiseControlsList = json.opt("noiseControlsList");
        JSONArray list = json.optJSONArray("noiseControlsList");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            if (entry != null && entry.optBoolean("selected")) {
                NoiseControlUtil.setNoiseControl(entry.optInt("noise_control"));
            }
        }
    }
}
