/*
 * Reply carrying one flag at index 4 of the frame, true only when that byte is 1.
 */
package app.message;

public final class FlagReplyMessage extends Message2 {
    public final boolean enabled;

    public FlagReplyMessage(byte[] bytes) {
        super(bytes);
        this.enabled = bytes[4] == 1;
    }
}
