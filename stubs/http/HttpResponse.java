// Stands in for outside code: the HTTP client library's response (named http.HttpResponse in the code): the request it answers, its code and headers.
package http;

public final class HttpResponse {
    public final HttpRequest request;
    public final int code;
    public final HeaderList headers;

    public HttpResponse(HttpRequest request, int code, HeaderList headers) {
        this.request = request;
        this.code = code;
        this.headers = headers;
    }

    public static String header(String name, HttpResponse response) {
        return response.headers.get(name);
    }
}
