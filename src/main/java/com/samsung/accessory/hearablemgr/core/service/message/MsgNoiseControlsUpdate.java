/*
 * Decodes an incoming noise-controls update by letting Msg take the raw bytes, then reading two
 * consecutive signed bytes from the buffer Msg prepares and logging both in hex.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

import com.samsung.accessory.hearablemgr.common.util.ByteUtil;

import java.nio.ByteBuffer;

import android.util.Log;

public class MsgNoiseControlsUpdate extends Msg {
    public static final String TAG = "Zenith_MsgNoiseControlsUpdate";
    public int noiseControlsUpdate;
    public int wearingState;

    public MsgNoiseControlsUpdate(byte[] data) {
        super(data);
        try {
            ByteBuffer byteBuffer = getBuffer();
            // The byte is sign-extended into the int field, so 0xFF is stored as -1.
            this.noiseControlsUpdate = byteBuffer.get();
            this.wearingState = byteBuffer.get();
            Log.d(TAG, "MsgNoiseControlsUpdate() : noiseControlsUpdate=" + ByteUtil.toHexString((byte) this.noiseControlsUpdate) + ", wearingState=" + ByteUtil.toHexString((byte) this.wearingState));
        } catch(Throwable tr) {
            Log.e(TAG, "MsgNoiseControlsUpdate() : Exception : "+ tr);
        }
    }
}
