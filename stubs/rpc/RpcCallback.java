// Stand-in for an RPC reply callback (Play services internals), outside code that no registry here serves: told when a call gets no reply.
package rpc;

import java.io.IOException;

public interface RpcCallback {
    boolean handleFailure(IOException exception);
}
