// Stand-in for com.samsung.android.sdk.cover.ScoverManager, outside code that no registry here serves: the listener base for cover state changes.
package com.samsung.android.sdk.cover;

public class ScoverManager {

    public abstract static class StateListener {
        public abstract void onCoverStateChanged(ScoverState state);
    }
}
