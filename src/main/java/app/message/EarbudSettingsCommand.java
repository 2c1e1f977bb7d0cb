package app.message;

/**
 * Locks or unlocks the touchpad (a first byte of 1 locks it), optionally with the state of each
 * touch gesture.
 */
public final class EarbudSettingsCommand extends Message2 {
    public static final byte MSG_ID_LOCK_TOUCHPAD = (byte) 0x90;

    private final boolean[] flags;

    public EarbudSettingsCommand(boolean touchControls) {
        super(MSG_ID_LOCK_TOUCHPAD);
        this.flags = new boolean[]{!touchControls};
    }

    public EarbudSettingsCommand(boolean touchControls, boolean tap, boolean doubleTap, boolean tripleTap,
                                 boolean touchAndHold, boolean callDoubleTap, boolean callTouchAndHold) {
        super(MSG_ID_LOCK_TOUCHPAD);
        this.flags = new boolean[]{!touchControls, tap, doubleTap, tripleTap, touchAndHold, callDoubleTap, callTouchAndHold};
    }

    @Override
    public byte[] getPayload() {
        byte[] payload = new byte[flags.length];
        for (int i = 0; i < flags.length; i++) {
            payload[i] = flags[i] ? (byte) 1 : (byte) 0;
        }
        return payload;
    }
}
