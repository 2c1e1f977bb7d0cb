/*
 * Reads one on/off status where only byte 4 equal to 1 means enabled and any other value means
 * disabled.
 */
package app.message;

public final class BooleanStatusMessage extends Message2 {
    public final boolean enabled;

    public BooleanStatusMessage(byte[] data) {
        super(data);
        boolean flag = true;
        if(data[4] != 1) {
            flag = false;
        }

        this.enabled = flag;
    }
}
