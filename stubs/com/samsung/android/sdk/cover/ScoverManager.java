// Stand-in for com.samsung.android.sdk.cover.ScoverManager, outside code that no registry here serves: the listener base for cover state changes. This phone has no cover, so registered listeners are never called.
package com.samsung.android.sdk.cover;

import android.content.Context;

public class ScoverManager {

    public abstract static class StateListener {
        public abstract void onCoverStateChanged(ScoverState state);
    }

    public ScoverManager(Context context) {
    }

    public void registerListener(StateListener listener) {
    }

    public void unregisterListener(StateListener listener) {
    }
}
