// Stand-in for okio's sources (named stream.DataSource in the code), outside code that no registry here serves: reads from an input stream, or from another source under a timeout.
package stream;

public class DataSource {
    public final Object input;
    public final Object timeout;

    public DataSource(Object input, Object timeout) {
        this.input = input;
        this.timeout = timeout;
    }
}
