// Stand-in for com.samsung.scsp.framework.core.listeners.ListenersHolder, outside code that no registry here serves: hands a response to each registered listener.
package com.samsung.scsp.framework.core.listeners;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenersHolder {

    private final List<ResponseListener> listeners = new CopyOnWriteArrayList<>();

    public static void notifyResponse(ListenersHolder holder, Object response) {
        for (ResponseListener listener : holder.listeners) {
            listener.onResponse(response);
        }
    }
}
