// Stands in for outside code: the HTTP client library's internal helpers (named internal.HttpUtil in the code).
package internal;

import java.io.IOException;
import java.net.Socket;

import http.HttpResponse;

public final class HttpUtil {

    private HttpUtil() {
    }

    /** The Content-Length header as a number, -1 when it is missing or not a number. */
    public static long contentLength(HttpResponse response) {
        String value = HttpResponse.header("Content-Length", response);
        if (value == null) {
            return -1L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    public static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
