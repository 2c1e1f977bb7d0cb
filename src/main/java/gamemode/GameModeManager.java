package gamemode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import app.core.service.CoreService;
import entries.ReceiverEntry;
import holders.ListenerRegistry;

/**
 * Follows the earbuds' game mode for the core service: it hears when the mode changes and when
 * audio leaves the earbuds, and lets go of both on release.
 */
public class GameModeManager {
    private static final String TAG = "Zenith_GameModeManager";
    public static final String ACTION_GAMING_MODE_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED";

    public final CoreService coreService;
    public ReceiverEntry maxBufferReceiver;
    public ListenerRegistry listenerRegistry;
    public boolean gamingMode;
    public boolean audioOnEarbuds = true;

    public final BroadcastReceiver gameReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gamingMode = coreService.deviceStatus.gamingMode;
            Log.i(TAG, "onReceive() : gamingMode=" + gamingMode);
        }
    };

    public final BroadcastReceiver audioReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            audioOnEarbuds = false;
            Log.i(TAG, "onReceive() : " + intent.getAction());
        }
    };

    public GameModeManager(CoreService coreService) {
        this.coreService = coreService;
        coreService.appContext.registerReceiver(gameReceiver, new IntentFilter(ACTION_GAMING_MODE_UPDATED), Context.RECEIVER_NOT_EXPORTED);
        coreService.appContext.registerReceiver(audioReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_EXPORTED);
    }

    public void release() {
        Log.i(TAG, "release()");
        gamingMode = false;
        audioOnEarbuds = true;
    }
}
