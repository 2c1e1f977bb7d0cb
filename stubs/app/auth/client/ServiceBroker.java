// Stand-in for an API client (Play services internals), outside code that no registry here serves: connects to the service and is told to disconnect.
package app.auth.client;

import app.auth.account.AccountAccessor;

import java.util.Set;

public interface ServiceBroker {
    boolean requiresSignIn();

    void getRemoteService(AccountAccessor accessor, Set<Object> scopes);

    Set<Object> getDefaultScopes();

    void disconnect(String reason);

    void disconnect();
}
