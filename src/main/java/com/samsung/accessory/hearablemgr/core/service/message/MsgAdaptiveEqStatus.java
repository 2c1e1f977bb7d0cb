/*
 * Decodes an adaptive-EQ status reply by reading eight bytes, four per earbud, and folding the two
 * sides into one mode and two combined flags. The no-argument constructor only passes a message id
 * to the superclass.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

import android.util.Log;

public class MsgAdaptiveEqStatus extends Msg {
    private static final String TAG = "Zenith_MsgAdaptiveEQStatus";
    public int aeqStatusMode;
    public boolean aeqFitting;
    public boolean noiseDetect;
    public boolean leftFittingResult;
    public boolean rightFittingResult;
    public MsgAdaptiveEqStatus() {
        super((byte) 0xdb);
    }

    public MsgAdaptiveEqStatus(byte[] dataPayload) {
        super(dataPayload);
        ByteBuffer byteBuffer = getBuffer();
        // Left mode, left fitting, an unused byte and left noise come first, then the same four
        // for the right side; fewer than eight remaining bytes make ByteBuffer.get throw
        // BufferUnderflowException.
        byte leftFittingMode = byteBuffer.get();
        // Only the byte 1 counts as true; 0, 2 or any other value read as false.
        this.leftFittingResult = (byteBuffer.get() == 0x1);
        byteBuffer.get(); // skipped byte
        boolean leftNoiseResult = (byteBuffer.get() == 0x1);
        byte rightFittingMode = byteBuffer.get();
        this.rightFittingResult = (byteBuffer.get() == 0x1);
        byteBuffer.get(); // skipped byte
        boolean rightNoiseResult = (byteBuffer.get() == 0x1);

        // Disagreeing sides fall back to mode 1: left 2 and right 0 give 1, while 2 and 2 give 2.
        this.aeqStatusMode = (leftFittingMode == rightFittingMode) ? (int)leftFittingMode : 1;
        this.aeqFitting = (leftFittingResult || rightFittingResult);
        this.noiseDetect = (leftNoiseResult || rightNoiseResult);
        Log.i(TAG, "leftFittingResultMode : " + leftFittingMode + ", rightFittingResultMode : " + rightFittingMode + ", leftFittingStatus : " + leftFittingResult + ", rightFittingStatus: " + rightFittingResult);
    }
}
