package intents;

import android.content.Intent;

/**
 * An owner of a MultiEventReceiver in mode 11: every broadcast it receives is handed on here.
 */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
