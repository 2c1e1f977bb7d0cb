// Stand-in for an HTTP library's network (named network.NetworkClient in the code), outside code that no registry here serves: runs requests over its connection stack.
package network;

import cache.BufferPool;
import http.UrlConnectionStack;

public final class NetworkClient {
    public UrlConnectionStack stack;
    public BufferPool bufferPool;

    public void perform(Runnable request) {
        request.run();
    }
}
