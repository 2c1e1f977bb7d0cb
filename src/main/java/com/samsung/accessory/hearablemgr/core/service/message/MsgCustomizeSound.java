/*
 * Builds an outgoing customize-sound message from six settings and serializes them as six bytes in
 * constructor order. The constructor also records each setting as an analytics status, and
 * getPayload builds a fresh array from the stored fields on each call.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

import com.samsung.accessory.hearablemgr.common.util.BufferBuilder;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

public class MsgCustomizeSound extends Msg {
    /**
     * Set only in the constructor, so every getPayload call yields the same bytes.
     */
    private boolean customizeSoundOn;
    private int leftVolumeLevel, rightVolumeLevel;
    private int ambientSoundTone;
    private boolean conversationBoost;
    private int noiseReductionLevel;

    public MsgCustomizeSound(boolean customizeSoundOn, int leftVolumeLevel, int rightVolumeLevel, int ambientSoundTone, boolean conversationBoost, int noiseReductionLevel) {
        super((byte)0x82);
        this.customizeSoundOn = customizeSoundOn;
        this.leftVolumeLevel = leftVolumeLevel;
        this.rightVolumeLevel = rightVolumeLevel;
        this.ambientSoundTone = ambientSoundTone;
        this.conversationBoost = conversationBoost;
        this.noiseReductionLevel = noiseReductionLevel;

        // Analytics statuses are set whenever this message is built, even if getPayload is never
        // called.
        SamsungAnalyticsUtil.setStatusInt("2712", SamsungAnalyticsUtil.toValueOnOff(customizeSoundOn));
        SamsungAnalyticsUtil.setStatusInt("SET2721", leftVolumeLevel);
        SamsungAnalyticsUtil.setStatusInt("SET2722", rightVolumeLevel);
        SamsungAnalyticsUtil.setStatusInt("SET2723", ambientSoundTone);
        // Both boolean settings pass through toValueOnOff before being stored as integers.
        SamsungAnalyticsUtil.setStatusInt("SET49", SamsungAnalyticsUtil.toValueOnOff(conversationBoost));
        SamsungAnalyticsUtil.setStatusInt("SET50", noiseReductionLevel);
    }

    @Override
    public byte[] getPayload() {
        BufferBuilder bb = new BufferBuilder();

        // The put order is the wire layout: on flag, left volume, right volume, tone, boost, noise
        // reduction; swapping two calls puts values in the wrong fields.
        bb.put((byte)(customizeSoundOn ? 1 : 0));
        // The cast keeps only the low eight bits: 300 becomes 44, and -1 becomes 0xFF.
        bb.put((byte)leftVolumeLevel);
        bb.put((byte)rightVolumeLevel);
        bb.put((byte)ambientSoundTone);
        bb.put((byte)(conversationBoost ? 1 : 0));
        bb.put((byte)noiseReductionLevel);

        return bb.array();
    }
}
