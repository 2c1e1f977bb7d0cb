package app.fmm;

import app.dispatch2.ByteWriter;
import app.findmy.FmmConfigValue;

/**
 * The find-my config in use, and the conversions between its text fields and the bytes of the
 * earbuds' FMM config message.
 */
public final class FmmConfigs {
    public static FmmConfigValue config = FmmConfigValue.load();
    // The config a reply to the find-my app is about, set before the request is handled.
    public static FmmConfigValue pendingConfig;
    public static FmmConfigValue defaultConfig = new FmmConfigValue();

    /** A flag goes out as 1 for "Y", 0 for any other value and 0xFF when empty. */
    public static void writeString(String flag, ByteWriter writer) {
        writer.writeByte((byte) ("".equals(flag) ? 0xFF : "Y".equals(flag) ? 1 : 0));
    }

    /** Hex text to bytes, two digits a byte: "0aff" gives {0x0A, 0xFF}. */
    public static byte[] toBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String bytesToString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    /** An absent field is sent as all 0xFF, so such an array holds no value. */
    public static boolean isValid(byte[] bytes) {
        for (byte b : bytes) {
            if (b != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * From config version 3 the earbuds keep the 16-byte keys as little-endian numbers, like the
     * rest of the message, so their bytes go out in reverse order. A key read from the earbuds
     * goes back into text order the same way; reversing is its own inverse.
     */
    public static byte[] convertKey(byte[] key) {
        byte[] reversed = new byte[key.length];
        for (int i = 0; i < key.length; i++) {
            reversed[i] = key[key.length - 1 - i];
        }
        return reversed;
    }
}
