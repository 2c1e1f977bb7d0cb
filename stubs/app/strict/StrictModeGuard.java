// Stand-in for a thread factory's strict-mode wrapper (Play services internals), outside code that no registry here serves: its network policy and its error handler.
package app.strict;

public final class StrictModeGuard {
    public interface ErrorHandler {
        void handle(Throwable throwable);
    }

    public final boolean strictNetworkPolicy;
    public final ErrorHandler errorHandler;

    public StrictModeGuard(boolean strictNetworkPolicy, ErrorHandler errorHandler) {
        this.strictNetworkPolicy = strictNetworkPolicy;
        this.errorHandler = errorHandler;
    }
}
