// Stands in for outside code: okio's buffered sink (named stream.TextSink in the code), written as text.
package stream;

import java.io.IOException;

public interface TextSink {
    TextSink writeText(String text);

    void flush() throws IOException;
}
