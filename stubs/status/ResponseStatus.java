// Stand-in for the HTTP client's parsed response status line under a renamed package, outside code that no registry here serves: protocol, code and reason.
package status;

import http.HttpProtocol;

public final class ResponseStatus {
    public final HttpProtocol protocol;
    public final int code;
    public final String message;

    public ResponseStatus(HttpProtocol protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }
}
