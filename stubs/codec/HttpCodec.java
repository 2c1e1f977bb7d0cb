// Stands in for outside code: the HTTP client library's exchange codec (named codec.HttpCodec in the code), the interface an HTTP/1 codec implements to write a request and read its response.
package codec;

import java.io.IOException;
import java.net.ProtocolException;

import connection.HttpConnection;
import http.HttpRequest;
import http.HttpResponse;
import http.ResponseBuilder;
import stream.DataSink;
import stream.DataSource;

public interface HttpCodec {
    HttpConnection connection();

    DataSink createRequestBody(HttpRequest request, long contentLength) throws ProtocolException;

    void writeRequestHeaders(HttpRequest request);

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(HttpResponse response);

    DataSource openResponseBodySource(HttpResponse response);

    void cancel();
}
