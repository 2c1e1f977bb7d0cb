/*
 * Builds the outgoing message with ID 121, which sets the noise-control modes a touch-and-hold
 * selects on each bud. The constructors store six flags and record analytics status strings.
 * getPayload then writes the flags as six 0/1 bytes: the left three come first, then the right
 * three, each side in the order active noise canceling, ambient sound, off.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

import com.samsung.accessory.hearablemgr.common.util.BufferBuilder;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

public class MsgSetTouchAndHoldNoiseControls extends Msg {
    public static final int LEFT_OPTION = 0;
    public static final int RIGHT_OPTION = 1;
    /**
     * Flags not set by a constructor stay false and are sent as 0.
     */
    private boolean leftActiveNoiseCanceling;
    private boolean leftAmbientSound;
    private boolean leftOff;
    private boolean rightActiveNoiseCanceling;
    private boolean rightAmbientSound;
    private boolean rightOff;

    /**
     * Only the right-side flags are set, so getPayload sends the three left bytes as 0.
     */
    public MsgSetTouchAndHoldNoiseControls(boolean rightANC, boolean rightAS, boolean rightOff) {
        super((byte) 121);
        this.rightActiveNoiseCanceling = rightANC;
        this.rightAmbientSound = rightAS;
        this.rightOff = rightOff;
        // The right-only form reports the right flags under key 2324, the key the six-argument
        // form uses for the left side.
        SamsungAnalyticsUtil.setStatusString("2324", SamsungAnalyticsUtil.toNoiseControlsModeDetails(rightANC, rightAS, rightOff));
    }

    public MsgSetTouchAndHoldNoiseControls(boolean leftANC, boolean leftAS, boolean leftOff, boolean rightANC, boolean rightAS, boolean rightOff) {
        super((byte) 121);
        this.leftActiveNoiseCanceling = leftANC;
        this.leftAmbientSound = leftAS;
        this.leftOff = leftOff;
        this.rightActiveNoiseCanceling = rightANC;
        this.rightAmbientSound = rightAS;
        this.rightOff = rightOff;
        // Each side is reported under its own key, 2324 for left and 2327 for right, from that
        // side's three flags.
        SamsungAnalyticsUtil.setStatusString("2324", SamsungAnalyticsUtil.toNoiseControlsModeDetails(leftANC, leftAS, leftOff));
        SamsungAnalyticsUtil.setStatusString("2327", SamsungAnalyticsUtil.toNoiseControlsModeDetails(this.rightActiveNoiseCanceling, this.rightAmbientSound, this.rightOff));
    }

    @Override
    public byte[] getPayload() {
        BufferBuilder bufferBuilder = new BufferBuilder();
        bufferBuilder.put((byte) (this.leftActiveNoiseCanceling ? 1 : 0));
        bufferBuilder.put((byte) (this.leftAmbientSound ? 1 : 0));
        bufferBuilder.put((byte) (this.leftOff ? 1 : 0));
        bufferBuilder.put((byte) (this.rightActiveNoiseCanceling ? 1 : 0));
        bufferBuilder.put((byte) (this.rightAmbientSound ? 1 : 0));
        bufferBuilder.put((byte) (this.rightOff ? 1 : 0));
        return bufferBuilder.array();
    }
}
