// Stands in for outside code: the HTTP client library's header reader (named headers.HeadersReader in the code): reads header lines until the blank line, within a byte limit.
package headers;

import java.io.IOException;

import http.HeaderList;
import stream.TextSource;

public final class HeadersReader {
    public final TextSource source;
    public long limit = 262144L;

    public HeadersReader(TextSource source) {
        this.source = source;
    }

    public HeaderList readHeaders() throws IOException {
        HeaderList.Builder builder = new HeaderList.Builder();
        while (true) {
            String line = source.readLineUpTo(limit);
            limit -= line.length();
            if (line.isEmpty()) {
                return builder.build();
            }
            int colon = line.indexOf(':', 1);
            if (colon != -1) {
                builder.add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            } else {
                builder.add("", line.startsWith(":") ? line.substring(1) : line);
            }
        }
    }
}
