/*
 * Message built from received bytes, exposing one public int option value.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgTouchPadOther extends Msg {
    public int touchpadOtherOptionValue;

    public MsgTouchPadOther(byte[] recv) {
        super(recv);
    }
}
