// Stand-in for com.android.volley.VolleyError, outside code that no registry here serves: a failed request, with the answer when one came.
package com.android.volley;

public class VolleyError extends Exception {

    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response, Throwable cause) {
        super(cause);
        this.networkResponse = response;
    }
}
