// Stand-in for Glide's end-of-file exception of the image header reader (named imageheader.EndOfStreamException in the code), outside code that no registry here serves.
package imageheader;

import java.io.IOException;

public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Stream ended before the expected bytes");
    }
}
