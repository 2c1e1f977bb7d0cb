package app.core;

import app.fota.FotaManager2;

/**
 * Gives the device information requests one shared FOTA controller.
 */
public final class QuickPanelManager {
    public static final QuickPanelManager instance = new QuickPanelManager();

    public final FotaManager2 dispatcher = new FotaManager2();

    private QuickPanelManager() {
    }
}
