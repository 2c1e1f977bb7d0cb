/*
 * A received message whose constructor reads nothing beyond what Msg reads.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgGetFmmConfig extends Msg {
    public byte[] getFmmConfig;

    public MsgGetFmmConfig(byte[] recv) {
        super(recv);
    }
}
