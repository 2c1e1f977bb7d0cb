// Stand-in for Glide's RecyclableBufferedInputStream (named decode.BufferedStream in the code), outside code that no registry here serves: its buffer and how far back a mark may reach.
package decode;

public final class BufferedStream {
    public volatile byte[] buffer;
    public int markLimit;

    public BufferedStream(byte[] buffer) {
        this.buffer = buffer;
    }
}
