// Stand-in for com.samsung.scsp.framework.core.network.Network, outside code that no registry here serves: the listener shape for a streamed response body.
package com.samsung.scsp.framework.core.network;

import com.samsung.scsp.framework.core.ScspException;

import java.io.InputStream;
import java.util.Map;

public class Network {

    public interface StreamListener {
        void onStream(HttpRequest request, Map headers, InputStream body) throws ScspException;
    }
}
