// Stand-in for okio's logger holder (named stream.StreamLogging in the code), outside code that no registry here serves.
package stream;

import java.util.logging.Logger;

public final class StreamLogging {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private StreamLogging() {
    }
}
