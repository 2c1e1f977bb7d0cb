/*
 * Forwards every telephony call-state change, with the incoming number, to the static
 * NotificationCoreService.handleCallState together with the service it was built for, and keeps no
 * state of its own.
 */
package app.callstate;

import android.telephony.PhoneStateListener;

public final class PhoneCallListener extends PhoneStateListener {

    public final NotificationCoreService service;

    public PhoneCallListener(NotificationCoreService service) {

        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {

        NotificationCoreService.handleCallState(this.service, state, incomingNumber);
    }
}
