// Stands in for outside code: okio's buffered source (named stream.TextSource in the code), read line by line.
package stream;

import java.io.IOException;

public interface TextSource {
    /** The next line without its line break; throws EOFException when it would pass the limit. */
    String readLineUpTo(long limit) throws IOException;
}
