package widget2;

import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.hearablemgr.core.service.BudsLogManager;

/**
 * Holds the one earbud log manager of the process, made on first use.
 */
public class BudsLogHolder {
    private static BudsLogManager logManager;

    public static synchronized BudsLogManager getLogManager() {
        if (logManager == null) {
            logManager = new BudsLogManager(Application.instance);
        }
        return logManager;
    }
}
