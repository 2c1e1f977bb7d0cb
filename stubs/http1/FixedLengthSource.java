// Stands in for outside code: the HTTP client library's response body of a known length (named http1.FixedLengthSource in the code).
package http1;

import app.analytics.dls.DlsHttpCodec;

public final class FixedLengthSource extends BodySource {
    public final long bytesRemaining;

    public FixedLengthSource(DlsHttpCodec codec, long bytesRemaining) {
        super(codec);
        this.bytesRemaining = bytesRemaining;
    }
}
