package app.fota.file;

import app.fota.block.FotaBlock;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A firmware binary for the earbuds: the file, the block table read from its header and the CRC
 * stored in its last four bytes. Numbers in the file are little-endian.
 */
public final class FotaBinaryFile {
    public final File mBinaryFile;
    public final ArrayList<FotaBlock> blocks = new ArrayList<>();
    public long crc32;

    public FotaBinaryFile(File file) {
        this.mBinaryFile = file;
    }

    public static long readUnsignedInt(InputStream stream) throws IOException {
        byte[] bytes = new byte[4];
        int read = 0;
        while (read < 4) {
            int count = stream.read(bytes, read, 4 - read);
            if (count < 0) {
                throw new EOFException();
            }
            read += count;
        }
        return decode(bytes);
    }

    public static long decode(byte[] bytes) {
        return (bytes[0] & 0xFFL) | ((bytes[1] & 0xFFL) << 8) | ((bytes[2] & 0xFFL) << 16) | ((bytes[3] & 0xFFL) << 24);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
