// Stand-in for Glide's ExceptionPassthroughInputStream (named stream.ExceptionCatchingStream in the code), outside code that no registry here serves: a read that fails keeps its IOException and rethrows it.
package stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExceptionCatchingStream extends FilterInputStream {
    public IOException exception;

    public ExceptionCatchingStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public long skip(long count) throws IOException {
        try {
            return super.skip(count);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
