/*
 * Builds an outgoing touchpad message whose payload has one byte per flag, one or seven bytes
 * long.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

/**
 * Locks or unlocks the touchpad (a first byte of 1 locks it), optionally with the state of each
 * touch gesture.
 */
public final class MsgLockTouchpad extends Msg {
    public static final byte MSG_ID_LOCK_TOUCHPAD = (byte) 0x90;

    /**
     * Index 0 is the lock flag, the inverse of touchControls; indexes 1 to 6 hold the gestures in
     * constructor order.
     */
    private final boolean[] flags;

    /**
     * A one-byte payload: touchControls false gives 1, which locks the pad.
     */
    public MsgLockTouchpad(boolean touchControls) {
        super(MSG_ID_LOCK_TOUCHPAD);
        this.flags = new boolean[]{!touchControls};
    }

    public MsgLockTouchpad(boolean touchControls, boolean tap, boolean doubleTap, boolean tripleTap,
                           boolean touchAndHold, boolean callDoubleTap, boolean callTouchAndHold) {
        super(MSG_ID_LOCK_TOUCHPAD);
        this.flags = new boolean[]{!touchControls, tap, doubleTap, tripleTap, touchAndHold, callDoubleTap, callTouchAndHold};
    }

    @Override
    public byte[] getPayload() {
        // Each flag becomes 1 or 0; touchControls true with only tap on gives 0 1 0 0 0 0 0.
        byte[] payload = new byte[flags.length];
        for (int i = 0; i < flags.length; i++) {
            payload[i] = flags[i] ? (byte) 1 : (byte) 0;
        }
        return payload;
    }
}
