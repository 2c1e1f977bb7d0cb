package com.samsung.accessory.hearablemgr.core.service.message;

/**
 * Message2.parse reads the payload into these fields.
 */
public class MsgVersionInfo extends Msg {
    // Minor versions from 0x10 up continue the hex digits: 0x10 is G, 0x11 is H.
    public static final String[] revision = {"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public String Left_SW_version;
    public String Right_SW_version;
    public String versionSummary;

    public MsgVersionInfo(byte[] recv) {
        super(recv);
    }

    // One hex digit of the major version byte: the high nibble, or the low one.
    public String formatNibble(byte value, boolean high) {
        return String.format("%X", high ? (value & 0xf0) >> 4 : value & 0x0f);
    }

    // Bit 0x10 of the build byte marks a base build, which the version text notes.
    public static void appendRevisionTag(byte buildType, StringBuilder version) {
        if ((buildType & 0x10) != 0) {
            version.append("(BASE)");
        }
    }
}
