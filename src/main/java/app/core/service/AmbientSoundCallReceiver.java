/*
 * Reacts to one kind of incoming message by logging it and forwarding the event to the
 * ambient-sound-during-calls card.
 */
package app.core.service;

import android.util.Log;

import app.message.Message2;
import com.samsung.accessory.hearablemgr.module.home.card.CardAmbientSoundDuringCalls;

public final class AmbientSoundCallReceiver implements MessageListener {

    @Override
    public final void onMessage(Message2 message) {
        // Messages with any other id are ignored.
        if (message.msgId == 109) {
            Log.d("Zenith_AmbientSoundDuringsCallNotiReceiver", "onSppMessage() : AMBIENT_DURING_CALL_NOTI");
            CardAmbientSoundDuringCalls.onReceivedNoti();
        }
    }
}
