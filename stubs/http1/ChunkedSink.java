// Stands in for outside code: the HTTP client library's chunked request body (named http1.ChunkedSink in the code), written through the codec's sink.
package http1;

import app.analytics.dls.DlsHttpCodec;
import stream.DataSink;

public final class ChunkedSink extends DataSink {

    public ChunkedSink(DlsHttpCodec codec) {
        super(codec.unbufferedEntry, 0, null);
    }
}
