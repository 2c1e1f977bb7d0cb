/*
 * Appends bytes to a growing in-memory stream; array() returns a fresh copy of everything added so
 * far.
 */
package com.samsung.accessory.hearablemgr.common.util;

import java.io.ByteArrayOutputStream;

/**
 * Collects a message payload byte by byte.
 */
public class BufferBuilder {
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

    public void put(byte value) {
        mOut.write(value);
    }

    public byte[] array() {
        return mOut.toByteArray();
    }
}
