// Stand-in for okio's Buffer (named stream.DataBuffer in the code), outside code that no registry here serves: bytes read from the front and written at the back.
package stream;

import java.io.EOFException;
import java.util.Arrays;

public final class DataBuffer {
    private byte[] data = new byte[0];
    private int start;
    public long size;

    public void write(byte[] bytes, int offset, int count) {
        byte[] grown = Arrays.copyOfRange(data, start, start + (int) size + count);
        System.arraycopy(bytes, offset, grown, (int) size, count);
        data = grown;
        start = 0;
        size += count;
    }

    /** Copies byteCount bytes from offset into out, leaving this buffer as it was. */
    public void copyTo(DataBuffer out, long offset, long byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > size) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
        out.write(data, start + (int) offset, (int) byteCount);
    }

    public boolean exhausted() {
        return size == 0;
    }

    private int readByte() throws EOFException {
        if (size == 0) {
            throw new EOFException();
        }
        size--;
        return data[start++] & 0xff;
    }

    /** Reads one UTF-8 code point; a malformed sequence reads as U+FFFD. */
    public int readUtf8CodePoint() throws EOFException {
        int first = readByte();
        int count;
        int codePoint;
        if ((first & 0x80) == 0) {
            return first;
        } else if ((first & 0xe0) == 0xc0) {
            count = 1;
            codePoint = first & 0x1f;
        } else if ((first & 0xf0) == 0xe0) {
            count = 2;
            codePoint = first & 0x0f;
        } else if ((first & 0xf8) == 0xf0) {
            count = 3;
            codePoint = first & 0x07;
        } else {
            return 0xfffd;
        }
        if (size < count) {
            throw new EOFException("size < " + (count + 1));
        }
        for (int i = 0; i < count; i++) {
            int next = data[start] & 0xff;
            if ((next & 0xc0) != 0x80) {
                return 0xfffd;
            }
            readByte();
            codePoint = (codePoint << 6) | (next & 0x3f);
        }
        return codePoint > 0x10ffff || (codePoint >= 0xd800 && codePoint <= 0xdfff) ? 0xfffd : codePoint;
    }
}
