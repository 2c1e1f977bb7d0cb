/*
 * Decodes a cradle reply holding a 9-byte software version followed by an 11-byte serial number,
 * read in that order from the base class buffer. A field made only of zero bytes becomes null
 * rather than a string. Both values are logged, with the serial shown in full only when
 * Application.isDebuggable is set and masked otherwise. The fields are assigned last, so they read
 * "None" until parsing finishes.
 */
package app.message;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.nio.ByteBuffer;

public final class CradleSerialNumberMessage extends Message2 {
    public String serialNumber;
    public String swVersion;

    public CradleSerialNumberMessage(byte[] data) {
        super(data);
        this.serialNumber = "None";
        this.swVersion = "None";
        ByteBuffer buffer = this.getBuffer();
        byte[] versionBytes = new byte[9];
        boolean flag = false;
        int index;
        // flag records whether any byte is non-zero; the loop always consumes all 9 bytes so that
        // the serial read starts at the right offset.
        for(index = 0; index < versionBytes.length; ++index) {
            versionBytes[index] = buffer.get();
            if(versionBytes[index] != 0) {
                flag = true;
            }
        }

        String swVersion;
        if(flag) {
            swVersion = new String(versionBytes);
        }
        else {
            swVersion = null;
        }

        byte[] serialBytes = new byte[11];
        flag = false;
        int i = 0;
        for(i = 0; i < serialBytes.length; ++i) {
            serialBytes[i] = buffer.get();
            if(serialBytes[i] != 0) {
                flag = true;
            }
        }

        String serialNumber = null;
        if(flag) {
            serialNumber = new String(serialBytes);
        }

        String prefix = "spp_cradle_serial_res - serialNumber : ";
        StringBuilder builder;
        if(Application.isDebuggable) {
            builder = new StringBuilder();
            com.bumptech.glide.e_2.s("Zenith_MsgCradleSerialNumber", builder.append(prefix).append(serialNumber).append(", swVersion : ").append(swVersion).toString());
        }
        else {
            builder = new StringBuilder();
            // mask the middle of the serial number
            String hiddenSerialNumber = "";
            try {
                // Keeps the first and last three characters and puts five asterisks in place of
                // the middle; e.g. ABCDEFGHIJ becomes ABC*****HIJ. A null serial throws here, is
                // logged, and leaves the masked text empty.
                if(serialNumber.length() > 6) {
                    hiddenSerialNumber = serialNumber.replace(serialNumber.substring(3, serialNumber.length() - 3), "*****");
                }
                else {
                    hiddenSerialNumber = serialNumber;
                }
            }
            catch(Exception e) {
                Log.e("Zenith_MsgCradleSerialNumber", "hideSerialNumber Exception : " + e.getMessage());
            }

            com.bumptech.glide.e_2.s("Zenith_MsgCradleSerialNumber", builder.append(prefix).append(hiddenSerialNumber).append(", swVersion : ").append(swVersion).toString());
        }

        this.swVersion = swVersion;
        this.serialNumber = serialNumber;
    }
}
