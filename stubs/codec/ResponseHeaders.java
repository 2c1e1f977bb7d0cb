// Stands in for outside code: the HTTP client library's response header checks (named codec.ResponseHeaders in the code).
package codec;

import http.HttpResponse;
import internal.HttpUtil;

public final class ResponseHeaders {

    private ResponseHeaders() {
    }

    /** Whether the response carries a body: never for HEAD, 1xx, 204 or 304 unless a length or chunking says so. */
    public static boolean hasBody(HttpResponse response) {
        if ("HEAD".equals(response.request.method)) {
            return false;
        }
        int code = response.code;
        if ((code < 100 || code >= 200) && code != 204 && code != 304) {
            return true;
        }
        return HttpUtil.contentLength(response) != -1L
                || "chunked".equalsIgnoreCase(HttpResponse.header("Transfer-Encoding", response));
    }
}
