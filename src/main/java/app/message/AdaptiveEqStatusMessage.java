/*
 * Parses an adaptive EQ status reply into combined values. The constructor reads eight bytes from
 * the base class buffer, four per side in the order mode, active flag, a skipped byte and fitted
 * flag. It then folds left and right into one mode and two either-side flags, and logs the raw
 * per-side values.
 */
package app.message;

import android.util.Log;

import java.nio.ByteBuffer;

import text.LogUtil;

public final class AdaptiveEqStatusMessage extends Message2 {
    public final int fittingMode;
    public final boolean fittingActive;
    public final boolean fittingOnEitherSide;

    public AdaptiveEqStatusMessage(byte[] data) {
        super(data);
        ByteBuffer buffer = this.getBuffer();
        byte leftMode = buffer.get();
        boolean leftActive = buffer.get() == 1;
        buffer.get();
        boolean leftFitted = buffer.get() == 1;
        byte rightMode = buffer.get();
        boolean rightActive = buffer.get() == 1;
        buffer.get();
        boolean rightFitted = buffer.get() == 1;
        // When the sides disagree on mode the result is 1; e.g. left 0 and right 2 gives 1, while
        // left 2 and right 2 gives 2.
        this.fittingMode = leftMode == rightMode ? leftMode : 1;
        this.fittingActive = leftActive || rightActive;
        this.fittingOnEitherSide = leftFitted || rightFitted;
        Log.i("Zenith_MsgAdaptiveEQStatus", LogUtil.buildMessage("leftFittingResultMode : ", leftMode, ", rightFittingResultMode : ", rightMode, ", leftFittingStatus : ").append(leftActive).append(", rightFittingStatus: ").append(rightActive).toString());
    }
}
