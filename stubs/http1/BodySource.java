// Stands in for outside code: the HTTP client library's HTTP/1 response body sources (named http1.BodySource in the code), each reading through the codec that made it.
package http1;

import app.analytics.dls.DlsHttpCodec;
import stream.DataSource;

public abstract class BodySource extends DataSource {
    public final DlsHttpCodec codec;

    protected BodySource(DlsHttpCodec codec) {
        super(codec.pendingQueue, null);
        this.codec = codec;
    }
}
