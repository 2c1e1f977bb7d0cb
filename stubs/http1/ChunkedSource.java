// Stands in for outside code: the HTTP client library's chunked response body (named http1.ChunkedSource in the code).
package http1;

import app.analytics.dls.DlsHttpCodec;
import http.RequestUrl;

public final class ChunkedSource extends BodySource {
    public final RequestUrl url;

    public ChunkedSource(DlsHttpCodec codec, RequestUrl url) {
        super(codec);
        this.url = url;
    }
}
