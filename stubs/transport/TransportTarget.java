// Stand-in for Google's datatransport TransportContext (named transport.TransportTarget in the code), outside code that no registry here serves: the backend, priority and extras that a group of events is sent with.
package transport;

import encoding.Priority;
import model.ContextBuilder;

import java.util.Arrays;

public final class TransportTarget {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportTarget(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static ContextBuilder builder() {
        ContextBuilder builder = new ContextBuilder();
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportTarget)) {
            return false;
        }
        TransportTarget target = (TransportTarget) other;
        return backendName.equals(target.backendName) && Arrays.equals(extras, target.extras) && priority == target.priority;
    }

    @Override
    public int hashCode() {
        return (backendName.hashCode() * 31 + Arrays.hashCode(extras)) * 31 + priority.hashCode();
    }
}
