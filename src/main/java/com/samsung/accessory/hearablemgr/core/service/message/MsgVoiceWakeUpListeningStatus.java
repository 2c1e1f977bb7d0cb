/*
 * Message built from received bytes; at construction it reads one byte from the base class buffer
 * into the voice wake-up listening flag.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgVoiceWakeUpListeningStatus extends Msg {
    public boolean voiceWakeUpListeningStatus;

    // Only the value 1 counts as true.
    public MsgVoiceWakeUpListeningStatus(byte[] recv) {
        super(recv);
        voiceWakeUpListeningStatus = getBuffer().get() == 1;
    }
}
