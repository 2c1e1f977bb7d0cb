// Stand-in for okio's sinks (named stream.DataSink in the code), outside code that no registry here serves: kind 1 writes to an output stream, kind 0 passes writes on to another sink under a timeout.
package stream;

public class DataSink {
    public final Object first;
    public final int kind;
    public final Object second;

    public DataSink(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
