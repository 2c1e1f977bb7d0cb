/*
 * Decodes a version string from a raw frame as UTF-8 text.
 */
package app.message;

import com.bumptech.glide.e_2;
import kotlin.text.Charsets;

public final class FirmwareVersionMessage extends Message2 {
    public final String version;

    public FirmwareVersionMessage(byte[] bytes) {
        super(bytes);
        // The text runs from index 4 up to, but not including, the last 3 bytes. A 20-byte frame
        // yields 13 bytes of text, and a frame shorter than 7 bytes makes the array size negative
        // and throws.
        byte[] versionBytes = new byte[bytes.length - 7];
        System.arraycopy(bytes, 4, versionBytes, 0, versionBytes.length);
        this.version = new String(versionBytes, Charsets.UTF_8);
        e_2.s("Zenith_MsgFotaDeviceInfoSwVersion", "version : " + this.version);
    }
}
