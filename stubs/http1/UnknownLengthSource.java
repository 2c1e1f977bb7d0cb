// Stands in for outside code: the HTTP client library's response body read until the connection closes (named http1.UnknownLengthSource in the code).
package http1;

import app.analytics.dls.DlsHttpCodec;

public final class UnknownLengthSource extends BodySource {

    public UnknownLengthSource(DlsHttpCodec codec) {
        super(codec);
    }
}
