// Stands in for outside code: the HTTP client library's client (named http.HttpClient in the code); the codec only keeps it.
package http;

public final class HttpClient {
}
