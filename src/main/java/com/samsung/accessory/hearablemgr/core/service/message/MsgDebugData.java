package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgDebugData extends Msg {
    public String debugdata;

    public MsgDebugData() {
        super((byte) 38);
    }

    // The debug data is kept as hex text, one byte a pair of digits separated by spaces.
    public MsgDebugData(byte[] recv) {
        super(recv);
        StringBuilder sb = new StringBuilder();
        for (byte b : getBody()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b));
        }
        debugdata = sb.toString();
    }
}
