package app.state;

import android.content.Intent;
import android.util.Log;

/**
 * Log lines for received actions.
 */
public final class StateNames {

    private StateNames() {
    }

    /**
     * Logs the action under tag and hands it back.
     */
    public static String logAction(String prefix, String action, String tag, Intent intent) {
        Log.d(tag, prefix + action);
        return action;
    }
}
