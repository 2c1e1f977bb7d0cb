// Stand-in for a client connection of the API manager (Play services internals), outside code that no registry here serves: told when connecting fails.
package app.auth;

import app.auth.result.ConnectionResult;

public interface ApiClientConnection {
    void onConnectionFailed(ConnectionResult result, Exception exception);
}
