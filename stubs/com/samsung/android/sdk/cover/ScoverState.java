// Stand-in for com.samsung.android.sdk.cover.ScoverState, outside code that no registry here serves: the state of the cover, open or closed.
package com.samsung.android.sdk.cover;

public class ScoverState {

    private final boolean switchState;

    public ScoverState(boolean switchState) {
        this.switchState = switchState;
    }

    /** True while the cover is open. */
    public boolean getSwitchState() {
        return switchState;
    }
}
