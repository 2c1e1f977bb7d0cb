// Stand-in for com.android.volley.toolbox.StringRequest, outside code that no registry here serves: a request whose answer is read as text.
package com.android.volley.toolbox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.Map;

public class StringRequest {

    /**
     * Volley also defines PUT, DELETE, HEAD and more, and here the queue sends every value but
     * POST as GET.
     */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public byte[] getBody() {
        return null;
    }

    public void deliverResponse(String response) {
        listener.onResponse(response);
    }

    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
