// Stands in for outside code: the analytics SDK's log server endpoints (named endpoint.DlsApi in the code). The log server cannot be reached here, so the addresses use the reserved .invalid domain.
package endpoint;

import methods.RequestMethod;

public enum DlsApi {
    SEND_LOG("https://analytics.invalid/log", RequestMethod.POST),
    SEND_BUFFERED_LOG("https://analytics.invalid/log/buffered", RequestMethod.POST);

    private final String url;
    public final int method;

    DlsApi(String url, int method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }
}
