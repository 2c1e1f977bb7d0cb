// Stand-in for com.android.volley.Response, outside code that no registry here serves: the listeners a request reports to.
package com.android.volley;

public class Response {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
