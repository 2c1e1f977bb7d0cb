/*
 * Keeps the playback and codec pids, the playback packages and the decoder flag for media
 * playback, with a ComponentHandler bound to the looper it is given. startMonitoring queues
 * message 7 and marks the state as changed. stopMonitoring removes any queued message 7 and clears
 * all the sets and the decoder flag.
 */
package app.sht.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.adapter.ComponentHandler;
import app.adapter.TaskHolder;

import java.util.HashSet;

/**
 * Follows media playback (pids, codec pids, packages, decoder state) on its own thread and tells
 * the core whether music or video is running. Its handler is ComponentHandler kind 11.
 */
public class MultimediaMonitor {
    public final Context context;
    public final TaskHolder callback;
    public final Handler handler;
    public final HashSet<Integer> codecPids = new HashSet<>();
    public final HashSet<Integer> playbackPids = new HashSet<>();
    public final HashSet<String> playbackPackages = new HashSet<>();
    public boolean isRunning;
    public boolean decoderActive;
    public boolean changed;
    public int mediaMode = 1;

    public MultimediaMonitor(Context context, TaskHolder callback, Looper looper) {
        this.context = context;
        this.callback = callback;
        this.handler = new ComponentHandler(this, looper, 11);
    }

    public static void startMonitoring(MultimediaMonitor monitor) {
        // A second start while already running does nothing, so starts do not stack extra message
        // 7s.
        if (monitor.isRunning) {
            return;
        }
        monitor.isRunning = true;
        monitor.changed = true;
        monitor.handler.sendEmptyMessage(7);
    }

    public static void stopMonitoring(MultimediaMonitor monitor) {
        monitor.isRunning = false;
        // Only removes queued messages; a message 7 already being handled still finishes.
        monitor.handler.removeMessages(7);
        monitor.codecPids.clear();
        monitor.playbackPids.clear();
        monitor.playbackPackages.clear();
        monitor.decoderActive = false;
    }
}
