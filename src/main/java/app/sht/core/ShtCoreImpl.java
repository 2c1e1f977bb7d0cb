/*
 * Keeps the head tracking core's flags and decides from them whether the relative quaternion
 * sensor should run. The constructor starts a dedicated handler thread and queues message 0 as its
 * first work, while the screen and media server receivers forward their broadcasts to that handler
 * as messages 9 and 1. handleUpdate, handleMusicRunning and handleCallRunning each set one flag
 * and then call updateState. updateState compares the wanted state with isSensorRunning and starts
 * or stops the sensor by messaging relativeQuat's handler.
 */
package app.sht.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import app.adapter.ComponentHandler;
import app.adapter.TaskHolder;
import app.latency.LatencyTracker;
import app.sht.audio.AudioEffectController;
import app.sht.audio.AudioPathMonitor;
import app.sht.debug.CompassWindow;
import app.sht.debug.GyroCalWindow;
import app.sht.media.MultimediaMonitor;
import com.samsung.sht.log.ShtLog;
import com.samsung.sht.sensor.RelativeQuat;

import java.util.LinkedList;

/**
 * Spatial head tracking core. Its handler (ComponentHandler kind 7) runs on its own thread; the
 * sensor runs while spatial audio and head tracking are on, the buds are worn, the screen or
 * media asks for it and audio goes to the buds.
 */
public class ShtCoreImpl {
    private static final String TAG = "ShtCoreImpl";

    public final Context context;
    public final HandlerThread handlerThread;
    public Handler handler;
    public final TaskHolder callback = new TaskHolder(7, this);
    public final TaskHolder quatListener = new TaskHolder(12, this);
    public final TaskHolder audioPathCallback = new TaskHolder(8, this);
    public Object shtCallback;
    public TaskHolder taskQueue;
    public HandlerThread multimediaThread;
    public MultimediaMonitor multimediaMonitor;
    public HandlerThread relQuatThread;
    public HandlerThread relQuatContextThread;
    public RelativeQuat relativeQuat;
    public AudioPathMonitor audioPathMonitor;
    public LatencyTracker latencyTracker;
    public ShtRunnable runnableA;
    public ShtRunnable runnableB;
    public HandlerThread compassThread;
    public CompassWindow compassWindow;
    public boolean compassEnabled;
    public GyroCalTask gyroCalTask;
    public HandlerThread gyroCalThread;
    public GyroCalWindow gyroCalWindow;
    public boolean gyroCalEnabled;
    public final LinkedList<float[]> attitudeQueue = new LinkedList<>();
    public float[] currentAttitude;
    public float[] lastAttitude;
    public long lastAttitudeTime;
    public long lastEventTime;
    public boolean spatialAudioEnabled;
    public boolean headTrackingEnabled;
    public boolean musicSupported;
    public boolean musicRunning;
    public boolean callRunning;
    public boolean isWearing;
    public boolean isScreenOn;
    public boolean isBudsAudioPath;
    public boolean isOtherAudioPath;
    public boolean isSensorRunning;

    /**
     * Sends message 9 with true only for SCREEN_ON; any other action, such as SCREEN_OFF, sends
     * false. Broadcasts that arrive while handler is null are dropped.
     */
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (handler != null) {
                handler.obtainMessage(9, "android.intent.action.SCREEN_ON".equals(intent.getAction())).sendToTarget();
            }
        }
    };

    /**
     * Whatever the broadcast, it re-posts the current spatialAudioEnabled value as message 1, so
     * the handler re-applies the setting it already holds.
     */
    public final BroadcastReceiver mediaServerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (handler != null) {
                handler.obtainMessage(1, spatialAudioEnabled).sendToTarget();
            }
        }
    };

    public ShtCoreImpl(Context context) {
        this.context = context;
        // The thread has to be started before getLooper can hand out its looper for the handler
        // below.
        handlerThread = new HandlerThread(":ShtCoreThread");
        handlerThread.start();
        handler = new ComponentHandler(this, handlerThread.getLooper(), 7);
        handler.sendEmptyMessage(0);
    }

    public void handleUpdate(boolean enabled) {
        ShtLog.i(TAG, "handleUpdate() : spatial audio is " + enabled);
        spatialAudioEnabled = enabled;
        // The effect is enabled only when both conditions hold. For example, enabled true while
        // audio goes to another path still disables it.
        if (isBudsAudioPath && enabled) {
            AudioEffectController.getInstance(context).enable();
        } else {
            AudioEffectController.getInstance(context).disable();
        }
        updateState();
    }

    public static void handleMusicRunning(ShtCoreImpl core, boolean running, String packageName) {
        ShtLog.i(TAG, "handleMusicRunning() : " + running + ", " + packageName);
        core.musicRunning = running;
        core.updateState();
    }

    public static void handleCallRunning(ShtCoreImpl core, boolean running) {
        ShtLog.i(TAG, "handleCallRunning() : " + running);
        core.callRunning = running;
        core.updateState();
    }

    /**
     * All six conditions must hold, and either the screen or music must want tracking; an active
     * call always blocks it. Example: everything on but the screen off and no music gives run
     * false, so a running sensor is stopped.
     */
    public void updateState() {
        boolean run = spatialAudioEnabled && headTrackingEnabled && isWearing && isBudsAudioPath
                && !callRunning && (isScreenOn || musicRunning);
        // Only a change in the wanted state sends a message, so repeated calls with the same
        // inputs do nothing.
        if (run && !isSensorRunning) {
            startSensor();
        } else if (!run && isSensorRunning) {
            stopSensor();
        }
    }

    private void startSensor() {
        // Returns without setting isSensorRunning, so a later updateState call tries again once
        // relativeQuat and its handler exist.
        if (relativeQuat == null || relativeQuat.handler == null) {
            return;
        }
        // Message 1 carries musicRunning as its object.
        relativeQuat.handler.obtainMessage(1, musicRunning).sendToTarget();
        isSensorRunning = true;
    }

    /**
     * Clears isSensorRunning even when no stop message could be sent.
     */
    public void stopSensor() {
        if (relativeQuat != null && relativeQuat.handler != null) {
            relativeQuat.handler.obtainMessage(2).sendToTarget();
        }
        isSensorRunning = false;
    }
}
