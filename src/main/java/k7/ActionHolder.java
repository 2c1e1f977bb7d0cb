/*
 * Handles a capsule action by running a WelnetixActionTask built from the call's arguments.
 */
package k7;

import android.os.Bundle;

import app.welnetix.action.WelnetixActionTask;
import com.samsung.android.sdk.bixby2.action.ActionHandler;
import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;
import n9.ResponseCallback;

/**
 * The Welnetix capsule's action handler; its actions run as WelnetixActionTask.
 */
public final class ActionHolder implements ActionHandler {
    @Override
    public void executeAction(CapsuleProvider provider, String action, Bundle extras, ResponseCallback callback) {
        // Calling run() directly starts the task on the caller's thread.
        new WelnetixActionTask(provider, this, action, extras, callback, 1).run();
    }
}
