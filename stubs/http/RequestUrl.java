// Stand-in for the HTTP client's request address under a renamed package, outside code that no registry here serves: a parsed http or https URL.
package http;

import java.net.URI;

public final class RequestUrl {
    public final boolean https;
    private final URI uri;

    public RequestUrl(String url) {
        this.uri = URI.create(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + scheme + "'");
        }
        this.https = "https".equalsIgnoreCase(scheme);
    }

    public String encodedPath() {
        String path = uri.getRawPath();
        return path == null || path.isEmpty() ? "/" : path;
    }

    public String encodedQuery() {
        return uri.getRawQuery();
    }

    /** The address without user info, path or query, fit for logs. */
    public String redacted() {
        int port = uri.getPort();
        return uri.getScheme() + "://" + uri.getHost() + (port != -1 ? ":" + port : "") + "/...";
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
