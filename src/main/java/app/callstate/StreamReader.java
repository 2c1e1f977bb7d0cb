/*
 * Wraps a single source object whose type depends on the constructor: a given object, an
 * access-ordered LinkedHashMap, a WeakHashMap or a View. The ByteReader methods cast source to
 * InputStream, so they work only for instances built around a stream. They read big-endian values
 * and signal an early end with EndOfStreamException.
 */
package app.callstate;

import android.os.Build;
import android.view.View;

import app.defaults.FotaRequestController;

import viewcompat.InsetsControllerHolder;

import kotlin.LazyThreadSafetyMode;

import tasks.Task;

import imageheader.ByteReader;
import imageheader.EndOfStreamException;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class StreamReader implements ByteReader {

    public final Object source;

    public StreamReader(Object source) {
        this.source = source;
    }

    /**
     * Code 4 selects a WeakHashMap; every other code selects a LinkedHashMap that iterates from
     * least to most recently accessed.
     */
    public StreamReader(int i) {
        switch (i) {
            default:
                // access-ordered map
                LinkedHashMap linkedHashMap = new LinkedHashMap(0, 0.75f, true);
                source = linkedHashMap;
                break;
            case 4:
                WeakHashMap weakHashMap = new WeakHashMap();
                source = weakHashMap;
                break;
        }
    }

    public StreamReader(View view) {
        source = view;
        FotaRequestController.createFragmentDelegate(LazyThreadSafetyMode.NONE, new Task(25, this));
        if (Build.VERSION.SDK_INT >= 30) {
            (new InsetsControllerHolder(view, 1)).view = view;
        }
    }

    @Override
    public long skip(long l) throws IOException {
        // A negative count skips nothing and reports 0.
        if (l < 0L) {
            return 0L;
        }
        long l2 = l;
        while (l2 > 0) {
            InputStream inputStream = (InputStream) source;
            long skip = inputStream.skip(l2);
            // InputStream.skip may return 0 before the end, so a single read decides: a byte
            // counts as one skipped, while -1 stops the loop.
            if (skip <= 0L) {
                if (inputStream.read() != -1) {
                    skip = 1L;
                } else {
                    break;
                }
            }

            l2 -= skip;
        }

        // Returns the bytes really skipped; skip(10) on a stream with 4 bytes left ends with l2 at
        // 6 and returns 4.
        return l - l2;
    }

    @Override
    public short readByte() throws IOException {
        int read = ((InputStream) source).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Big-endian: the first byte is the high one, so 0x12 then 0x34 gives 0x1234, since Java
        // evaluates the left call first.
        return (readByte() << 8) | readByte();
    }

    @Override
    public int read(int i, byte[] bArr) throws IOException {
        int i2 = 0;
        int read = 0;
        // One read may return fewer bytes than asked, so reading repeats until i bytes fill bArr
        // from index 0 or the stream ends.
        for (; i2 < i; i2 += read) {
            read = ((InputStream) source).read(bArr, i2, i - i2);
            if (read == -1) {
                break;
            }
        }
        // A short read returns the count so far; only reaching the end before any byte throws,
        // while i == 0 returns 0 because read stays 0.
        if (i2 != 0 || read != -1) {
            return i2;
        }
        throw new EndOfStreamException();
    }
}
