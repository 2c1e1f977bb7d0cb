package com.samsung.accessory.hearablemgr.common.util;

/**
 * Bytes as hex text for the logs.
 */
public class ByteUtil {

    public static String toHexString(byte value) {
        return String.format("%02X", value & 0xff);
    }

    // Space-separated hex bytes, for example "FD 07 00".
    public static String toString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(toHexString(bytes[i]));
        }
        return sb.toString();
    }
}
