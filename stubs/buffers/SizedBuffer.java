// Stand-in for a library's fixed-size buffer (named buffers.SizedBuffer in the code), outside code that no registry here serves: room for the given number of items; the code only creates it.
package buffers;

public final class SizedBuffer {
    public final Object[] items;

    public SizedBuffer(int size) {
        this.items = new Object[size];
    }
}
