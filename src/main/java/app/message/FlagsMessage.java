/*
 * Reads a primary flag from byte 4 and, when present, a secondary flag from byte 5; valid tells
 * whether byte 5 existed.
 */
package app.message;

public final class FlagsMessage extends Message2 {
    public final boolean primary;
    public final boolean secondary;
    public final boolean valid;

    public FlagsMessage(byte[] data) {
        super(data);
        this.primary = data[4] == 1;
        boolean secondaryFlag = false;
        boolean validFlag;
        // the second flag byte may be absent
        try {
            secondaryFlag = data[5] == 1;
            validFlag = true;
        }
        catch(Exception e) {
            // A 5-byte message ends here, leaving both secondary and valid false.
            validFlag = false;
        }

        this.secondary = secondaryFlag;
        this.valid = validFlag;
    }
}
