// Stand-in for ConnectionResult (Play services internals), outside code that no registry here serves: the code a connection attempt ended with, 0 for success.
package app.auth.result;

public final class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
