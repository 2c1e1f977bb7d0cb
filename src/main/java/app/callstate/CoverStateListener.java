/*
 * Keeps the owning service's coverOpened flag in step with the cover switch: each state change is
 * logged and copied straight into the flag, true when the switch state is true and false
 * otherwise.
 */
package app.callstate;

import com.bumptech.glide.e_2;

import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.sdk.cover.ScoverState;

public final class CoverStateListener extends ScoverManager.StateListener {

    public final NotificationCoreService service;

    public CoverStateListener(NotificationCoreService service) {
        this.service = service;
    }

    @Override
    public final void onCoverStateChanged(ScoverState coverState) {
        e_2.s("Zenith_NotificationCoreService", "cover = " + coverState.getSwitchState());
        if (coverState.getSwitchState()) {
            service.coverOpened = true;
        } else {
            service.coverOpened = false;
        }
    }
}
