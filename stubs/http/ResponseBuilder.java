// Stands in for outside code: the HTTP client library's response builder (named http.ResponseBuilder in the code), filled from a status line and headers.
package http;

public final class ResponseBuilder {
    public HttpProtocol protocol;
    public int code = -1;
    public String message;
    public HeaderList.Builder headers = new HeaderList.Builder();
}
