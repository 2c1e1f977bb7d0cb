// Stand-in for the HTTP client's protocol names under a renamed package, outside code that no registry here serves: the HTTP/1 versions a status line can carry.
package http;

public enum HttpProtocol {
    HTTP_1_0,
    HTTP_1_1
}
