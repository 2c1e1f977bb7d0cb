/*
 * A received message; its constructor sets nothing, so status stays 0 here.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgSetInBandRingtone extends Msg {
    public int status;

    public MsgSetInBandRingtone(byte[] recv) {
        super(recv);
    }
}
