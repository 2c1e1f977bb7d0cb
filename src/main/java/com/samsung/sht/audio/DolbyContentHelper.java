/*
 * Watches Dolby content playback broadcasts and forwards started and stopped states to a Callback.
 * startMonitoring and stopMonitoring only post messages. The handler on the supplied Looper then
 * registers or unregisters the receiver, in the order the requests were posted, on that looper's
 * thread. The mIsMonitoring flag is written only in those handler steps. It blocks a second
 * registration or unregistration, and it makes the receiver drop broadcasts while monitoring is
 * off. The receiver object is created once in the constructor and reused by every start and stop
 * cycle.
 */
package com.samsung.sht.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.samsung.sht.log.ShtLog;

public class DolbyContentHelper {
    private static final String TAG = "DolbyContentHelper";
    private static final String ACTION_DOLBY_CONTENT_PLAYBACK_STATE_CHANGED =
        "com.samsung.intent.action.ACTION_DOLBY_CONTENT_PLAYBACK_STATE_CHANGED";
    private static final String EXTRA_DOLBY_CONTENT_PLAYBACK_STATE = "PLAYBACK_STATE";

    /**
     * Default for getIntExtra when the playback extra is absent; it matches neither started nor
     * stopped, so such a broadcast is only logged.
     */
    private static final int STATE_DOLBY_CONTENT_PLAYBACK_UNDEFINED = -1;
    private static final int STATE_DOLBY_CONTENT_PLAYBACK_STOPPED = 0;
    private static final int STATE_DOLBY_CONTENT_PLAYBACK_STARTED = 1;

    /**
     * Message codes posted to DolbyContentHandler; startMonitoring and stopMonitoring send them
     * and handleMessage dispatches on them.
     */
    private static final int MSG_START_MONITORING = 1;
    private static final int MSG_STOP_MONITORING = 2;

    private Context mContext;
    private Callback mCallback;
    private Handler mDolbyContentHandler;
    /**
     * True between a handled start request and the next handled stop request; written only during
     * the handler's message processing but also read by the receiver.
     */
    private boolean mIsMonitoring = false;
    private BroadcastReceiver mDolbyContentPlaybackStateReceiver = null;

    /**
     * The looper decides which thread registers and unregisters the receiver; a null callback is
     * allowed here, and onReceive then drops each broadcast at its callback check.
     */
    public DolbyContentHelper(Context context, Callback callback, Looper looper) {
        mContext = context;
        mCallback = callback;
        mDolbyContentHandler = new DolbyContentHandler(looper);

        // Building the receiver once here lets handleStopMonitoring unregister exactly the
        // instance that handleStartMonitoring registered.
        createDolbyContentPlaybackStateReceiver();
    }

    private void createDolbyContentPlaybackStateReceiver() {
        mDolbyContentPlaybackStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int playbackState;

                // A broadcast without an action cannot be routed by the switch below, so it is
                // logged and ignored.
                if (intent == null || intent.getAction() == null) {
                    ShtLog.e(TAG, "onReceive() : intent information is null");
                    return;
                }

                String action = intent.getAction();
                switch (action) {
                    case ACTION_DOLBY_CONTENT_PLAYBACK_STATE_CHANGED:
                        // Drops the broadcast unless a start request has been handled and no stop
                        // request has been handled since.
                        if (!mIsMonitoring) {
                            ShtLog.e(TAG, "onReceive() : dolby content playback state is changed," +
                                " but monitor is not running");
                            return;
                        }

                        if (!isCallbackAlive()) {
                            return;
                        }

                        // Example: an extra of 1 calls onDolbyContentPlaybackStarted, 0 calls
                        // onDolbyContentPlaybackStopped, and a missing extra yields -1, which
                        // falls through to the undefined-state log.
                        playbackState = intent.getIntExtra(EXTRA_DOLBY_CONTENT_PLAYBACK_STATE,
                            STATE_DOLBY_CONTENT_PLAYBACK_UNDEFINED);
                        if (playbackState == STATE_DOLBY_CONTENT_PLAYBACK_STARTED) {
                            ShtLog.i(TAG, "onReceive() : dolby content playback is started");
                            mCallback.onDolbyContentPlaybackStarted();
                        } else if (playbackState == STATE_DOLBY_CONTENT_PLAYBACK_STOPPED) {
                            ShtLog.i(TAG, "onReceive() : dolby content playback is stopped");
                            mCallback.onDolbyContentPlaybackStopped();
                        } else {
                            ShtLog.e(TAG, "onReceive() : undefined state, " + playbackState);
                        }
                        break;

                    // The filter registered in handleStartMonitoring lists only the playback
                    // action, so any other action is just logged here.
                    default:
                        ShtLog.e(TAG, "onReceive() : undefined action, " + action);
                        break;
                }
            }
        };
    }

    private boolean isHandlerAlive() {
        if (mDolbyContentHandler == null) {
            ShtLog.e(TAG, "isHandlerAlive() : dolby content handler is null");
            return false;
        }
        return true;
    }

    private boolean isCallbackAlive() {
        if (mCallback == null) {
            ShtLog.e(TAG, "isCallbackAlive() : callback is null");
            return false;
        }
        return true;
    }

    /**
     * Posts instead of registering directly, so this returns at once and registration happens
     * later on the handler's looper; repeated calls are tolerated because handleStartMonitoring
     * checks the flag.
     */
    public void startMonitoring() {
        ShtLog.i(TAG, "startMonitoring() : dolby content playback state monitoring is started");
        if(isHandlerAlive()) {
            mDolbyContentHandler.obtainMessage(MSG_START_MONITORING).sendToTarget();
        }
    }

    public void stopMonitoring() {
        if(isHandlerAlive()) {
            mDolbyContentHandler.obtainMessage(MSG_STOP_MONITORING).sendToTarget();
        }
        ShtLog.i(TAG, "stopMonitoring() : dolby content playback state monitoring is" +
            " terminated");
    }

    /**
     * Runs on the handler's looper; a second start while monitoring is logged and ignored, so the
     * receiver is not registered twice.
     */
    private void handleStartMonitoring() {
        if (mIsMonitoring) {
            ShtLog.e(TAG, "handleStartMonitoring() : dolby content playback state is" +
                " already being monitored");
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DOLBY_CONTENT_PLAYBACK_STATE_CHANGED);
        mContext.registerReceiver(mDolbyContentPlaybackStateReceiver, intentFilter);

        mIsMonitoring = true;
    }

    /**
     * Skipping when not monitoring keeps unregisterReceiver from being called for a receiver that
     * is not registered, which Context rejects with an IllegalArgumentException.
     */
    private void handleStopMonitoring() {
        if (!mIsMonitoring) {
            ShtLog.e(TAG, "handleStopMonitoring() : dolby content playback state monitoring is" +
                " already terminated");
            return;
        }

        mContext.unregisterReceiver(mDolbyContentPlaybackStateReceiver);
        mIsMonitoring = false;
    }

    private class DolbyContentHandler extends Handler {
        public DolbyContentHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_START_MONITORING:
                    handleStartMonitoring();
                    break;
                case MSG_STOP_MONITORING:
                    handleStopMonitoring();
                    break;
                default:
                    ShtLog.e(TAG, "handleMessage() : undefined message, " + msg.what);
                    break;
            }
        }
    }

    /**
     * Both methods are called from onReceive, which registerReceiver without a scheduler handler
     * runs on the main thread, not on the looper passed to the constructor.
     */
    public interface Callback {
        void onDolbyContentPlaybackStarted();
        void onDolbyContentPlaybackStopped();
    }
}
