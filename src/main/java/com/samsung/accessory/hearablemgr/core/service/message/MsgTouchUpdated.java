/*
 * Message built from received bytes, exposing one public int status field.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgTouchUpdated extends Msg {
    public int status;

    public MsgTouchUpdated(byte[] recv) {
        super(recv);
    }
}
