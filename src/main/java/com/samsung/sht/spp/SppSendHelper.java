/*
 * Translates the integer MSG_ constants into one-byte control payloads and sends each through the
 * supplied SupportApi, logging the outcome. sendMessage picks the byte, sendControlMessage wraps
 * it in a single-element array under one fixed message type, and getTextForSppSendMessage supplies
 * only the log text. A null API or an unknown message value is logged as an error and nothing is
 * sent.
 */
package com.samsung.sht.spp;

import com.samsung.accessory.hearablemgr.library.SpatialSensorInterface;
import com.samsung.sht.log.ShtLog;

public class SppSendHelper {
    private static final String TAG = "SppSendHelper";

    /**
     * Caller-facing codes 0 to 12; they are not the bytes sent, which sendMessage maps separately.
     */
    public static final int MSG_ADD = 0;
    public static final int MSG_REMOVE = 1;
    public static final int MSG_ALIVE = 2;
    public static final int MSG_REQUEST_WEAR = 3;
    public static final int MSG_QUERY_SENSOR_SUPPORTED = 4;
    public static final int MSG_SPATIAL_BUF_ON = 5;
    public static final int MSG_SPATIAL_BUF_OFF = 6;
    public static final int MSG_QUERY_GYRO_BIAS_EXISTENCE = 7;
    public static final int MSG_MANUAL_GYROCAL_START = 8;
    public static final int MSG_MANUAL_GYROCAL_CANCEL = 9;
    public static final int MSG_MANUAL_GYROCAL_QUERY_READY = 10;
    public static final int MSG_RESET_GYRO_IN_USE_BIAS = 11;
    public static final int MSG_DEBUG_PRINT_TIMESTAMP = 12;

    /**
     * Each call sends exactly one frame or none.
     */
    public void sendMessage(SpatialSensorInterface.SupportApi supportApi, int message) {
        if (supportApi == null) {
            ShtLog.e(TAG, "sendMessage() : api is null");
            return;
        }

        // map the message to its spatial audio control byte
        switch (message) {
            case MSG_ADD:
                sendControlMessage(supportApi, (byte) 0);
                break;

            case MSG_REMOVE:
                sendControlMessage(supportApi, (byte) 1);
                break;

            case MSG_ALIVE:
                sendControlMessage(supportApi, (byte) 4);
                break;

            case MSG_REQUEST_WEAR:
                sendControlMessage(supportApi, (byte) 5);
                break;

            case MSG_QUERY_SENSOR_SUPPORTED:
                sendControlMessage(supportApi, (byte) 6);
                break;

            case MSG_SPATIAL_BUF_ON:
                sendControlMessage(supportApi, (byte) 7);
                break;

            case MSG_SPATIAL_BUF_OFF:
                sendControlMessage(supportApi, (byte) 8);
                break;

            case MSG_QUERY_GYRO_BIAS_EXISTENCE:
                sendControlMessage(supportApi, (byte) 9);
                break;

            case MSG_MANUAL_GYROCAL_START:
                sendControlMessage(supportApi, (byte) 10);
                break;

            case MSG_MANUAL_GYROCAL_CANCEL:
                sendControlMessage(supportApi, (byte) 11);
                break;

            case MSG_MANUAL_GYROCAL_QUERY_READY:
                sendControlMessage(supportApi, (byte) 12);
                break;

            case MSG_RESET_GYRO_IN_USE_BIAS:
                sendControlMessage(supportApi, (byte) 13);
                break;

            case MSG_DEBUG_PRINT_TIMESTAMP:
                sendControlMessage(supportApi, (byte) 66);
                break;

            // Returning here skips the success log, so unknown codes are never reported as sent.
            default:
                ShtLog.e(TAG, "sendMessage() : undefined message, " + message);
                return;
        }

        // Written once sendSppMessage returns without throwing; this is the only confirmation the
        // helper records.
        ShtLog.i(TAG, "sendMessage() : message is sent successfully, " + getTextForSppSendMessage(message));
    }

    /**
     * Every message shares the same type byte, so only the one-byte payload distinguishes them.
     */
    private void sendControlMessage(SpatialSensorInterface.SupportApi supportApi, byte messageId) {
        byte[] payload = {messageId};
        // spatial audio control message type
        supportApi.sendSppMessage((byte) -61, payload);
    }

    /**
     * Returns the control name for the log and must be kept in step with the switch in
     * sendMessage.
     */
    private String getTextForSppSendMessage(int message) {
        String text = "";

        switch(message) {
            case MSG_ADD:
                text = "SPATIAL_AUDIO_CONTROL_ADD";
                break;
            case MSG_REMOVE:
                text = "SPATIAL_AUDIO_CONTROL_REMOVE";
                break;
            case MSG_ALIVE:
                text = "SPATIAL_AUDIO_CONTROL_ALIVE";
                break;
            case MSG_REQUEST_WEAR:
                text = "SPATIAL_AUDIO_CONTROL_REQUEST_WEAR";
                break;
            case MSG_QUERY_SENSOR_SUPPORTED:
                text = "SPATIAL_AUDIO_CONTROL_QUERY_SENSOR_SUPPORTED";
                break;
            case MSG_SPATIAL_BUF_ON:
                text = "SPATIAL_AUDIO_CONTROL_SPATIAL_BUF_ON";
                break;
            case MSG_SPATIAL_BUF_OFF:
                text = "SPATIAL_AUDIO_CONTROL_SPATIAL_BUF_OFF";
                break;
            case MSG_QUERY_GYRO_BIAS_EXISTENCE:
                text = "SPATIAL_AUDIO_CONTROL_QUERY_GYRO_BIAS_EXISTENCE";
                break;
            case MSG_MANUAL_GYROCAL_START:
                text = "SPATIAL_AUDIO_CONTROL_MANUAL_GYROCAL_START";
                break;
            case MSG_MANUAL_GYROCAL_CANCEL:
                text = "SPATIAL_AUDIO_CONTROL_MANUAL_GYROCAL_CANCEL";
                break;
            case MSG_MANUAL_GYROCAL_QUERY_READY:
                text = "SPATIAL_AUDIO_CONTROL_MANUAL_GYROCAL_QUERY_READY";
                break;
            case MSG_RESET_GYRO_IN_USE_BIAS:
                text = "SPATIAL_AUDIO_CONTROL_RESET_GYRO_IN_USE_BIAS";
                break;
            case MSG_DEBUG_PRINT_TIMESTAMP:
                text = "SPATIAL_AUDIO_CONTROL_DEBUG_PRINT_TIMESTAMP";
                break;
            default:
                text = "undefined message, " + message;
                break;
        }

        return text;
    }
}
