package com.samsung.accessory.hearablemgr.core.service.message;

import android.util.Log;

public class MsgUniversalAcknowledgement extends Msg {
    private static final String TAG = "Zenith_MsgUniversalAcknowledgement";
    public byte replyId;

    public MsgUniversalAcknowledgement(byte[] recv) {
        super(recv);
    }

    // The first payload byte of the frame is the id of the message being acknowledged.
    public void convertMessage(byte[] frame) {
        replyId = frame[getDataStartIndex()];
        Log.d(TAG, "replyID : " + String.format("%02X", replyId));
    }
}
