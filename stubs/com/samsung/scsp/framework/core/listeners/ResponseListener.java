// Stand-in for com.samsung.scsp.framework.core.listeners.ResponseListener, outside code that no registry here serves: receives a cloud response.
package com.samsung.scsp.framework.core.listeners;

public interface ResponseListener<T> {
    void onResponse(T response);
}
