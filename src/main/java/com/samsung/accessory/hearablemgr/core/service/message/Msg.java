package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

import app.message.Message2;

/**
 * A message to or from the earbuds, as this package builds and receives them.
 */
public class Msg extends Message2 {

    public Msg(byte msgId) {
        super(msgId);
    }

    public Msg(byte msgId, boolean isResponse) {
        super(msgId, isResponse);
    }

    public Msg(byte[] recv) {
        super(recv);
    }

    /**
     * The received-message class for a frame, chosen by its id (frame[3]). Ids without a class of
     * their own come back as a plain Msg.
     */
    public static Msg createMsg(byte[] recv) {
        byte msgId = recv[3];
        switch (msgId) {
            case 34: return new MsgDebugSKU(recv);
            case 38: return new MsgDebugData(recv);
            case 41: return new MsgDebugSerialNumber(recv);
            case 65: return new MsgMeteringReport(recv);
            case 66: return new MsgUniversalAcknowledgement(recv);
            case 80: return new MsgReset(recv);
            case 96: return new MsgStatusUpdated(recv);
            case 97: return new MsgExtendedStatusUpdated(recv);
            case 99: return new MsgVersionInfo(recv);
            case 104: return new MsgVersionInfoLong(recv);
            case 119: return new MsgNoiseControlsUpdate(recv);
            case -37: return new MsgAdaptiveEqStatus(recv);
            case -51: return new MsgCradleSerialNumber(recv);
            case -70: return new MsgFotaEmergency(recv);
            case -73: return new MsgFotaChangeHallStatus(recv);
            case -74: return new MsgFotaBackgroundReady(recv);
            case -76: return new MsgFotaDeviceInfoSwVersion(recv);
            case -83: return new MsgGetFmmConfig(recv);
            case -84: return new MsgSetFmmConfig(recv);
            case -93: return new MsgMuteEarbudStatusUpdated(recv);
            case -98: return new MsgCheckTheFitOfEarbudsResult(recv);
            case -100: return new MsgVoiceWakeUpListeningStatus(recv);
            case -101: return new MsgNoiseReductionModeUpdated(recv);
            case -102: return new MsgVoiceWakeUpEvent(recv);
            case -109: return new MsgTouchPadOther(recv);
            case -111: return new MsgTouchUpdated(recv);
            case -118: return new MsgSetInBandRingtone(recv);
            case 45:
            case -4:
            case -5:
            case -6:
            case -22:
            case -23:
                return new MsgSDTestResult(msgId, recv);
            default:
                return new Msg(recv);
        }
    }

    // A received frame's payload starts after the start marker, the two length bytes and the id.
    public int getDataStartIndex() {
        return 4;
    }

    // Reads a fixed-length text field; trailing zero bytes are padding, and an all-zero field is null.
    protected static String readString(ByteBuffer buffer, int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        int end = length;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return end == 0 ? null : new String(bytes, 0, end);
    }
}
