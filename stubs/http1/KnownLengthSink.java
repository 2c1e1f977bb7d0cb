// Stands in for outside code: the HTTP client library's request body of a known length (named http1.KnownLengthSink in the code), written through the codec's sink.
package http1;

import app.analytics.dls.DlsHttpCodec;
import stream.DataSink;

public final class KnownLengthSink extends DataSink {

    public KnownLengthSink(DlsHttpCodec codec) {
        super(codec.unbufferedEntry, 0, null);
    }
}
