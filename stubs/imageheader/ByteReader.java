// Stand-in for Glide's image header reader interface (named imageheader.ByteReader in the code), outside code that no registry here serves: reads the bytes of an image header.
package imageheader;

import java.io.IOException;

public interface ByteReader {
    long skip(long count) throws IOException;

    short readByte() throws IOException;

    int readUnsignedShort() throws IOException;

    int read(int count, byte[] buffer) throws IOException;
}
