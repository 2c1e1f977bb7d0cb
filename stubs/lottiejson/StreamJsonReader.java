// Stand-in for Lottie's stream JSON reader (named lottiejson.StreamJsonReader in the code), outside code that no registry here serves.
package lottiejson;

import java.io.Reader;

public final class StreamJsonReader extends BaseJsonReader {

    public StreamJsonReader(Reader in) {
        super(in);
    }
}
