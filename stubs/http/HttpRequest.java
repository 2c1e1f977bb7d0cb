// Stand-in for http.HttpRequest, outside code that no registry here serves: the HTTP client's request under a renamed package, its address, method, headers and body.
package http;

public final class HttpRequest {
    public final RequestUrl url;
    public final String method;
    public final HeaderList headers;
    public final HttpBody body;

    public HttpRequest(RequestUrl url, String method, HeaderList headers, HttpBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
