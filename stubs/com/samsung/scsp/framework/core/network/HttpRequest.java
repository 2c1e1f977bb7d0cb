// Stand-in for com.samsung.scsp.framework.core.network.HttpRequest, outside code that no registry here serves: the address and method of a cloud request.
package com.samsung.scsp.framework.core.network;

public class HttpRequest {
    public final String method;
    public final String url;

    public HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
