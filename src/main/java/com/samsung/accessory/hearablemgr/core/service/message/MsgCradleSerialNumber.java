/*
 * Parses a cradle reply holding a 9-byte software version followed by an 11-byte serial number.
 * Each block becomes a string only if at least one of its bytes is non-zero.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

import android.util.Log;

public class MsgCradleSerialNumber extends Msg {
    private static final String TAG = "Zenith_MsgCradleSerialNumber";
    /**
     * "None" remains only after the no-argument constructor; the parsing constructor replaces both
     * fields, with null for an all-zero block.
     */
    public String cradleSerialNumber = "None";
    public String cradleSwVersion = "None";

    public MsgCradleSerialNumber() {
        super((byte)0xcd);
    }

    public MsgCradleSerialNumber(byte[] dataPayload) {
        super(dataPayload);
        ByteBuffer byteBuffer = getBuffer();

        String swVersion = null;
        byte[] bVersion = new byte[9];
        boolean valid = false;
        for(int i = 0; i < bVersion.length;i++){
            bVersion[i] = byteBuffer.get();
            if(bVersion[i] != 0x00)
                valid=true;
        }

        // The string spans all nine bytes, so trailing zero bytes stay in it as NUL characters,
        // decoded with the platform default charset.
        if(valid)
            swVersion = new String(bVersion);

        String serialNumber = null;
        byte[] bSerialNumber = new byte[11];
        valid = false;
        // Shares the buffer position left by the version loop, so this block always starts at byte
        // nine.
        for(int i = 0; i < bSerialNumber.length;i++){
            bSerialNumber[i] = byteBuffer.get();
            if(bSerialNumber[i] != 0x00)
                valid=true;
        }

        if(valid)
            serialNumber = new String(bSerialNumber);


        Log.d(TAG, "spp_cradle_serial_res - serialNumber : "+serialNumber+", swVersion : "+swVersion);

        this.cradleSwVersion = swVersion;
        this.cradleSerialNumber = serialNumber;
    }
}
