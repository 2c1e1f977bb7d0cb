package app.dispatch2;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.LinkedList;

import app.core.service.NeckPostureHelper;
import app.tracking.NeckPostureTracking;

/**
 * Builds a message payload. Multi-byte values go out little-endian, as the earbuds read them.
 * The same type also carries the neck posture library (core and its routes) and, for a touch
 * delegate, the view and its waiting consumers.
 */
public final class ByteWriter {
    private final ByteArrayOutputStream out;

    public Object core;
    public HashMap routes;
    public Object host;
    public Object view;
    public Object listeners = new LinkedList<>();

    public ByteWriter() {
        this(0);
    }

    public ByteWriter(int initialSize) {
        out = new ByteArrayOutputStream(Math.max(initialSize, 16));
    }

    public ByteWriter writeByte(byte value) {
        out.write(value);
        return this;
    }

    public ByteWriter writeShort(short value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        return this;
    }

    public ByteWriter writeInt(int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
        out.write((value >> 24) & 0xff);
        return this;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    // Neck posture library

    public void setup(NeckPostureHelper helper, String address, boolean enabled) {
        ((NeckPostureTracking) core).setup(helper, address, enabled);
    }

    /**
     * Hands a message from the earbuds to the tracking core.
     */
    public void dispatch(String address, byte msgId, byte[] body) {
        ((NeckPostureTracking) core).onMessage(address, msgId, body);
    }
}
