// Stand-in for Google's datatransport TransportContext.Builder (named model.ContextBuilder in the code), outside code that no registry here serves: collects a transport target's backend, priority and extras.
package model;

import encoding.Priority;
import transport.TransportTarget;

public final class ContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public TransportTarget build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new TransportTarget(backendName, extras, priority);
    }
}
