package com.samsung.accessory.hearablemgr.core.gamemode;

import android.util.Log;

import com.samsung.accessory.hearablemgr.common.util.Util;

import app.bluetooth.helper.DeviceUtils;
/**
 * Game mode lowers the earbuds' audio latency while a game runs. Phones without the maker's game
 * service do not offer it.
 */
public class GameModeManager {
    private static final String TAG = "Zenith_GameModeManager";
    public static final String GAME_SERVICE_PACKAGE = "com.samsung.android.game.gos";

    /**
     * What the manager needs from the service that owns it.
     */
    public interface SupportService {
    }

    private SupportService mService;

    public GameModeManager(SupportService service) {
        mService = service;
        Log.d(TAG, "GameModeManager() : supported=" + isSupportDevice());
    }

    public static boolean isSupportDevice() {
        return Util.isSamsungDevice() && DeviceUtils.isPackageInstalled(GAME_SERVICE_PACKAGE);
    }

    public void destroy() {
        Log.d(TAG, "destroy()");
        mService = null;
    }
}
