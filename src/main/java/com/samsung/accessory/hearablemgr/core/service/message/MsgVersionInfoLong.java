package com.samsung.accessory.hearablemgr.core.service.message;

/**
 * Message2.parse reads the payload into these fields.
 */
public class MsgVersionInfoLong extends Msg {
    public int hwVersionL;
    public int hwVersionR;
    public String swVersionL;
    public String swVersionR;

    public MsgVersionInfoLong(byte[] recv) {
        super(recv);
    }
}
